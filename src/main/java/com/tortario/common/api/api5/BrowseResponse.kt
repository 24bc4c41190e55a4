/*
 * Gson model of a paged list of series.
 */
package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

/**
 * One page of the series catalogue.
 */
data class BrowseResponse(
        @SerializedName("values") val items: List<Series>,
        @SerializedName("page") val page: Int,
        @SerializedName("num_pages") val numPages: Int,
        @SerializedName("page_size") val pageSize: Int) {
    /**
     * True while the page number is below num_pages; for example, page 3 of 3 gives false.
     */
    val hasMorePages: Boolean
        get() = page < numPages
}
