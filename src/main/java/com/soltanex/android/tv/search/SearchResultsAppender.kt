/*
 * Appends each loaded page of movie or episode records to a Leanback ArrayObjectAdapter; the page
 * number it receives is ignored.
 */
package com.soltanex.android.tv.search

import androidx.leanback.widget.ArrayObjectAdapter
import com.ixtedex.common.search.response.EpisodeSearchResponse
import com.ixtedex.common.search.response.MovieSearchResponse
import io.reactivex.functions.BiConsumer

internal class SearchResultsAppender internal constructor(private val adapter: ArrayObjectAdapter) : BiConsumer<Any, Int> {

    override fun accept(response: Any, page: Int) {
        // Inserting at adapter.size() keeps earlier pages first, so an adapter holding 10 items
        // receives the next page at index 10 onward.
        when (response) {
            is MovieSearchResponse -> adapter.addAll(adapter.size(), response.movies)
            is EpisodeSearchResponse -> adapter.addAll(adapter.size(), response.episodes)
            else -> throw IllegalArgumentException("Invalid response type")
        }
    }
}
