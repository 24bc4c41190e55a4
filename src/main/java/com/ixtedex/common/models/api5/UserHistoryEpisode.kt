package com.ixtedex.common.models.api5

import com.google.gson.annotations.SerializedName

/**
 * An episode from the user's watch history.
 */
data class UserHistoryEpisode(
        @SerializedName("series_id") val seriesId: Int,
        @SerializedName("episode_number") val episodeNumber: Int,
        @SerializedName("episode_title") val episodeTitle: String?,
        @SerializedName("episode_thumbnail") val episodeThumbnail: String?)
