/*
 * Gson model of one page of bookmarked threads, together with the total page count.
 */
package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

data class BookmarkedThreadsResponse(@SerializedName("values") val threads: List<BookmarkedThread>, @SerializedName("num_pages") val numPages: Int)
