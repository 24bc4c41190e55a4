/*
 * One comic book issue with its series uuid and issue number. Gson reads it and it travels in a
 * Parcel as its JSON text, so a missing key gives null or 0.
 */
package com.tortario.common.api.comics.model

import com.google.gson.annotations.SerializedName
import com.tortario.common.api.api5.JsonParcelable

data class ComicBook(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String?,
        @SerializedName("series_uuid") val seriesUuid: String? = null,
        @SerializedName("issue_number") val issueNumber: Int = 0,
        @SerializedName("image") val image: String? = null) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = creator<ComicBook>()
    }
}
