/*
 * Implements the search analytics contract by sending events through the injected analytics helper
 * and naming the screen.
 */
package com.soltanex.android.tv.search

import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.search.SearchAnalytics

class SearchAnalyticsImpl(private val analyticsHelper: AnalyticsHelper) : SearchAnalytics {
    /**
     * Sends a fixed event name; the query text is not included.
     */
    override fun trackSearchSubmitted(query: String) {
        analyticsHelper.trackEvent("Search Submitted")
    }

    override fun screenName(): String {
        return "Search"
    }
}
