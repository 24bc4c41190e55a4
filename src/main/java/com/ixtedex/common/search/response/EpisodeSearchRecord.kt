package com.ixtedex.common.search.response

import com.google.gson.annotations.SerializedName
import com.ixtedex.common.extensions.FormatHolder

data class EpisodeSearchRecord(
        @SerializedName("series_id") val seriesId: Int,
        @SerializedName("episode_number") val episodeNumber: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("image") val image: String? = null,
        @SerializedName("id") val episodeId: String? = null,
        @SerializedName("external_id") val externalId: String? = null,
        @SerializedName("asset_key") val assetKey: String? = null,
        @SerializedName("year") val year: Int? = null,
        @SerializedName("duration") val duration: String? = null) {

    /** The title under the name the TV global search provider reads. */
    val episodeTitle: String?
        get() = title

    /**
     * The "hh:mm:ss" duration in milliseconds, 0 when it is missing or unreadable.
     */
    val durationMs: Long
        get() = try {
            duration?.let { FormatHolder.FORMAT.parsePeriod(it).toStandardDuration().millis } ?: 0
        } catch (e: IllegalArgumentException) {
            0
        }
}
