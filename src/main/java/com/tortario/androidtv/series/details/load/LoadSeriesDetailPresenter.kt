/*
 * Loads a series, fetches every one of its seasons, then opens SeriesDetailsActivity with both and
 * finishes the current activity. Both public load overloads record seriesId and pass a Single of
 * the series to the private load. A failure opens ErrorActivity for a result. The subscription set
 * up in init reloads with the stored seriesId when that result arrives, or finishes if no id was
 * ever set. All subscriptions go into the shared compositeDisposable.
 */
package com.tortario.androidtv.series.details.load

import android.app.Activity
import com.ixtedex.common.activity.LifecyclePublisher
import com.ixtedex.common.api.Api5
import com.ixtedex.common.extensions2.isNetworkError
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.rx2.subscribeUsing
import com.tortario.androidtv.R
import com.tortario.androidtv.error.ErrorActivity
import com.tortario.androidtv.series.details.SeriesDetailsActivity
import com.tortario.androidtv.series.details.SeriesDetailsActivity.SeriesSeasonInformation
import com.tortario.common.api.api5.Series
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

/** Deals with loading series detail. */
class LoadSeriesDetailPresenter(
    private val api: Api5,
    private val activity: Activity,
    lifecyclePublisher: LifecyclePublisher,
    private val compositeDisposable: CompositeDisposable)
{
    /**
     * Stays INVALID_SERIES_ID until a load overload runs; the retry handler reads it to choose
     * between reloading and finishing.
     */
    var seriesId = INVALID_SERIES_ID

    init {
        val onErrorRetry = lifecyclePublisher
                .activityResults(ERROR_REQUEST_CODE)
                .toFlowable(BackpressureStrategy.LATEST)

        // The handler ignores the result's content, so every result for ERROR_REQUEST_CODE
        // triggers a reload, whatever ErrorActivity returned.
        compositeDisposable.add(onErrorRetry.subscribeUsing(
                { if (seriesId != INVALID_SERIES_ID) load(seriesId) else activity.finish() },
                { Timber.e(it, "Error retrying to load series detail") }))
    }

    fun load(seriesId: Int) {
        this.seriesId = seriesId
        val details = api.getSeries(seriesId).scheduleInBackground()
        load(details)
    }

    fun load(series: Series) {
        this.seriesId = series.id
        // An already-fetched series skips the series request, but its seasons are still requested
        // in getSeasonSingle.
        val details = Single.just(series)
        load(details)
    }

    private fun load(seriesSingle: Single<Series>) {
        // Seasons are requested only after the series resolves, because they need its id; the Pair
        // carries both to the success handler.
        val seasonsAndSeries = seriesSingle.flatMap { series -> getSeasonSingle(series).map { Pair(it, series) } }
        seasonsAndSeries.subscribeUsing(
                {
                    activity.startActivity(SeriesDetailsActivity.newIntent(activity, it.second, it.first.toList(), null))
                    // Finishing after the start keeps this loading activity out of the back stack.
                    activity.finish()
                },
                {
                    // Network errors get the not-connected message, and any other failure gets the
                    // generic one.
                    activity.startActivityForResult(ErrorActivity.newIntentFromResources(
                            activity,
                            if (it.isNetworkError()) R.string.not_connected else R.string.error_occurred,
                            R.string.please_retry_or_contact_support,
                            R.string.retry), ERROR_REQUEST_CODE)
                }).addTo(compositeDisposable)
    }

    private fun getSeasonSingle(series: Series): Single<MutableList<SeriesSeasonInformation>> {
        return api.getSeasonsForSeries(series.id)
                .scheduleInBackground()
                .flatMap {
                    // concatMapEager runs the season requests concurrently, yet entries are collected
                    // in the order of the seasons list.
                    Observable.fromIterable(it
                    .seasons)
                    .concatMapEager { season ->
                        val episodes = api.getSeason(series.id, season.number, 1).map { season to it }.scheduleInBackground().toObservable()
                        episodes
                    }
                    .collect({ mutableListOf<SeriesSeasonInformation>() }, { collector, seasonList -> collector.add(SeriesSeasonInformation(seasonList.first, seasonList.second)) })
                }
    }

    companion object {
        private const val ERROR_REQUEST_CODE = 4684
        private const val INVALID_SERIES_ID = -1
    }
}
