/*
 * Supplies the current Optional<UserSession> by handing a UserSessionManager to
 * UserSessionModule.provideOptionalUserSession. get() and provide() pass through the Provider
 * overload of provideUserSession, which resolves the store once per call, to the store overload
 * that calls the module. ClaimProviderFactory and PremiumInformationProviderFactory each take a
 * Provider of this same Optional<UserSession> type.
 */
package com.ixtedex.common.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixtedex.common.optional.Optional;

import javax.inject.Provider;

public final class UserSessionProviderFactory implements Factory<Optional<UserSession>> {
  private final UserSessionModule module;

  private final Provider<UserSessionManager> sessionStoreProvider;

  public UserSessionProviderFactory(
      UserSessionModule module,
      Provider<UserSessionManager> sessionStoreProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public Optional<UserSession> get() {
    return provide();
  }

  public Optional<UserSession> provide() {
    return provideUserSession(module, sessionStoreProvider);
  }

  public static Optional<UserSession> provideUserSession(
      UserSessionModule module,
      Provider<UserSessionManager> sessionStoreProvider) {
    return provideUserSession(module, sessionStoreProvider.get());
  }

  /**
   * Creates a generated factory for {@link Optional<UserSession>}.
   */
  public static UserSessionProviderFactory create(
      UserSessionModule module,
      Provider<UserSessionManager> sessionStoreProvider) {
    return new UserSessionProviderFactory(module, sessionStoreProvider);
  }

  public static Optional<UserSession> provideUserSession(
      UserSessionModule module,
      UserSessionManager sessionStore) {
    // A null from the module throws NullPointerException with this message, so a missing session
    // has to come back as an empty Optional.
    return Preconditions.checkNotNull(module.provideOptionalUserSession(sessionStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
