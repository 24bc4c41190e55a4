/*
 * Supplies a ProcessPaymentDelegate that forwards each purchase's data and service transaction id
 * to PremiumApi.processPayment.
 */
package com.ixtedex.common.payment

import com.ixtedex.billing.PurchaseDetails
import com.ixtedex.common.api.PremiumApi
import com.ixtedex.common.models.api5.SimpleResponse
import rx.Single

class DefaultProcessPaymentModule {
    fun provideProcessPaymentDelegate(premiumApi: PremiumApi) = object : ProcessPaymentDelegate {
        override fun processPayment(purchase: PurchaseDetails): Single<SimpleResponse> {
            // seriesId is always passed as 0, and the API's Single is returned as is.
            return premiumApi.processPayment(seriesId = 0, purchaseDetails = purchase.purchaseData, serviceTransactionId = purchase.serviceTransactionId)
        }
    }
}
