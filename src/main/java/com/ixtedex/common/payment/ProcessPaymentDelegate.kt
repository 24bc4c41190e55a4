/*
 * Sends a purchase for processing and answers with the server's SimpleResponse as a Single.
 */
package com.ixtedex.common.payment

import com.ixtedex.billing.PurchaseDetails
import com.ixtedex.common.models.api5.SimpleResponse
import rx.Single

interface ProcessPaymentDelegate {
    fun processPayment(purchaseDetails: PurchaseDetails): Single<SimpleResponse>
}
