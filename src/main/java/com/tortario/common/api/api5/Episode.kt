/*
 * Holds one episode as the API sends it, filled by Gson through the JSON names and carried in a
 * Parcel as its own JSON text, which CREATOR reads back. A few getters derive values from the raw
 * fields, and the companion builds and splits the "series.episode" ids that other services use.
 */
package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName
import com.tortario.common.util.PeriodFormatters

/**
 * Gson fills this class without calling its constructor, so a key missing from the JSON leaves
 * null, 0 or false rather than the defaults written here, even in a non-null field such as guid.
 */
data class Episode(
        @SerializedName("id") val id: Int,
        @SerializedName("guid") val guid: String,
        @SerializedName("video_id") val videoId: String,
        @SerializedName("series_id") val seriesId: Int,
        @SerializedName("series_title") val seriesTitle: String? = null,
        @SerializedName("title") val title: String?,
        @SerializedName("name") val name: String? = null,
        @SerializedName("series_name") val seriesName: String? = null,
        @SerializedName("episode_title") val episodeTitle: String? = null,
        @SerializedName("rating") val rating: Rating? = null,
        @SerializedName("paywall_required") val paywallRequired: Boolean = false,
        @SerializedName("episode_number") val episodeNumber: Int,
        @SerializedName("display_number") val displayNumber: String? = null,
        @SerializedName("season_number") val seasonNumber: Int = 0,
        @SerializedName("sequence") val sequence: Int = 0,
        @SerializedName("media_id") val mediaId: String? = null,
        @SerializedName("duration") val duration: String? = null,
        @SerializedName("year") val year: String? = null,
        @SerializedName("slug") val slug: String? = null,
        @SerializedName("external_id") val externalId: String? = null,
        @SerializedName("asset_key") val assetKey: String? = null,
        @SerializedName("content_source") val contentSource: ContentSource? = null,
        @SerializedName("is_free") val isFree: Boolean = false,
        @SerializedName("is_locked") val isLocked: Boolean = false,
        @SerializedName("image") val image: String? = null,
        @SerializedName("timestamps") val timestamps: List<EpisodeTimestamp>? = null) : JsonParcelable() {

    val number: Int
        get() = episodeNumber

    /**
     * Only premium users may play a premium episode.
     */
    val isPremium: Boolean
        get() = !isFree

    /** The running time that [duration] ("hh:mm:ss") gives, zero when it has none. */
    val runtime: java.time.Duration
        get() = java.time.Duration.ofSeconds(duration?.let {
            // A null duration gives zero. Otherwise the formatter's period becomes whole seconds,
            // so 01:02:03 gives 3723, and a text it can't parse throws from this getter.
            PeriodFormatters.DURATION_FORMATTER.parsePeriod(it).toStandardSeconds().seconds.toLong() } ?: 0L)

    data class Rating(@SerializedName("value") val value: String?)

    data class ContentSource(@SerializedName("url") val url: String?)

    // CREATOR is a JVM static field so that Android finds it when unparcelling.
    // parseSeriesAndEpisodeIds splits on dots and reads only the first two parts: "101.3" gives
    // (101, 3) and "1.2.9" gives (1, 2). An id without a dot, or with a part that is not a number,
    // throws.
    companion object {
        @JvmField
        val CREATOR = creator<Episode>()

        /**
         * The id by which other services know an episode, e.g. "101.3".
         */
        @JvmStatic
        fun externalId(seriesId: Int, episodeNumber: Int) = "$seriesId.$episodeNumber"

        /** The series id and episode number of an id made by externalId. */
        @JvmStatic
        fun parseSeriesAndEpisodeIds(externalId: String): Pair<Int, Int> =
                externalId.split(".").let { Pair(it[0].toInt(), it[1].toInt()) }
    }
}
