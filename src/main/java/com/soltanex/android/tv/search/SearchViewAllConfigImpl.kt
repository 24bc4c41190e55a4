/*
 * Configures a view-all search grid for the "movies" or "episodes" search type. A per-page loader
 * builds request params, calls the Swiftype API, upcasts the RxJava 1 result to Any and converts
 * it to an RxJava 2 Single. MoreLoadChecker reads that Any to decide whether to page again, and
 * SearchResultsAppender adds its records to the grid adapter. Presenters, column count and click
 * navigation complete the grid setup.
 */
package com.soltanex.android.tv.search

import android.app.Activity
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import com.ixtedex.common.api.SwiftypeApi
import com.ixtedex.common.rx2.toV2Single
import com.ixtedex.common.search.request.SearchRequestCreator
import com.ixtedex.common.search.response.EpisodeSearchRecord
import com.ixtedex.common.search.response.MovieSearchRecord
import com.tortario.androidtv.cardpresenter.CardPresenterConfig
import com.tortario.androidtv.search.SearchAnalytics
import com.tortario.androidtv.search.searchviewall.SearchViewAllConfig
import com.tortario.androidtv.video.TvVideoActivity
import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function

class SearchViewAllConfigImpl(
        private val swiftypeApi: SwiftypeApi,
        private val searchRequestCreator: SearchRequestCreator,
        private val cardPresenterConfig: CardPresenterConfig,
        private val searchAnalytics: SearchAnalytics
) : SearchViewAllConfig {

    /**
     * The loader is picked once from searchType, and an unknown type throws at that point; the
     * returned Function then builds a fresh request for searchQuery on each page number it is
     * given.
     */
    override fun getLoadDelegate(searchQuery: String, searchType: String): Function<Int, Single<Any>> {
        @Suppress("RemoveExplicitTypeArguments")
        val delegate: Function<Int, io.reactivex.Single<Any>> = when (searchType) {
            "movies" -> Function<Int, io.reactivex.Single<Any>> { page ->
                swiftypeApi.searchMovies(searchRequestCreator.createMoviesSearchParams(searchQuery, page))
                        .map(MovieSearchMapper)
                        .toV2Single()
            }
            "episodes" -> Function<Int, io.reactivex.Single<Any>> { page ->
                swiftypeApi.searchEpisodes(searchRequestCreator.createEpisodeSearchParams(searchQuery, page))
                        .map(EpisodeSearchMapper)
                        .toV2Single()
            }
            else -> throw IllegalArgumentException("Invalid search type")
        }

        return delegate
    }

    /**
     * searchType is unused, because one checker handles both response types by their runtime
     * class.
     */
    override fun getMoreLoadCheckDelegate(searchType: String): Function<Any, Boolean> {
        return MoreLoadChecker
    }

    /**
     * Each call binds a new appender to the given adapter; searchType is unused.
     */
    override fun getDataLoadedAction(adapter: ArrayObjectAdapter, searchType: String): BiConsumer<Any, Int> {
        return SearchResultsAppender(adapter)
    }

    /**
     * Uses the same type strings as getLoadDelegate, so the cards match the appended records; an
     * unknown type throws.
     */
    override fun getPresenter(searchType: String): Presenter {
        return when (searchType) {
            "movies" -> cardPresenterConfig.moviePresenter()
            "episodes" -> cardPresenterConfig.episodePresenter()
            else -> throw IllegalArgumentException("Invalid search type")
        }
    }

    /**
     * Every search type gets five columns.
     */
    override fun getGridColumnCount(searchType: String): Int {
        return COLUMN_COUNT
    }

    /**
     * Movie records always open episode 1 of their series, episode records open their own
     * episodeNumber, and any other item is ignored.
     */
    override fun itemClicked(activity: Activity, item: Any) {
        when (item) {
            is MovieSearchRecord -> {
                activity.startActivity(TvVideoActivity.newIntent(activity, item.seriesId, 1, searchAnalytics.screenName()))
            }
            is EpisodeSearchRecord -> {
                activity.startActivity(TvVideoActivity.newIntent(activity, item.seriesId, item.episodeNumber, searchAnalytics.screenName()))
            }
        }
    }

    companion object {
        private const val COLUMN_COUNT = 5
    }
}
