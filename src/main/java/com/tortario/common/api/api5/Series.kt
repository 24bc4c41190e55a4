/*
 * Holds a series, or a movie or franchise as the is_movie and is_franchise flags tell, as Gson
 * reads it from the API. It travels in a Parcel as its JSON text through JsonParcelable and
 * CREATOR. Gson skips the constructor, so keys missing from the JSON leave null, 0 or false rather
 * than the defaults given here.
 */
package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

data class Series(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("name") val name: String? = null,
        @SerializedName("poster_url") val posterUrl: String? = null,
        @SerializedName("movie_id") val movieId: Int = 0,
        @SerializedName("slug") val slug: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("duration") val duration: String? = null,
        @SerializedName("episode_count") val episodeCount: Int = 0,
        @SerializedName("is_movie") val isMovie: Boolean = false,
        @SerializedName("is_franchise") val isFranchise: Boolean = false,
        @SerializedName("genre") val genre: String? = null,
        @SerializedName("language") val language: String? = null,
        @SerializedName("year") val year: String? = null,
        @SerializedName("rating") val rating: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("collection_info") val collectionInfo: CollectionInfo? = null) : JsonParcelable() {
    /** The collection that a series belongs to, by its guid. */
    data class CollectionInfo(@SerializedName("guid") val guid: String?)

    /**
     * A JVM static field, as Android's Parcelable lookup needs.
     */
    companion object {
        @JvmField
        val CREATOR = creator<Series>()
    }
}
