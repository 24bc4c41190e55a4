/*
 * After injection through its activity's component, the base grid reads the card presenter and
 * masthead from the overriding properties and loads data through loadData. loadData fetches the
 * series' seasons, keeps only the first and pages its episodes into the grid's adapter with
 * LeanbackPaginationHelper, which takes over the selection listener. loadData's subscription and
 * the helper both use the base class's disposables.
 */
package com.tortario.androidtv.series.grid

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import com.ixtedex.common.api.Api5
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.session.UserSessionManager
import com.tortario.androidtv.cardpresenter.CardPresenterConfig
import com.tortario.androidtv.premium.PremiumIntentHelper
import com.tortario.androidtv.series.simple.SimpleSeriesDetailAnalytics
import com.tortario.androidtv.series.simple.SimpleSeriesDetailConfig
import com.tortario.androidtv.ui.LeanbackPaginationHelper
import com.tortario.androidtv.video.TvVideoActivity
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.EpisodeList
import com.tortario.common.api.api5.Series
import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import timber.log.Timber
import javax.inject.Inject

/**
 * The episodes of a single-season series in a paged grid under the series masthead. An episode
 * plays when the user is premium or the episode is free; otherwise the upsell screen opens.
 */
class SeriesEpisodeGridFragment : MastheadGridFragment() {

    @Inject lateinit var series: Series
    @Inject lateinit var collectionData: CollectionData
    @Inject lateinit var seriesDetailConfig: SimpleSeriesDetailConfig
    @Inject lateinit var cardPresenterConfig: CardPresenterConfig
    @Inject lateinit var api5: Api5
    /**
     * This overrides the base property through injection, so it has no value until inject runs.
     */
    @Inject override lateinit var screenSize: Point
    @Inject lateinit var userSessionManager: UserSessionManager
    @Inject lateinit var premiumIntentHelper: PremiumIntentHelper
    @Inject lateinit var simpleSeriesDetailAnalytics: SimpleSeriesDetailAnalytics

    /**
     * This is a getter, not a stored value: each read asks the config again.
     */
    override val cardItemPresenter: Presenter
        get() = cardPresenterConfig.episodePresenter()

    /**
     * Each read asks the config for a new Single.
     */
    override val mastheadBitmap: Single<Bitmap>
        get() = seriesDetailConfig.getMastheadBitmap(activity, series, collectionData)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Injected before super, whose setup reads the presenter and loads the data.
        (activity as SeriesEpisodeGridActivity).getSeriesDetailComponent().inject(this)
        super.onActivityCreated(savedInstanceState)

        // Only Episode clicks react; other items are ignored.
        setOnItemViewClickedListener(OnItemViewClickedListener { _, item, _, _ ->
            if (item is Episode) {
                // Analytics go first in both branches: the click is tracked before playback
                // starts, and the referral is set before the upsell screen opens.
                if (userSessionManager.isUserPremium() || !item.isPremium) {
                    simpleSeriesDetailAnalytics.episodeClicked(item, series)
                    startActivity(TvVideoActivity.newIntent(activity, series, item, simpleSeriesDetailAnalytics.screenName()))
                } else {
                    simpleSeriesDetailAnalytics.setReferral(series)
                    startActivity(premiumIntentHelper.createIntent(activity))
                }
            }
        })
    }

    override fun loadData(episodeAdapter: ArrayObjectAdapter) {
        api5.getSeasonsForSeries(series.id)
                .scheduleInBackground()
                .subscribe({ response ->
                    response.seasons.firstOrNull()?.let { season ->
                        val paginationHelper = LeanbackPaginationHelper(
                                Function<Int, Single<EpisodeList>> { page -> api5.getSeason(series.id, season.number, page) },
                                Function<EpisodeList, Boolean> { it.count < it.totalCount },
                                BiConsumer<EpisodeList, Int> { episodes, _ -> episodeAdapter.addAll(episodeAdapter.size(), episodes.episodes.toList()) },
                                BiConsumer<Throwable, Int> { error, _ -> Timber.e(error, "Error loading episodes for series") },
                                disposables,
                                episodeAdapter)
                        // Selection events are handed to the helper from here on; before this
                        // point the grid has no selection listener from this class.
                        setOnItemViewSelectedListener(paginationHelper.onItemViewSelectedListener)
                        paginationHelper.start()
                    }
                }, { Timber.e(it, "Error loading seasons for series") })
                .let { disposables.add(it) }
    }
}
