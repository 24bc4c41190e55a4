package com.tortario.common.api.banner

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The items of a banner collection, each as its type and its JSON.
 */
data class BannerList(@SerializedName("values") val values: List<Value>) {
    data class Value(@SerializedName("item_type") val itemType: String, @SerializedName("item") val item: JsonObject?)
}
