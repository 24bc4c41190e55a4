/*
 * Constructs GhostSubsHelper instances from six providers: the premium API, Gson, a
 * SessionBootstrap, a PaymentDelegate, a BillingRepository and the UserSessionManager. The factory
 * holds the providers unresolved. get() and provide() hand them to the static provideInstance,
 * which resolves each one and calls the constructor. PaymentDelegate and BillingRepository are
 * also produced by PurchaseServiceFactory and BillingRepositoryFactory in this package, which go
 * through BillingModule.
 */
package com.ixtedex.billing;

import dagger.internal.Factory;

import com.ixtedex.common.api.PremiumApi;
import com.ixtedex.common.session.SessionBootstrap;
import com.ixtedex.common.session.UserSessionManager;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class PremiumManagerFactory implements Factory<GhostSubsHelper> {
  private final Provider<PremiumApi> premiumApi;
  private final Provider<Gson> gson;
  private final Provider<SessionBootstrap> sessionInfoProvider;
  private final Provider<PaymentDelegate> purchaseServiceProvider;
  private final Provider<BillingRepository> repositoryProvider;
  private final Provider<UserSessionManager> sessionProvider;

  public PremiumManagerFactory(
      Provider<PremiumApi> premiumApi,
      Provider<Gson> gson,
      Provider<SessionBootstrap> sessionInfoProvider,
      Provider<PaymentDelegate> purchaseServiceProvider,
      Provider<BillingRepository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider) {  
    this.premiumApi = premiumApi;
    this.gson = gson;
    this.sessionInfoProvider = sessionInfoProvider;
    this.purchaseServiceProvider = purchaseServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public GhostSubsHelper get() {  
    return provide();
  }

  public GhostSubsHelper provide() {
    return provideInstance(premiumApi, gson, sessionInfoProvider, purchaseServiceProvider, repositoryProvider, sessionProvider);
  }

  public static GhostSubsHelper provideInstance(
      Provider<PremiumApi> premiumApi,
      Provider<Gson> gson,
      Provider<SessionBootstrap> sessionInfoProvider,
      Provider<PaymentDelegate> purchaseServiceProvider,
      Provider<BillingRepository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider) {
    // Providers are resolved left to right in constructor-argument order. If one of them throws,
    // the ones after it are never asked and no helper is built.
    return new GhostSubsHelper(premiumApi.get(), gson.get(), sessionInfoProvider.get(), purchaseServiceProvider.get(), repositoryProvider.get(), sessionProvider.get());
  }

  /**
   * create() only stores the six providers and resolves none of them, so wiring the factory has no
   * side effects on its dependencies.
   */
  public static PremiumManagerFactory create(
      Provider<PremiumApi> premiumApi,
      Provider<Gson> gson,
      Provider<SessionBootstrap> sessionInfoProvider,
      Provider<PaymentDelegate> purchaseServiceProvider,
      Provider<BillingRepository> repositoryProvider,
      Provider<UserSessionManager> sessionProvider) {  
    return new PremiumManagerFactory(premiumApi, gson, sessionInfoProvider, purchaseServiceProvider, repositoryProvider, sessionProvider);
  }
}
