/*
 * Kotlin callers may omit every field except id and title; the omitted fields fall back to null,
 * and totalCount falls back to 0. collection_type holds the value that
 * ContainerCollection.getCollection matches, such as series, movies or playlists.
 */
package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

/**
 * A collection (franchise, playlist, editorial list) and its metadata.
 */
data class CollectionData(
        @SerializedName("id") val id: String,
        @SerializedName("uuid") val uuid: String? = null,
        @SerializedName("slug") val slug: String? = null,
        @SerializedName("title") val title: String?,
        @SerializedName("name") val name: String? = null,
        @SerializedName("collection_type") val collectionType: String? = null,
        @SerializedName("collection_id") val collectionId: String? = null,
        @SerializedName("series_id") val seriesId: Int? = null,
        @SerializedName("image_path") val imagePath: String? = null,
        @SerializedName("total_count") val totalCount: Int = 0,
        @SerializedName("data") val data: Map<String, String>? = null,
        @SerializedName("feed") val feed: String? = null) : JsonParcelable() {
    companion object {
        @JvmField
        val CREATOR = creator<CollectionData>()
    }
}
