/*
 * Supplies an Optional<PremiumInformation> by passing the current Optional<UserSession> to
 * UserSessionModule.providePremiumInformation. get() and provide() run through the Provider
 * overload, which resolves the session once per call, into the session overload that calls the
 * module. The module instance is held and reused for every call; only the session is looked up
 * again.
 */
package com.ixtedex.common.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixtedex.common.models.premium.PremiumInformation;
import com.ixtedex.common.optional.Optional;

import javax.inject.Provider;

public final class PremiumInformationProviderFactory implements Factory<Optional<PremiumInformation>> {
  private final UserSessionModule module;

  private final Provider<Optional<UserSession>> userSessionProvider;

  public PremiumInformationProviderFactory(
      UserSessionModule module,
      Provider<Optional<UserSession>> userSessionProvider) {
    this.module = module;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public Optional<PremiumInformation> get() {
    return provide();
  }

  public Optional<PremiumInformation> provide() {
    return providePremiumInformation(module, userSessionProvider);
  }

  public static Optional<PremiumInformation> providePremiumInformation(
      UserSessionModule module,
      Provider<Optional<UserSession>> userSessionProvider) {
    return providePremiumInformation(module, userSessionProvider.get());
  }

  /**
   * Creates a generated factory for {@link Optional<PremiumInformation>}.
   */
  public static PremiumInformationProviderFactory create(
      UserSessionModule module,
      Provider<Optional<UserSession>> userSessionProvider) {
    return new PremiumInformationProviderFactory(module, userSessionProvider);
  }

  public static Optional<PremiumInformation> providePremiumInformation(
      UserSessionModule module,
      Optional<UserSession> optionalUserSession) {
    // A null from the module becomes a NullPointerException with this message, so absence has to
    // be an empty Optional; UpgradeNagger, by contrast, reads premium information straight from
    // the session and checks for null itself.
    return Preconditions.checkNotNull(module.providePremiumInformation(optionalUserSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
