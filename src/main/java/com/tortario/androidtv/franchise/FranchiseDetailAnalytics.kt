/*
 * Reports the franchise detail screen's view and its movie clicks by position.
 */
package com.tortario.androidtv.franchise

import com.tortario.common.api.api5.Series

interface FranchiseDetailAnalytics {
    fun screenName(): String
    fun trackFranchiseDetailScreen()
    fun movieClicked(series: Series, selectedPosition: Int)
}
