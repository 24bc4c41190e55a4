package com.ixtedex.common.search.response

import com.google.gson.annotations.SerializedName

/**
 * One page of episode search results.
 */
data class EpisodeSearchResponse(
        @SerializedName("current_page") val currentPage: Int,
        @SerializedName("num_pages") val pageCount: Int,
        @SerializedName("total_result_count") val resultCount: Int,
        @SerializedName("records") val episodes: List<EpisodeSearchRecord>)
