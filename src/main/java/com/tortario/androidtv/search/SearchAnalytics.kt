/*
 * Reports each submitted query and names the search screen for tracking.
 */
package com.tortario.androidtv.search

interface SearchAnalytics {
    fun trackSearchSubmitted(query: String)
    fun screenName(): String
}
