/*
 * Builds a ReceiptSubmitter from providers of PremiumApi, Gson and ProcessPaymentDelegate,
 * resolving them only when get() or provide() is called. The resulting object is what
 * BillingRepositoryFactory passes to BillingModule to obtain the BillingRepository. Requesting a
 * repository through that path therefore builds a submitter here first.
 */
package com.ixtedex.billing.receipts;

import dagger.internal.Factory;

import com.ixtedex.common.api.PremiumApi;
import com.ixtedex.common.payment.ProcessPaymentDelegate;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class ReceiptSubmitterFactory implements Factory<ReceiptSubmitter> {
  private final Provider<PremiumApi> premiumApi;
  private final Provider<Gson> gson;
  private final Provider<ProcessPaymentDelegate> receiptValidatorProvider;

  public ReceiptSubmitterFactory(
      Provider<PremiumApi> premiumApi,
      Provider<Gson> gson,
      Provider<ProcessPaymentDelegate> receiptValidatorProvider) {  
    this.premiumApi = premiumApi;
    this.gson = gson;
    this.receiptValidatorProvider = receiptValidatorProvider;
  }

  @Override
  public ReceiptSubmitter get() {  
    return provide();
  }

  public ReceiptSubmitter provide() {
    return provideInstance(premiumApi, gson, receiptValidatorProvider);
  }

  public static ReceiptSubmitter provideInstance(
      Provider<PremiumApi> premiumApi,
      Provider<Gson> gson,
      Provider<ProcessPaymentDelegate> receiptValidatorProvider) {
    // Each call yields a new ReceiptSubmitter. The three providers are resolved in
    // constructor-argument order, so an exception from one stops the rest.
    return new ReceiptSubmitter(premiumApi.get(), gson.get(), receiptValidatorProvider.get());
  }

  public static ReceiptSubmitterFactory create(
      Provider<PremiumApi> premiumApi,
      Provider<Gson> gson,
      Provider<ProcessPaymentDelegate> receiptValidatorProvider) {  
    // create() stores the three providers without calling them. No dependency is fetched until
    // get() or provide() runs.
    return new ReceiptSubmitterFactory(premiumApi, gson, receiptValidatorProvider);
  }
}
