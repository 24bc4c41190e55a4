/*
 * Runs a combined episode and movie search for a TV search screen, shows the results as Leanback
 * rows, and sends card clicks to playback or to a view-all screen. searchQuery stores the query
 * and fetches page 1 of both searches in the background. It zips the two responses into one
 * BoomAtvSearchResultData, then either rebuilds the rows through setRows or opens ErrorActivity
 * with text chosen from the failure. The stored query is state shared with the click listener from
 * onClick, so a search must have run before a view-all card is clicked. Subscriptions go into the
 * caller's CompositeDisposable, so the caller controls how long they live.
 */
package com.soltanex.android.tv.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import com.boomerang.androidtv.R
import com.ixtedex.common.error.ErrorCode
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.rx2.subscribeUsingSingle
import com.ixtedex.common.search.SwiftypeHelper
import com.ixtedex.common.search.response.EpisodeSearchRecord
import com.ixtedex.common.search.response.EpisodeSearchResponse
import com.ixtedex.common.search.response.MovieSearchRecord
import com.ixtedex.common.search.response.MovieSearchResponse
import com.google.gson.Gson
import com.tortario.androidtv.cardpresenter.CardPresenterConfig
import com.tortario.androidtv.error.ErrorActivity
import com.tortario.androidtv.error.ErrorType
import com.tortario.androidtv.home.ImageCardViewPresenter
import com.tortario.androidtv.search.SearchAnalytics
import com.tortario.androidtv.search.SearchPresenter
import com.tortario.androidtv.search.SearchScreenConfig
import com.tortario.androidtv.search.searchviewall.SearchViewAllActivity
import com.tortario.androidtv.search.searchviewall.SearchViewAllCardItem
import com.tortario.androidtv.video.TvVideoActivity
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

class SearchScreenConfigImpl(private val cardPresenterConfig: CardPresenterConfig,
                             private val gson: Gson,
                             private val searchAnalytics: SearchAnalytics,
                             private val swiftypeHelper: SwiftypeHelper
) : SearchScreenConfig {

    /**
     * Set on every search and read later by the view-all click handler; the most recent query
     * wins, and reading it before any search throws because it is lateinit.
     */
    private lateinit var query: String

    override fun searchQuery(searchQuery: String, rowsAdapter: ArrayObjectAdapter, activity: Activity,
                             presenter: SearchPresenter,
                             compositeDisposable: CompositeDisposable) {
        query = searchQuery
        val episodeResponseSingle = swiftypeHelper.searchEpisodes(query, 1)
        val movieResponseSingle = swiftypeHelper.searchMovies(query, 1)
        // zip emits only after both searches succeed; if either one fails, the error callback runs
        // and no rows are built from the other response.
        val searchResultsSingle = Single.zip(episodeResponseSingle, movieResponseSingle, SearchResultsZipper)
        searchResultsSingle
                .scheduleInBackground()
                .subscribeUsingSingle({ searchResultData ->
                    if (searchResultData != null) {
                        // Existing rows are cleared first so that repeated searches replace the
                        // old rows instead of stacking new ones beneath them.
                        rowsAdapter.clear()
                        setRows(searchQuery, searchResultData, rowsAdapter, activity, presenter)
                    } else {
                        Timber.d("No search results for this query")
                    }
                }, { throwable ->
                    Timber.e(throwable, "Error loading search results")

                    // A null code is read as a connectivity failure: errorHeading then picks the
                    // not-connected heading, and errorMessage asks the user to check the
                    // connection unless the type is session or maintenance.
                    val errorCode: String? = ErrorCode.fromThrowable(throwable)
                    val errorType = determineErrorType(gson, throwable)

                    val heading = errorHeading(errorCode, activity)
                    val message = errorMessage(errorType, errorCode, activity)
                    val buttonText = buttonText(errorType, activity)

                    // The request code comes from the error type, so the activity receiving the
                    // result can tell which kind of failure produced it.
                    activity.startActivityForResult(ErrorActivity.newIntent(activity, heading, message, buttonText, false), errorType.requestCode)
                })
                .addTo(compositeDisposable)
    }

    /**
     * Builds one adapter per category, each with a ClassPresenterSelector, so search records and
     * the trailing view-all card in the same row get different presenters.
     */
    fun setRows(searchQuery: String, searchResultData: BoomAtvSearchResultData, rowsAdapter: ArrayObjectAdapter, activity: Activity, presenter: SearchPresenter) {
        val episodesAdapter = ArrayObjectAdapter(ClassPresenterSelector()
                .addClassPresenter(EpisodeSearchRecord::class.java, cardPresenterConfig.episodePresenter())
                .addClassPresenter(SearchViewAllCardItem::class.java, getViewAllPresenter(R.dimen.episode_card_width, R.dimen.episode_card_height)))

        val moviesAdapter = ArrayObjectAdapter(ClassPresenterSelector()
                .addClassPresenter(MovieSearchRecord::class.java, cardPresenterConfig.moviePresenter())
                .addClassPresenter(SearchViewAllCardItem::class.java, getViewAllPresenter(R.dimen.home_movie_width, R.dimen.grid_movie_height)))

        val episodeResponse = searchResultData.episodeSearchResponse
        episodesAdapter.addAll(0, episodeResponse.episodes)
        // A view-all card is appended only when more pages exist. For example, currentPage 1 with
        // pageCount 3 adds the card at the end of the row, while pageCount 1 adds nothing.
        if (episodeResponse.currentPage < episodeResponse.pageCount) {
            // The "episodes" and "movies" tags must match the strings checked in onClick; any
            // other tag makes that click throw IllegalArgumentException.
            episodesAdapter.add(SearchViewAllCardItem(activity.getString(R.string.view_all), "episodes"))
        }

        val movieResponse = searchResultData.movieSearchResponse
        moviesAdapter.addAll(0, movieResponse.movies)
        if (movieResponse.currentPage < movieResponse.pageCount) {
            moviesAdapter.add(SearchViewAllCardItem(activity.getString(R.string.view_all), "movies"))
        }

        // Emptiness is judged by resultCount rather than by the size of the record lists added
        // above.
        if (episodeResponse.resultCount == 0 && movieResponse.resultCount == 0) {
            //no results, show no results page
            presenter.showNoResults(searchQuery)
            presenter.loadingIndicator().visible(true)
        } else {
            //results, show them
            presenter.loadingIndicator().visible(false)

            // Only categories with results get a row; when both have results, episodes come first
            // and movies second.
            if (episodeResponse.resultCount == 0) {
                val headerItem = HeaderItem(activity.getString(R.string.movies_config_title))
                rowsAdapter.add(ListRow(headerItem, moviesAdapter))
            } else if (movieResponse.resultCount == 0) {
                val headerItem = HeaderItem(activity.getString(R.string.episodes))
                rowsAdapter.add(ListRow(headerItem, episodesAdapter))
            } else {
                val headerItem = HeaderItem(activity.getString(R.string.episodes))
                rowsAdapter.add(ListRow(headerItem, episodesAdapter))

                val headerItem2 = HeaderItem(activity.getString(R.string.movies_config_title))
                rowsAdapter.add(ListRow(headerItem2, moviesAdapter))
            }
        }
    }

    /**
     * Width and height are dimension resource IDs that match the card size of the row's category,
     * so the view-all card has the same size as its neighbours.
     */
    private fun getViewAllPresenter(width: Int, height: Int): Presenter {
        return ImageCardViewPresenter(width,
                height,
                object : ImageCardViewPresenter.Binder<SearchViewAllCardItem> {
                    override fun getTitle(context: Context, item: SearchViewAllCardItem): String {
                        return item.getTitle()
                    }

                    // The view-all card shows only its title; no image is ever loaded into it.
                    override fun loadImage(imageView: ImageView, item: SearchViewAllCardItem) {
                        //nothing to do for this
                    }
                })
    }

    /**
     * Stateless, so a single object serves every zip; it only pairs the two responses in
     * episode-then-movie order.
     */
    private object SearchResultsZipper : BiFunction<EpisodeSearchResponse, MovieSearchResponse, BoomAtvSearchResultData> {
        override fun apply(episodeSearchResponse: EpisodeSearchResponse, movieSearchResponse: MovieSearchResponse): BoomAtvSearchResultData {
            return BoomAtvSearchResultData(episodeSearchResponse, movieSearchResponse)
        }
    }

    private fun errorHeading(errorCode: String?, activity: Activity): String {
        return if (errorCode == null) {
            activity.getString(R.string.not_connected)
        } else {
            activity.getString(R.string.ruh_oh)
        }
    }

    /**
     * Order matters here: the session and maintenance checks come before the null-code check, so a
     * session error without a code still gets the session message. A default error with code "500"
     * gets something_went_wrong formatted with "500".
     */
    private fun errorMessage(errorType: ErrorType, errorCode: String?, activity: Activity): String {
        return when {
            errorType === ErrorType.SESSION -> activity.getString(R.string.session_error)
            errorType === ErrorType.MAINTENANCE -> activity.getString(R.string.maintenance_error)
            errorCode == null -> activity.getString(R.string.check_internet_connection)
            else -> activity.getString(R.string.something_went_wrong, errorCode)
        }
    }

    /**
     * Only session errors get the acknowledge label; every other type offers a retry.
     */
    private fun buttonText(errorType: ErrorType, activity: Activity): String {
        return when (errorType) {
            ErrorType.SESSION -> activity.getString(R.string.got_it)
            else -> activity.getString(R.string.retry)
        }
    }

    /**
     * The session check runs first, so a throwable that matches both session and maintenance is
     * classified as SESSION.
     */
    private fun determineErrorType(gson: Gson, throwable: Throwable): ErrorType {
        return when {
            ErrorCode.isSessionError(gson, throwable) -> ErrorType.SESSION
            ErrorCode.isMaintenanceError(throwable) -> ErrorType.MAINTENANCE
            else -> ErrorType.DEFAULT
        }
    }

    override fun onClick(activity: Activity): OnItemViewClickedListener {
        // Episode records open the video at their own episode number, and movie records always
        // open at episode 1. Any click on an item that is not a search record or a view-all card
        // throws IllegalStateException.
        return OnItemViewClickedListener { _, item, _, _ ->
            when (item) {
                is SearchViewAllCardItem -> {
                    val intent: Intent
                    // Uses the type tag set in setRows, together with the query stored by the last
                    // searchQuery call.
                    when (item.searchType) {
                        "episodes" -> intent = SearchViewAllActivity.episodesIntent(activity, query)
                        "movies" -> intent = SearchViewAllActivity.moviesIntent(activity, query)
                        else -> throw IllegalArgumentException("Invalid search type")
                    }
                    activity.startActivity(intent)
                }

                is EpisodeSearchRecord -> activity.startActivity(TvVideoActivity.newIntent(activity, item.seriesId, item.episodeNumber, searchAnalytics.screenName()))

                is MovieSearchRecord -> activity.startActivity(TvVideoActivity.newIntent(activity, item.seriesId, 1, searchAnalytics.screenName()))

                else -> throw IllegalStateException("Invalid type")
            }
        }
    }
}
