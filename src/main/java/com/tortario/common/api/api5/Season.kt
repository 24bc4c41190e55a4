/*
 * A season with its number, optional title and owning series. It travels in a Parcel as one JSON
 * string, together with any nested series.
 */
package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

data class Season(
        @SerializedName("id") val id: Int,
        @SerializedName("number") val number: Int,
        @SerializedName("title") val title: String? = null,
        @SerializedName("series") val series: Series? = null) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = creator<Season>()
    }
}
