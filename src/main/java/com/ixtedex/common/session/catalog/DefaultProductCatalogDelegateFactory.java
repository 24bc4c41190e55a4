/*
 * Builds a DefaultProductCatalogDelegate around a PremiumApiV2; get() and provide() reach
 * newInstance, which resolves the API provider once per call, and create() only wraps the
 * provider. ProductCatalogDelegateFactory takes a provider of this type as the default it hands to
 * its module.
 */
package com.ixtedex.common.session.catalog;

import dagger.internal.Factory;

import com.ixtedex.common.api.PremiumApiV2;

import javax.inject.Provider;

public final class DefaultProductCatalogDelegateFactory implements Factory<DefaultProductCatalogDelegate> {
  private final Provider<PremiumApiV2> premiumApiProvider;

  public DefaultProductCatalogDelegateFactory(Provider<PremiumApiV2> premiumApiProvider) {
    this.premiumApiProvider = premiumApiProvider;
  }

  @Override
  public DefaultProductCatalogDelegate get() {
    return provide();
  }

  public DefaultProductCatalogDelegate provide() {
    return newInstance(premiumApiProvider);
  }

  public static DefaultProductCatalogDelegate newInstance(Provider<PremiumApiV2> premiumApiProvider) {
    return new DefaultProductCatalogDelegate(premiumApiProvider.get());
  }

  /**
   * Creates a generated factory for {@link DefaultProductCatalogDelegate}.
   */
  public static DefaultProductCatalogDelegateFactory create(
      Provider<PremiumApiV2> premiumApiProvider) {
    return new DefaultProductCatalogDelegateFactory(premiumApiProvider);
  }
}
