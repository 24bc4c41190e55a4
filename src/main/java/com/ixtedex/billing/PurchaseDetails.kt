package com.ixtedex.billing

/**
 * A store purchase as the app passes it to the server: orderDetails is the purchase's JSON as the
 * store signed it.
 */
data class PurchaseDetails(
        val orderId: String?,
        val orderDetails: String?,
        val signature: String?,
        val price: String?,
        val productType: String?,
        val sku: String?,
        val purchaseToken: String?,
        val purchaseData: String? = orderDetails,
        val serviceTransactionId: String? = orderId,
        val productId: String? = sku)
