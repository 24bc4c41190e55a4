/*
 * Reports series-page analytics: the screen view, episode tile clicks and a Referral for the page.
 * The Referral is written to the referral property of ReferralHelper, and it reuses screenName()
 * so that it names the same page.
 */
package com.soltanex.android.tv.seriesdetail

import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.series.simple.SimpleSeriesDetailAnalytics
import com.tortario.boomerang.common.analytics.Properties
import com.tortario.boomerang.common.analytics.Referral
import com.tortario.boomerang.common.analytics.ReferralHelper
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series

class SimpleSeriesDetailAnalyticsImpl(
        private val analyticsHelper: AnalyticsHelper,
        private val referralHelper: ReferralHelper
) : SimpleSeriesDetailAnalytics {
    override fun screenName(): String = "Series Page"

    override fun setReferral(series: Series) {
        // Replaces any referral already stored on the helper, using this series' id and episode
        // count.
        referralHelper.referral = Referral.builder()
                .screenName(screenName())
                .seriesId(series.id)
                .episodeCount(Integer.valueOf(series.episodeCount))
                .build()
    }

    override fun trackSeriesDetailScreen() {
        // This literal repeats the value of screenName(), so change both together.
        analyticsHelper.trackScreen("Series Page")
    }

    override fun episodeClicked(episode: Episode, series: Series) {
        // Only the episode goes into the event properties.
        analyticsHelper.track("Episode Tile Clicked", Properties.EpisodeTile(episode))
    }
}
