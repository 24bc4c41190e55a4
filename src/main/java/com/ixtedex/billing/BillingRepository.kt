package com.ixtedex.billing

import com.ixtedex.common.models.api5.SimpleResponse
import rx.Single

/**
 * Hands store purchases to the server: a new purchase's receipt, or a purchase to restore.
 */
interface BillingRepository {
    fun submitReceipt(purchaseDetails: PurchaseDetails): Single<SimpleResponse>

    fun restorePurchases(purchaseDetails: PurchaseDetails): Single<SimpleResponse>
}
