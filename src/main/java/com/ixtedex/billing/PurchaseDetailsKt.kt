/*
 * Converts a Play Billing Purchase into PurchaseDetails, copying its ids, JSON, signature, sku and
 * token.
 */
package com.ixtedex.billing

import com.android.billingclient.api.Purchase
import com.ixtedex.common.models.premium.Product

/**
 * Without a product, price and productType stay null.
 */
fun Purchase.toPurchaseDetails(product: Product? = null): PurchaseDetails = PurchaseDetails(
        orderId = orderId,
        orderDetails = originalJson,
        signature = signature,
        price = product?.price,
        productType = product?.marketType,
        sku = sku,
        purchaseToken = purchaseToken
)
