/*
 * Exposes EnvironmentModule.provideEnvironment as the Environment binding; the module method takes
 * no arguments, so the factory holds no providers.
 */
package com.soltanex.android.tv.dagger;

import com.ixtedex.common.environment.Environment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperFactory implements Factory<Environment> {
  private final EnvironmentModule module;

  public HelperFactory(EnvironmentModule module) {
    this.module = module;
  }

  @Override
  public Environment get() {
    return createInstance();
  }

  public Environment createInstance() {
    return provideHelper(module);
  }

  public static Environment provideHelper(EnvironmentModule module) {
    return provideHelperChecked(module);
  }

  public static HelperFactory create(EnvironmentModule module) {
    return new HelperFactory(module);
  }

  /**
   * Every get() calls the module afresh. If it returns null, checkNotNull throws a
   * NullPointerException with the message below instead of returning null.
   */
  public static Environment provideHelperChecked(EnvironmentModule instance) {
    return Preconditions.checkNotNull(instance.provideEnvironment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
