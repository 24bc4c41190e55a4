/*
 * Wraps a ShopifyProduct as a mixed-collection item, parcelled as its JSON.
 */
package com.tortario.common.api.api5

data class ShopifyProductItem(val shopifyProduct: ShopifyProduct) : JsonParcelable(), MixedCollectionItem {
    companion object {
        @JvmField
        val CREATOR = creator<ShopifyProductItem>()
    }
}
