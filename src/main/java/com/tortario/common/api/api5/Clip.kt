/*
 * Gson model of a clip; only id and title have no default.
 */
package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

data class Clip(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String?,
        @SerializedName("image") val image: String? = null,
        @SerializedName("data") val data: Map<String, String>? = null,
        @SerializedName("url") val url: String? = null) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = creator<Clip>()
    }
}
