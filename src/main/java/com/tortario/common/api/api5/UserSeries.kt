package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

/**
 * The user's progress in a series.
 */
data class UserSeries(
        @SerializedName("series_id") val seriesId: Int,
        @SerializedName("last_episode_number") val lastEpisodeNumber: Int?,
        @SerializedName("history") val history: List<com.tortario.common.api.history.VideoHistory>? = null)
