/*
 * Wires a BootstrapActivityHelper by passing both providers' current values to its constructor,
 * with get() and provide() leading to the static newInstance. The fields hold different types than
 * their names suggest at a glance: sessionManagerProvider yields the SessionBootstrap and
 * sessionStoreProvider the UserSessionManager.
 */
package com.ixtedex.common.session;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BootstrapActivityHelper from a SessionBootstrap and a UserSessionManager. It holds
 * providers rather than instances, so every get() resolves both again.
 */
public final class SessionStateFactory implements Factory<BootstrapActivityHelper> {
  private final Provider<SessionBootstrap> sessionManagerProvider;

  private final Provider<UserSessionManager> sessionStoreProvider;

  public SessionStateFactory(
      Provider<SessionBootstrap> sessionManagerProvider,
      Provider<UserSessionManager> sessionStoreProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public BootstrapActivityHelper get() {
    return provide();
  }

  public BootstrapActivityHelper provide() {
    return newInstance(sessionManagerProvider, sessionStoreProvider);
  }

  public static BootstrapActivityHelper newInstance(
      Provider<SessionBootstrap> sessionManagerProvider,
      Provider<UserSessionManager> sessionStoreProvider) {
    // The bootstrap is resolved first and passed first, then the store; neither value is checked
    // for null here.
    return new BootstrapActivityHelper(sessionManagerProvider.get(), sessionStoreProvider.get());
  }

  /**
   * Creates a generated factory for {@link BootstrapActivityHelper}.
   */
  public static SessionStateFactory create(
      Provider<SessionBootstrap> sessionManagerProvider,
      Provider<UserSessionManager> sessionStoreProvider) {
    return new SessionStateFactory(sessionManagerProvider, sessionStoreProvider);
  }
}
