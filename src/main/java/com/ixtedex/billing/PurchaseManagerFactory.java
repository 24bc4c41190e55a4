/*
 * Builds PaymentManager objects from a PaymentDelegate, a UserApi, the UserSessionManager and a
 * GhostSubsHelper, each taken from its own provider when get() runs. When the GhostSubsHelper
 * comes from PremiumManagerFactory, it resolves a PaymentDelegate of its own. Building a
 * PaymentManager can therefore reach the delegate both directly and through the helper.
 */
package com.ixtedex.billing;

import dagger.internal.Factory;

import com.ixtedex.common.session.UserSessionManager;

import com.tortario.common.api.user.UserApi;

import javax.inject.Provider;

public final class PurchaseManagerFactory implements Factory<PaymentManager> {
  private final Provider<PaymentDelegate> purchaseService;
  private final Provider<UserApi> userApi;
  private final Provider<UserSessionManager> sessionProvider;
  private final Provider<GhostSubsHelper> premiumManagerProvider;

  public PurchaseManagerFactory(
      Provider<PaymentDelegate> purchaseService,
      Provider<UserApi> userApi,
      Provider<UserSessionManager> sessionProvider,
      Provider<GhostSubsHelper> premiumManagerProvider) {  
    this.purchaseService = purchaseService;
    this.userApi = userApi;
    this.sessionProvider = sessionProvider;
    this.premiumManagerProvider = premiumManagerProvider;
  }

  @Override
  public PaymentManager get() {  
    return provide();
  }

  public PaymentManager provide() {
    return provideInstance(purchaseService, userApi, sessionProvider, premiumManagerProvider);
  }

  public static PaymentManager provideInstance(
      Provider<PaymentDelegate> purchaseService,
      Provider<UserApi> userApi,
      Provider<UserSessionManager> sessionProvider,
      Provider<GhostSubsHelper> premiumManagerProvider) {
    // Each call creates a new PaymentManager, resolving the four providers in constructor-argument
    // order.
    return new PaymentManager(purchaseService.get(), userApi.get(), sessionProvider.get(), premiumManagerProvider.get());
  }

  public static PurchaseManagerFactory create(
      Provider<PaymentDelegate> purchaseService,
      Provider<UserApi> userApi,
      Provider<UserSessionManager> sessionProvider,
      Provider<GhostSubsHelper> premiumManagerProvider) {  
    // The static create() wraps the providers without calling them. Dependencies are fetched
    // later, on each get().
    return new PurchaseManagerFactory(purchaseService, userApi, sessionProvider, premiumManagerProvider);
  }
}
