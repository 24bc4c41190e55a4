/*
 * Produces the PaymentDelegate by resolving a BillingFlow and passing it to
 * BillingModule.providePaymentDelegate, rejecting a null result. Calls run from get() to provide()
 * to provideInstance to proxyProvidePaymentDelegate. Every request therefore obtains a BillingFlow
 * first, along with whatever that flow needs from its own providers.
 */
package com.ixtedex.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseServiceFactory implements Factory<PaymentDelegate> {
  private final BillingModule module;
  private final Provider<BillingFlow> flowProvider;

  public PurchaseServiceFactory(BillingModule module, Provider<BillingFlow> flowProvider) {  
    this.module = module;
    this.flowProvider = flowProvider;
  }

  @Override
  public PaymentDelegate get() {  
    return provide();
  }

  public PaymentDelegate provide() {
    return provideInstance(module, flowProvider);
  }

  public static PaymentDelegate provideInstance(BillingModule module, Provider<BillingFlow> flowProvider) {
    return proxyProvidePaymentDelegate(module, flowProvider.get());
  }

  public static PurchaseServiceFactory create(BillingModule module, Provider<BillingFlow> flowProvider) {  
    return new PurchaseServiceFactory(module, flowProvider);
  }

  public static PaymentDelegate proxyProvidePaymentDelegate(BillingModule module, BillingFlow billingFlow) {
    // A null from the module method throws a NullPointerException with this message rather than
    // returning null.
    return Preconditions.checkNotNull(
        module.providePaymentDelegate(billingFlow), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
