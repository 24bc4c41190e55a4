/*
 * Declares the analytics hooks for a series detail screen: its screen name, screen tracking,
 * episode clicks and referral.
 */
package com.tortario.androidtv.series.simple

import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series

interface SimpleSeriesDetailAnalytics {
    fun screenName(): String
    fun trackSeriesDetailScreen()
    fun episodeClicked(episode: Episode, series: Series)
    fun setReferral(series: Series)
}
