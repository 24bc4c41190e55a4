package com.tortario.androidtv.analytics

/**
 * What a screen reports with a card click: the page it happened on, the item shown by the page,
 * and the row (collection) the card sits in.
 */
data class TvAnalyticsTrackingData(
        val pageType: String,
        val itemTitle: String? = null,
        val itemType: String? = null,
        val itemID: String? = null,
        val feed: String? = null,
        val collection_title: String? = null,
        val asset_ratio: String? = null,
        val extraRowId: String? = null,
        val extraRowName: String? = null,
        val rowType: String? = null)
