/*
 * Turns view-all screen views and tile clicks into analytics helper calls. Screen views are
 * tracked under the name chosen by screenName. Episode and movie clicks send named events with
 * property objects built from the episode, or from the series and the tile position.
 */
package com.soltanex.android.tv.viewall

import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.viewall.ViewAllAnalytics
import com.tortario.boomerang.common.analytics.Properties
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series

class ViewAllAnalyticsImpl(private val analyticsHelper: AnalyticsHelper): ViewAllAnalytics {
    override fun trackViewAllScreen(collectionTitle: String, collectionType: String?) {
        analyticsHelper.trackScreen(screenName(collectionTitle))
    }

    /**
     * The three "All …" titles are passed through unchanged; any other title, such as a single
     * playlist's name, is reported as "Playlist Page".
     */
    override fun screenName(title: String): String = when (title) {
        "All Movies" -> "All Movies"
        "All Shows" -> "All Shows"
        "All Playlists" -> "All Playlists"
        else -> "Playlist Page"
    }

    override fun episodeClicked(episode: Episode) {
        analyticsHelper.trackEvent("Episode Tile Clicked", Properties.EpisodeTile(episode))
    }

    override fun movieClicked(series: Series, selectedPosition: Int) {
        analyticsHelper.trackEvent("Movie Tile Clicked", Properties.MovieTileClicked(series, selectedPosition))
    }
}
