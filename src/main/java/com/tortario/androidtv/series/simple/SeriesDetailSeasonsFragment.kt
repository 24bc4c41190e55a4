/*
 * Shows the injected series as one horizontal row of episode cards per season, or hands off to the
 * episode grid screen when the series has one season or none. loadData fetches the season list,
 * then builds a ContentViewsAdapter and LeanbackPaginationHelper for each season. Each helper
 * loads pages through api5.getSeason, appends them with EpisodeListConsumer, and keeps loading
 * while IncompleteEpisodeFilter returns true. All subscriptions go into the shared disposable.
 * Clicks on episodes lead to playback or to the premium upsell, depending on the user's session.
 */
package com.tortario.androidtv.series.simple

import android.graphics.Bitmap
import android.os.Bundle
import androidx.leanback.widget.BaseOnItemViewClickedListener
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import com.ixtedex.common.api.Api5
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.rx2.subscribeUsing
import com.ixtedex.common.session.UserSessionManager
import com.tortario.androidtv.R
import com.tortario.androidtv.adapters.ContentViewsAdapter
import com.tortario.androidtv.cardpresenter.CardPresenterConfig
import com.tortario.androidtv.error.ErrorActivity
import com.tortario.androidtv.explore.ExploreFragment
import com.tortario.androidtv.premium.PremiumIntentHelper
import com.tortario.androidtv.series.grid.SeriesEpisodeGridActivity
import com.tortario.androidtv.ui.LeanbackPaginationHelper
import com.tortario.androidtv.video.TvVideoActivity
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.EpisodeList
import com.tortario.common.api.api5.Season
import com.tortario.common.api.api5.Series
import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class SeriesDetailSeasonsFragment : ExploreFragment() {

    @Inject
    lateinit var series: Series
    @Inject
    lateinit var collectionData: CollectionData
    @Inject
    lateinit var seasonNumber: Integer
    @Inject
    lateinit var seriesDetailConfig: SimpleSeriesDetailConfig
    @Inject
    lateinit var cardPresenterConfig: CardPresenterConfig
    @Inject
    lateinit var api5: Api5
    @Inject
    lateinit var userSessionManager: UserSessionManager
    @Inject
    lateinit var premiumIntentHelper: PremiumIntentHelper
    @Inject
    lateinit var simpleSeriesDetailAnalytics: SimpleSeriesDetailAnalytics

    /**
     * Fetches seasons on a background scheduler. A response with at most one season redirects
     * instead of building rows, and a failure opens the error screen.
     */
    override fun loadData() {
        val seasonsObservable = api5
                .getSeasonsForSeries(series.id)
                .scheduleInBackground()
                .subscribeUsing(
                        onSuccess = { seasonsResponse ->
                            if (seasonsResponse.seasons.size <= 1) {
                                // Copying the nullable activity into a local val lets it be
                                // smart-cast once. It is null when the fragment is detached, and
                                // then nothing happens.
                                val activity = activity
                                if (activity != null) {
                                    startActivity(
                                            SeriesEpisodeGridActivity
                                                    .newIntent(activity, series, collectionData)
                                    )
                                    // Finishing this activity leaves the grid screen in its place
                                    // rather than on top of an empty seasons screen.
                                    activity.finish()
                                }
                                // Returns before any rows are built or any selection is made, so a
                                // single-season series never gets a row.
                                return@subscribeUsing
                            }
                            seasonsResponse.seasons.forEach {
                                buildPaginationHelperForSeason(it)
                            }
                            if (seasonNumber > Integer.valueOf(0)) {
                                setSelectedPosition(seasonNumber as Int, true)
                            }
                        },
                        onError = { error ->
                            val activity = activity
                            if (activity != null) {
                                // The error screen is launched for a result under request code
                                // 122, with fixed resource strings for the title, message and
                                // button.
                                startActivityForResult(
                                        ErrorActivity.newIntentFromResources(
                                                activity,
                                                R.string.error_loading_episodes,
                                                R.string.please_retry_or_contact_support,
                                                R.string.retry
                                        ),
                                        122
                                )
                            }
                        }
                )
        // Adding the subscription to the fragment's composite disposable means it is disposed
        // together with the pagination requests.
        seasonsObservable.addTo(disposable)
    }

    /**
     * Each season gets its own adapter and helper. The lambdas capture season.number, so every row
     * requests only its own season's pages.
     */
    private fun buildPaginationHelperForSeason(season: Season) {
        val adapter = ContentViewsAdapter(cardPresenterConfig.getPresenter())
        val paginationHelper = LeanbackPaginationHelper(
                loadFunction = Function<Int, Single<EpisodeList>> { page -> api5.getSeason(series.id, season.number, page) },
                loadMoreCheckFunction = IncompleteEpisodeFilter,
                dataLoadedConsumer = EpisodeListConsumer(adapter),
                errorConsumer = BiConsumer<Throwable, Int> { error, page ->
                    Timber.e(error, "Error loading episodes for series")
                    // The removal call runs only when page 1 fails. Failures on later pages are
                    // only logged, and episodes already loaded stay in the row.
                    if (page == 1) {
                        rowsAdapter.remove(adapter)
                    }
                },
                compositeDisposable = disposable,
                adapter = adapter
        )
        // The row title comes from the config, using the resources and the season number.
        val headerRow = ListRow(HeaderItem(seriesDetailConfig.getSeasonRowTitle(resources, season.number)), adapter)
        addListRow(headerRow, paginationHelper)
    }

    /**
     * Dependency injection runs before super.onActivityCreated, so the lateinit fields are already
     * set during that call and everything after it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        (requireActivity() as SimpleSeriesDetailSeasonsActivity).getSeriesDetailComponent().inject(this)

        super.onActivityCreated(savedInstanceState)

        // If the activity is finishing, for example after the single-season redirect, no click
        // listener is installed.
        if (requireActivity().isFinishing) {
            return
        }

        onItemViewClickedListener = object : BaseOnItemViewClickedListener<Any> {
            override fun onItemClicked(itemViewHolder: Presenter.ViewHolder?,
                                       item: Any,
                                       rowViewHolder: RowPresenter.ViewHolder?,
                                       row: Any) {
                val activity = activity

                if (activity != null) {
                    // Only Episode items are handled. Any other item type throws
                    // IllegalStateException.
                    when (item) {
                        is Episode -> {
                            // An episode plays if the user is premium or the episode is not
                            // premium. For example, a non-premium user with a non-premium episode
                            // plays it, while a premium episode for that user goes to the upsell
                            // branch.
                            if (userSessionManager.isUserPremium() || !item.isPremium) {
                                simpleSeriesDetailAnalytics.episodeClicked(item, series)
                                startActivity(
                                        TvVideoActivity
                                                .newIntent(
                                                        activity,
                                                        series,
                                                        item,
                                                        simpleSeriesDetailAnalytics.screenName()
                                                )
                                )
                            } else {
                                // Premium episode for a non-premium user: open the upsell screen
                                simpleSeriesDetailAnalytics.setReferral(series)
                                // The referral is recorded before the premium screen opens, so
                                // analytics can tie the upsell to this series.
                                startActivity(
                                        premiumIntentHelper
                                                .createIntent(activity)
                                )
                            }
                        }
                        else -> throw IllegalStateException("item type not supported")
                    }
                }
            }
        }
    }

    /**
     * The masthead bitmap is built by the config from the current context, the series and its
     * collection data.
     */
    override fun getMastheadBitmap(): Single<Bitmap> {
        return seriesDetailConfig.getMastheadBitmap(requireContext(), series, collectionData)
    }

    /**
     * Filter for the pagination helper: true while the episode list's count is below its total
     */
    private object IncompleteEpisodeFilter : Function<EpisodeList, Boolean> {
        override fun apply(data: EpisodeList): Boolean {
            // For example, count 20 and totalCount 45 returns true, so the helper keeps loading.
            // Equal counts return false and stop it.
            return data.count < data.totalCount
        }
    }

    /**
     * Consumer for the pagination helper that appends the returned episodes to the associated
     * ContentViewsAdapter
     */
    private class EpisodeListConsumer(private val adapter: ContentViewsAdapter) : BiConsumer<EpisodeList, Int> {
        override fun accept(data: EpisodeList, page: Int) {
            // New episodes are inserted at the current end, so a second page follows the first.
            // Page order is up to the helper that calls this.
            adapter.addAll(adapter.size(), data.episodes.toList())
            // The changed range starts at 0 and covers every item. For example, with 20 existing
            // items and 20 added, items 0 to 39 are reported as changed.
            adapter.notifyItemRangeChanged(0, adapter.size())
        }
    }
}
