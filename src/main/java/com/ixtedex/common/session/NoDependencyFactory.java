/*
 * Supplies LogoutNotifier with no inputs: create() hands out one shared factory, but each get()
 * builds a new LogoutNotifier through newInstance.
 */
package com.ixtedex.common.session;

import dagger.internal.Factory;

public final class NoDependencyFactory implements Factory<LogoutNotifier> {
  /**
   * Sharing one factory works because it holds no state.
   */
  private static final NoDependencyFactory INSTANCE = new NoDependencyFactory();

  @Override
  public LogoutNotifier get() {
    return provide();
  }

  public LogoutNotifier provide() {
    return newInstance();
  }

  public static LogoutNotifier newInstance() {
    return new LogoutNotifier();
  }

  /**
   * Creates a generated factory for {@link LogoutNotifier}.
   */
  public static NoDependencyFactory create() {
    return INSTANCE;
  }
}
