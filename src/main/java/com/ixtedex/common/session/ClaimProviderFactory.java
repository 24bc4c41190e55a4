/*
 * Supplies an Optional<User> by handing the current Optional<UserSession> to
 * UserSessionModule.provideUser. get() and provide() run through the Provider overload of
 * provideClaim, which resolves the session once per call, into the session overload that asks the
 * module. The module instance is held and reused for every call; only the session is looked up
 * again each time.
 */
package com.ixtedex.common.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixtedex.common.optional.Optional;
import com.tortario.common.api.user.model.user.User;

import javax.inject.Provider;

public final class ClaimProviderFactory implements Factory<Optional<User>> {
  private final UserSessionModule module;

  private final Provider<Optional<UserSession>> userSessionProvider;

  public ClaimProviderFactory(
      UserSessionModule module,
      Provider<Optional<UserSession>> userSessionProvider) {
    this.module = module;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public Optional<User> get() {
    return provide();
  }

  public Optional<User> provide() {
    return provideClaim(module, userSessionProvider);
  }

  public static Optional<User> provideClaim(
      UserSessionModule module,
      Provider<Optional<UserSession>> userSessionProvider) {
    return provideClaim(module, userSessionProvider.get());
  }

  /**
   * Creates a generated factory for {@link Optional<User>}.
   */
  public static ClaimProviderFactory create(
      UserSessionModule module,
      Provider<Optional<UserSession>> userSessionProvider) {
    return new ClaimProviderFactory(module, userSessionProvider);
  }

  public static Optional<User> provideClaim(
      UserSessionModule module,
      Optional<UserSession> optionalUserSession) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so callers get an Optional or an exception, and absence has to be expressed as
    // an empty Optional.
    return Preconditions.checkNotNull(module.provideUser(optionalUserSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
