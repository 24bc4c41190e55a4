/*
 * Reports the home screen view and show, series or movie clicks with their selected position.
 */
package com.tortario.androidtv.home

import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.Series

interface HomeAnalytics {
    fun trackHomeScreen()
    fun screenName(): String
    fun showClicked(collection: CollectionData, selectedPosition: Int)
    fun seriesOrMovieClicked(series: Series, selectedPosition: Int)
}
