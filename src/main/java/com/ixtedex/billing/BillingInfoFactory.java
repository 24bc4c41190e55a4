/*
 * Supplies BillingInfo through Dagger's Factory contract by resolving a ProductSkuSource and
 * handing it to BillingModule.provideBillingInfo. get() and provide() both funnel into
 * provideInstance, which calls proxyProvideBillingInfo, so the module method runs on every
 * request.
 */
package com.ixtedex.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixtedex.billing.products.ProductSkuSource;

import javax.inject.Provider;

public final class BillingInfoFactory implements Factory<BillingInfo> {
  private final BillingModule module;
  private final Provider<ProductSkuSource> provider;

  public BillingInfoFactory(BillingModule module, Provider<ProductSkuSource> provider) {  
    this.module = module;
    this.provider = provider;
  }

  @Override
  public BillingInfo get() {  
    return provide();
  }

  public BillingInfo provide() {
    return provideInstance(module, provider);
  }

  public static BillingInfo provideInstance(BillingModule module, Provider<ProductSkuSource> provider) {
    return proxyProvideBillingInfo(module, provider.get());
  }

  public static BillingInfoFactory create(BillingModule module, Provider<ProductSkuSource> provider) {  
    return new BillingInfoFactory(module, provider);
  }

  public static BillingInfo proxyProvideBillingInfo(BillingModule module, ProductSkuSource productSkuSource) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of letting null reach the caller.
    return Preconditions.checkNotNull(
        module.provideBillingInfo(productSkuSource), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
