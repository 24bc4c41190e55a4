package com.ixtedex.billing

import com.ixtedex.common.models.premium.Product
import com.ixtedex.common.optional.Optional
import rx.Single

/**
 * The store's billing: connecting, buying a product and reading the device's purchases.
 */
interface PaymentDelegate {
    fun setup(): Single<Boolean>

    fun isSetup(): Boolean

    fun purchase(product: Product): Single<PurchaseDetails>

    /**
     * Every purchase the store still knows of, as its signed receipt and its SKU.
     */
    fun getAllPurchases(): Single<List<Receipt>>

    /**
     * The purchase of an active subscription, if there is one.
     */
    fun getActivePurchase(): Single<Optional<PurchaseDetails>>

    fun destroy()

    data class Receipt(val receipt: String, val sku: String)
}
