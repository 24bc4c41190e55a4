/*
 * Declares the analytics hooks a view-all screen calls: series and episode clicks, screen tracking
 * and screen naming.
 */
package com.tortario.androidtv.viewall

import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series

interface ViewAllAnalytics {

    fun movieClicked(series: Series, selectedPosition: Int)
    fun episodeClicked(episode: Episode)
    fun trackViewAllScreen(collectionTitle: String, collectionType: String? = null)
    fun screenName(title: String): String
}
