/*
 * A watch position within one episode, found by its series id and episode number.
 */
package com.tortario.common.api.history

import com.google.gson.annotations.SerializedName

data class VideoHistory(
        @SerializedName("series_id") val seriesId: Int,
        @SerializedName("episode_number") val episodeNumber: Int,
        @SerializedName("position") val position: Long)
