/*
 * Decides, as an RxJava 2 Function over untyped search responses, whether another page of movie or
 * episode results remains.
 */
package com.soltanex.android.tv.search

import com.ixtedex.common.search.response.EpisodeSearchResponse
import com.ixtedex.common.search.response.MovieSearchResponse
import io.reactivex.functions.Function

internal object MoreLoadChecker : Function<Any, Boolean> {

    override fun apply(response: Any): Boolean {
        return hasMorePages(response)
    }

    private fun hasMorePages(response: Any): Boolean {
        // Both types compare currentPage < pageCount, so page 2 of 3 gives true and page 3 of 3
        // gives false; any other type throws.
        return when (response) {
            is MovieSearchResponse -> response.currentPage < response.pageCount
            is EpisodeSearchResponse -> response.currentPage < response.pageCount
            else -> throw IllegalArgumentException("Invalid response type")
        }
    }
}
