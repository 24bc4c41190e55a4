/*
 * Forwards home-screen analytics to AnalyticsHelper as one screen view and tile-click events with
 * fixed names. Collection clicks become show events, while series clicks become movie or series
 * events depending on isMovie.
 */
package com.soltanex.android.tv.home

import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.home.HomeAnalytics
import com.tortario.boomerang.common.analytics.Properties.MovieTileClicked
import com.tortario.boomerang.common.analytics.Properties.SeriesTileClicked
import com.tortario.boomerang.common.analytics.Properties.ShowTileClicked
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.Series

class HomeAnalyticsImpl(private val analyticsHelper: AnalyticsHelper) : HomeAnalytics {
    override fun trackHomeScreen() {
        analyticsHelper.trackScreen(screenName())
    }

    override fun screenName(): String {
        return "Homepage"
    }

    override fun showClicked(collection: CollectionData, selectedPosition: Int) {
        analyticsHelper.trackEvent("Show Tile Clicked", ShowTileClicked(collection, selectedPosition))
    }

    override fun seriesOrMovieClicked(series: Series, selectedPosition: Int) {
        // Only the movie event carries the selected position; the series event is built from the
        // series alone.
        if (series.isMovie) {
            analyticsHelper.trackEvent("Movie Tile Clicked", MovieTileClicked(series, selectedPosition))
        } else {
            analyticsHelper.trackEvent("Series Tile Clicked", SeriesTileClicked(series))
        }
    }
}
