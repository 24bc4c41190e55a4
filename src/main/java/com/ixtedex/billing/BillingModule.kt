package com.ixtedex.billing

import com.ixtedex.billing.api.PaymentApiDelegateImpl
import com.ixtedex.billing.config.GooglePaymentConfigurationImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Binds each billing interface to its Google or API implementation. As singletons, every consumer
 * of an interface shares one instance.
 */
@Module
@Suppress("unused")
class BillingModule {
    @Provides
    @Singleton
    fun providePaymentDelegate(googlePaymentDelegate: GooglePaymentDelegate): PaymentDelegate {
        return googlePaymentDelegate
    }

    @Provides
    @Singleton
    fun providePaymentApiDelegate(paymentApiDelegate: PaymentApiDelegateImpl): PaymentApiDelegate {
        return paymentApiDelegate
    }

    @Provides
    @Singleton
    fun providePaymentConfiguration(paymentConfiguration: GooglePaymentConfigurationImpl): GooglePaymentConfiguration {
        return paymentConfiguration
    }
}
