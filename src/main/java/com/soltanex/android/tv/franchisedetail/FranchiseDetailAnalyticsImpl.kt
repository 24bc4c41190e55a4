/*
 * Reports show-page analytics: the screen view uses the name from screenName, and a movie tile
 * click sends an event with the clicked series and its position.
 */
package com.soltanex.android.tv.franchisedetail

import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.franchise.FranchiseDetailAnalytics
import com.tortario.boomerang.common.analytics.Properties
import com.tortario.common.api.api5.Series

class FranchiseDetailAnalyticsImpl(private val analyticsHelper: AnalyticsHelper) : FranchiseDetailAnalytics {

    override fun screenName(): String = "Show Page"

    override fun trackFranchiseDetailScreen() {
        analyticsHelper.trackScreen(screenName())
    }

    override fun movieClicked(series: Series, selectedPosition: Int) {
        analyticsHelper.trackEvent("Movie Tile Clicked", Properties.MovieTileClicked(series, selectedPosition))
    }
}
