/*
 * A comic series by id, title and image, parcelled as its JSON text and rebuilt by CREATOR.
 */
package com.tortario.common.api.comics.model

import com.google.gson.annotations.SerializedName
import com.tortario.common.api.api5.JsonParcelable

data class ComicSeries(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String?,
        @SerializedName("image") val image: String? = null) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = creator<ComicSeries>()
    }
}
