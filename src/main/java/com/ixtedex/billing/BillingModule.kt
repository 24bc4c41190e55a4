/*
 * Dagger module that binds the billing interfaces to their implementations by returning each
 * injected instance unchanged, so callers depend only on PaymentDelegate, BillingRepository,
 * GooglePaymentConfiguration and BillingInfo.
 */
package com.ixtedex.billing

import com.ixtedex.billing.products.ProductSkuSource
import com.ixtedex.billing.receipts.ReceiptSubmitter
import com.ixtedex.billing.config.GooglePaymentConfigurationImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
@Suppress("unused")
class BillingModule {
    @Provides
    @Singleton
    fun providePaymentDelegate(billingFlow: BillingFlow): PaymentDelegate {
        return billingFlow
    }

    @Provides
    @Singleton
    fun providePaymentApiDelegate(paymentApiDelegate: ReceiptSubmitter): BillingRepository {
        return paymentApiDelegate
    }

    @Provides
    @Singleton
    fun providePaymentConfiguration(paymentConfiguration: GooglePaymentConfigurationImpl): GooglePaymentConfiguration {
        return paymentConfiguration
    }

    /**
     * This binding has no scope, unlike the three above, so Dagger does not cache the returned
     * instance here.
     */
    @Provides
    fun provideBillingInfo(productSkuSource: ProductSkuSource): BillingInfo = productSkuSource
}
