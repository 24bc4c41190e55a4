/*
 * Holds a module instance and a provider of the default delegate; get() and provide() go through
 * the Provider overload of provideProductCatalogDelegate, which resolves the default once per
 * call, to the instance overload that calls the module.
 */
package com.ixtedex.common.session.catalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves the ProductCatalogDelegate type through DefaultProductCatalogDelegateModule, which is given
 * the default delegate and returns the delegate to use.
 */
public final class ProductCatalogDelegateFactory implements Factory<ProductCatalogDelegate> {
  private final DefaultProductCatalogDelegateModule module;

  private final Provider<DefaultProductCatalogDelegate> defaultProductCatalogDelegateProvider;

  public ProductCatalogDelegateFactory(
      DefaultProductCatalogDelegateModule module,
      Provider<DefaultProductCatalogDelegate> defaultProductCatalogDelegateProvider) {
    this.module = module;
    this.defaultProductCatalogDelegateProvider = defaultProductCatalogDelegateProvider;
  }

  @Override
  public ProductCatalogDelegate get() {
    return provide();
  }

  public ProductCatalogDelegate provide() {
    return provideProductCatalogDelegate(module, defaultProductCatalogDelegateProvider);
  }

  public static ProductCatalogDelegate provideProductCatalogDelegate(
      DefaultProductCatalogDelegateModule module,
      Provider<DefaultProductCatalogDelegate> defaultProductCatalogDelegateProvider) {
    // The default delegate is resolved before the module is consulted, so it is built on every
    // call whatever the module then returns.
    return provideProductCatalogDelegate(module, defaultProductCatalogDelegateProvider.get());
  }

  /**
   * Creates a generated factory for {@link ProductCatalogDelegate}.
   */
  public static ProductCatalogDelegateFactory create(
      DefaultProductCatalogDelegateModule module,
      Provider<DefaultProductCatalogDelegate> defaultProductCatalogDelegateProvider) {
    return new ProductCatalogDelegateFactory(module, defaultProductCatalogDelegateProvider);
  }

  public static ProductCatalogDelegate provideProductCatalogDelegate(
      DefaultProductCatalogDelegateModule module,
      DefaultProductCatalogDelegate defaultProductCatalogDelegate) {
    // Preconditions.checkNotNull turns a null from provideOptionalCatalog into a
    // NullPointerException with this message, so each caller of get() receives a non-null delegate
    // or an exception.
    return Preconditions.checkNotNull(module.provideOptionalCatalog(defaultProductCatalogDelegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
