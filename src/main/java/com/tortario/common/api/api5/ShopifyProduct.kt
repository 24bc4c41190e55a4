/*
 * A product with an id, title, image and a string map of extra data, carried in a Parcel as its
 * JSON text.
 */
package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

data class ShopifyProduct(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String?,
        @SerializedName("image") val image: String? = null,
        @SerializedName("data") val data: Map<String, String>? = null) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = creator<ShopifyProduct>()
    }
}
