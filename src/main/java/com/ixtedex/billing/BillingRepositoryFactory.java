/*
 * Supplies the BillingRepository by resolving a ReceiptSubmitter and passing it to
 * BillingModule.providePaymentApiDelegate. Whatever that module method returns, after a null
 * check, becomes the repository. Calls flow from get() to provide() to provideInstance to the
 * proxy method.
 */
package com.ixtedex.billing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixtedex.billing.receipts.ReceiptSubmitter;

import javax.inject.Provider;

public final class BillingRepositoryFactory implements Factory<BillingRepository> {
  private final BillingModule module;
  private final Provider<ReceiptSubmitter> receiptServiceProvider;

  public BillingRepositoryFactory(BillingModule module, Provider<ReceiptSubmitter> receiptServiceProvider) {  
    this.module = module;
    this.receiptServiceProvider = receiptServiceProvider;
  }

  @Override
  public BillingRepository get() {  
    return provide();
  }

  public BillingRepository provide() {
    return provideInstance(module, receiptServiceProvider);
  }

  public static BillingRepository provideInstance(BillingModule module, Provider<ReceiptSubmitter> receiptServiceProvider) {
    // The submitter is resolved on every call, so each get() asks the module again and no result
    // is cached here.
    return proxyProvidePaymentApiDelegate(module, receiptServiceProvider.get());
  }

  public static BillingRepositoryFactory create(BillingModule module, Provider<ReceiptSubmitter> receiptServiceProvider) {  
    return new BillingRepositoryFactory(module, receiptServiceProvider);
  }

  public static BillingRepository proxyProvidePaymentApiDelegate(BillingModule module, ReceiptSubmitter receiptSubmitter) {
    // A null result from the module throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providePaymentApiDelegate(receiptSubmitter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
