package com.ixtedex.common.search.response

import com.google.gson.annotations.SerializedName

data class MovieSearchRecord(
        @SerializedName("series_id") val seriesId: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("image") val image: String? = null)
