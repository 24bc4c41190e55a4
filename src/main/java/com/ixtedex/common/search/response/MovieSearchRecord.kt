/*
 * Gson model of one movie search hit; its duration string is turned into milliseconds each time
 * durationMs is read.
 */
package com.ixtedex.common.search.response

import com.google.gson.annotations.SerializedName
import com.ixtedex.common.extensions.FormatHolder

data class MovieSearchRecord(
        @SerializedName("series_id") val seriesId: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("image") val image: String? = null,
        @SerializedName("year") val year: Int? = null,
        @SerializedName("duration") val duration: String? = null) {

    /**
     * The "hh:mm:ss" duration in milliseconds, 0 when it is missing or unreadable.
     */
    val durationMs: Long
        get() = try {
            // A null duration reaches the elvis operator and gives 0.
            duration?.let { FormatHolder.FORMAT.parsePeriod(it).toStandardDuration().millis } ?: 0
        } catch (e: IllegalArgumentException) {
            // The string is parsed again on every access; a string that cannot be parsed ends here
            // as an IllegalArgumentException.
            0
        }
}
