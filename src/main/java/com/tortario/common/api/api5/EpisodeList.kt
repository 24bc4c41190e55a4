package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

/**
 * One page of a series' or a season's episodes.
 */
data class EpisodeList(
        @SerializedName("values") val episodes: List<Episode>,
        @SerializedName("page") val page: Int,
        @SerializedName("num_pages") val numPages: Int,
        @SerializedName("page_size") val pageSize: Int,
        @SerializedName("total") val totalCount: Int) {

    /**
     * How many episodes the pages up to this one hold.
     */
    val count: Int
        get() = (page - 1) * pageSize + episodes.size
}
