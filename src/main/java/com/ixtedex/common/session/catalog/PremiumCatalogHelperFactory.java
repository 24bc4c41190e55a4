/*
 * Wires CatalogHelper with its four dependencies; get(), provide() and newInstance form one call
 * path, and create() only stores the providers. The delegate it takes is the
 * ProductCatalogDelegate type, which ProductCatalogDelegateFactory supplies through its module,
 * not the concrete default directly. SessionManagerFactory takes a Provider<CatalogHelper>, this
 * factory's product, for its last argument.
 */
package com.ixtedex.common.session.catalog;

import dagger.internal.Factory;

import com.ixtedex.common.api.ClaimApi;
import com.ixtedex.common.api.PremiumApiV2;
import com.ixtedex.common.session.UserSessionManager;

import javax.inject.Provider;

/**
 * Builds CatalogHelper from the premium and claim APIs, the session store and a
 * ProductCatalogDelegate.
 */
public final class PremiumCatalogHelperFactory implements Factory<CatalogHelper> {
  private final Provider<PremiumApiV2> premiumApiProvider;

  private final Provider<ClaimApi> claimApiProvider;

  /**
   * Same UserSessionManager type that SessionStoreFactory builds and that the session providers
   * read from.
   */
  private final Provider<UserSessionManager> sessionStoreProvider;

  private final Provider<ProductCatalogDelegate> productCatalogDelegateProvider;

  public PremiumCatalogHelperFactory(
      Provider<PremiumApiV2> premiumApiProvider,
      Provider<ClaimApi> claimApiProvider,
      Provider<UserSessionManager> sessionStoreProvider,
      Provider<ProductCatalogDelegate> productCatalogDelegateProvider) {
    this.premiumApiProvider = premiumApiProvider;
    this.claimApiProvider = claimApiProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.productCatalogDelegateProvider = productCatalogDelegateProvider;
  }

  @Override
  public CatalogHelper get() {
    return provide();
  }

  public CatalogHelper provide() {
    return newInstance(premiumApiProvider, claimApiProvider, sessionStoreProvider, productCatalogDelegateProvider);
  }

  public static CatalogHelper newInstance(
      Provider<PremiumApiV2> premiumApiProvider,
      Provider<ClaimApi> claimApiProvider,
      Provider<UserSessionManager> sessionStoreProvider,
      Provider<ProductCatalogDelegate> productCatalogDelegateProvider) {
    // All four providers are resolved on every call in constructor order, and nothing here caches
    // the result, so each get() constructs a new CatalogHelper.
    return new CatalogHelper(premiumApiProvider.get(), claimApiProvider.get(), sessionStoreProvider.get(), productCatalogDelegateProvider.get());
  }

  /**
   * Creates a generated factory for {@link CatalogHelper}.
   */
  public static PremiumCatalogHelperFactory create(
      Provider<PremiumApiV2> premiumApiProvider,
      Provider<ClaimApi> claimApiProvider,
      Provider<UserSessionManager> sessionStoreProvider,
      Provider<ProductCatalogDelegate> productCatalogDelegateProvider) {
    return new PremiumCatalogHelperFactory(premiumApiProvider, claimApiProvider, sessionStoreProvider, productCatalogDelegateProvider);
  }
}
