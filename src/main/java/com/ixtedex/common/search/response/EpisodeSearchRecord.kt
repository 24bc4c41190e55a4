package com.ixtedex.common.search.response

import com.google.gson.annotations.SerializedName

data class EpisodeSearchRecord(
        @SerializedName("series_id") val seriesId: Int,
        @SerializedName("episode_number") val episodeNumber: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("image") val image: String? = null)
