/*
 * Answers Android TV global search by running a movie search and an episode search together,
 * waiting for both and turning their results into a MatrixCursor of suggestion rows. onCreate must
 * run before query, since it fetches the search and image helpers from the app component. Movie
 * rows and episode rows differ only in how their card image and intent extra data are built. Every
 * write operation and getType throw.
 */
package com.tortario.androidtv.search

import android.app.SearchManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.ixtedex.common.images.ImageAssetBuilder
import com.ixtedex.common.images.PredictiveAssetBuilder
import com.ixtedex.common.search.SwiftypeHelper
import com.tortario.androidtv.CommonTvApp
import com.tortario.common.api.api5.Episode
import io.reactivex.rxkotlin.zipWith
import timber.log.Timber

/**
 * The search provider used to display search results from Android TV's global search
 */
abstract class SearchProvider : ContentProvider() {

    companion object {
        const val VIDEO_CONTENT_TYPE = "video/mp4"
    }

    /**
     * Assigned in onCreate; touching them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var swiftypeHelper: SwiftypeHelper
    private lateinit var imageAssetBuilder: ImageAssetBuilder
    private lateinit var predictiveAssetBuilder: PredictiveAssetBuilder

    /**
     * The order here must match the order of values in each addRow array: title, content type,
     * duration, card image, intent extra data, year.
     */
    private val columnNames = arrayOf(SearchManager.SUGGEST_COLUMN_TEXT_1,
                                      SearchManager.SUGGEST_COLUMN_CONTENT_TYPE,
                                      SearchManager.SUGGEST_COLUMN_DURATION,
                                      SearchManager.SUGGEST_COLUMN_RESULT_CARD_IMAGE,
                                      SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA,
                                      SearchManager.SUGGEST_COLUMN_PRODUCTION_YEAR)

    /**
     * Each context!! throws if the provider has no context yet; returning true reports a
     * successful start.
     */
    override fun onCreate(): Boolean {
        swiftypeHelper = CommonTvApp.get(context!!).appComponent().swiftypeHelper()
        imageAssetBuilder = CommonTvApp.get(context!!).appComponent().imageAssetBuilder()
        predictiveAssetBuilder = CommonTvApp.get(context!!).appComponent().predictiveAssetBuilder()
        return true
    }

    // This ContentProvider is read-only
    override fun insert(uri: Uri, values: ContentValues?) = throw IllegalStateException("SearchProvider does not support insertion")

    /**
     * The search text is the first selectionArgs element, so null selectionArgs throws a
     * NullPointerException and an empty array throws NoSuchElementException.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val searchQuery = selectionArgs!!.first()
        // zipWith pairs the movie response (first) with the episode response (second), and
        // blockingGet holds the calling thread until both searches finish.
        val totalSearchResponses = swiftypeHelper.searchMovies(searchQuery, 0).zipWith(swiftypeHelper.searchEpisodes(searchQuery, 0)).blockingGet()
        // A null list counts as zero, so 3 movies and a missing episode list give a capacity of 3.
        val numResults = (totalSearchResponses.first.movies?.size ?: 0) + (totalSearchResponses.second?.episodes?.size ?: 0)
        val searchResultsCursor = MatrixCursor(columnNames, numResults)

        // The card image and the intent extra are both built from the movie's seriesId with 1 as
        // the second argument, and a missing year becomes 0.
        totalSearchResponses.first.movies?.forEach { movie ->
            searchResultsCursor.addRow(arrayOf(
                    movie.title,
                    VIDEO_CONTENT_TYPE,
                    movie.durationMs,
                    imageAssetBuilder.episode(movie.seriesId, 1),
                    Episode.externalId(movie.seriesId, 1),
                    movie.year ?: 0))
        }

        // Episodes take their card image from the predictive builder, keyed by asset key and
        // episode id, and use their own externalId as intent extra data.
        totalSearchResponses.second?.episodes?.forEach { episode ->
            searchResultsCursor.addRow(arrayOf(
                    episode.episodeTitle,
                    VIDEO_CONTENT_TYPE,
                    episode.durationMs,
                    predictiveAssetBuilder.builder()
                            .assetType("thumb")
                            .assetKey(episode.assetKey)
                            .modelId(episode.episodeId)
                            .modelName("episode")
                            .build(),
                    episode.externalId,
                    episode.year ?: 0))
        }
        Timber.d("Returned $numResults search results to Android TV global search for query '$searchQuery'")

        return searchResultsCursor
    }

    // This ContentProvider is read-only
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = throw IllegalStateException("SearchProvider does not support updating")

    // This ContentProvider is read-only
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = throw IllegalStateException("SearchProvider does not support deletion")

    // This ContentProvider is read-only
    override fun getType(uri: Uri) = throw IllegalStateException("SearchProvider does not support getType")

}
