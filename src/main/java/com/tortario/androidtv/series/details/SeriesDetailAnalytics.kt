/*
 * Analytics hook for series details whose only method defaults to a no-op, which notImplemented
 * relies on.
 */
package com.tortario.androidtv.series.details

interface SeriesDetailAnalytics {
    companion object {
        fun notImplemented(): SeriesDetailAnalytics = object : SeriesDetailAnalytics {

        }
    }

    fun screen(isMovieDetail: Boolean, assetId: String?, assetName: String?) {}
}
