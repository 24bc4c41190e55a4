/*
 * attach builds the whole page once from the series and the seasons in the activity's intent,
 * hands the adapter to the fragment and installs the click listener. detach removes the listener
 * and drops the fragment reference. Until detach runs, the presenter holds the fragment it was
 * given.
 */
package com.tortario.androidtv.series.details

import android.app.Activity
import androidx.leanback.widget.AbstractDetailsDescriptionPresenter
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.DetailsOverviewRow
import androidx.leanback.widget.FullWidthDetailsOverviewRowPresenter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import com.ixtedex.common.session.UserSessionManager
import com.tortario.androidtv.R
import com.tortario.androidtv.cardpresenter.CardClickedConfig
import com.tortario.androidtv.premium.PremiumIntentHelper
import com.tortario.androidtv.series.details.load.SeriesDetailConfig
import com.tortario.androidtv.video.TvVideoActivity
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series

/**
 * Fills the details page: the series overview, then one row per season in season order. An episode
 * plays when the user is premium or the episode is free; otherwise the upsell screen opens. Other
 * cards go through the click routing.
 */
class SeriesDetailsPresenter(private val series: Series,
                             private val activity: Activity,
                             private val seriesDetailConfig: SeriesDetailConfig,
                             private val cardClickedConfig: CardClickedConfig,
                             private val userSessionManager: UserSessionManager,
                             private val premiumIntentHelper: PremiumIntentHelper) {

    private var fragment: SeriesDetailsFragment? = null

    fun attach(fragment: SeriesDetailsFragment) {
        this.fragment = fragment
        // The overview row uses a full-width presenter whose description shows only the series
        // title; season rows use a plain ListRowPresenter.
        val rowPresenters = ClassPresenterSelector()
                .addClassPresenter(DetailsOverviewRow::class.java, FullWidthDetailsOverviewRowPresenter(DescriptionPresenter()))
                .addClassPresenter(ListRow::class.java, ListRowPresenter())
        val rows = ArrayObjectAdapter(rowPresenters)
        // This row must hold a Series, since DescriptionPresenter casts its item to one.
        rows.add(DetailsOverviewRow(series))
        // Season numbers 3, 1, 2 in the intent become rows 1, 2, 3; equal numbers keep their
        // intent order.
        SeriesDetailsActivity.seasons(activity.intent).sortedBy { it.season.number }.forEach { info ->
            val cardPresenters = ClassPresenterSelector()
            // The config adds its episode card presenter to this row's empty selector before the
            // adapter is built on it.
            seriesDetailConfig.getEpisodeCardPresenter(activity, series, info.season, cardPresenters)
            val episodes = ArrayObjectAdapter(cardPresenters)
            // Only the episodes carried in the intent are shown; nothing here loads further pages.
            episodes.addAll(0, info.episodes.episodes.toList())
            rows.add(ListRow(HeaderItem(activity.getString(R.string.season_number, info.season.number)), episodes))
        }
        fragment.adapter = rows
        fragment.onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            if (item is Episode) {
                // A premium user plays any episode; a non-premium user plays only episodes whose
                // isPremium is false.
                if (userSessionManager.isUserPremium() || !item.isPremium) {
                    activity.startActivity(TvVideoActivity.newIntent(activity, series, item))
                } else {
                    activity.startActivity(premiumIntentHelper.createIntent(activity))
                }
            } else if (item != null) {
                cardClickedConfig.itemClicked(activity, item, null)
            }
        }
    }

    fun detach() {
        // The ?. lets detach run before attach, or twice, without failing.
        fragment?.onItemViewClickedListener = null
        fragment = null
    }

    private class DescriptionPresenter : AbstractDetailsDescriptionPresenter() {
        override fun onBindDescription(viewHolder: ViewHolder, item: Any) {
            viewHolder.title.text = (item as Series).title
        }
    }
}
