/*
 * Every method has an empty default body, so an implementation overrides only the card types it
 * reports and clicks on the rest are ignored.
 */
package com.tortario.androidtv.cardpresenter

import android.content.Context
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Season
import com.tortario.common.api.api5.Series
import com.tortario.common.api.comics.model.ComicBook
import com.tortario.common.api.comics.model.ComicSeries

/**
 * Told after CardClickedConfig has handled a click; a screen overrides what it reports.
 */
interface CardClickedAnalyticsCallback {
    fun collectionClicked(context: Context, collection: CollectionData) {}
    fun seriesClicked(context: Context, series: Series) {}
    fun seasonClicked(context: Context, season: Season) {}
    fun comicClicked(context: Context, comicBook: ComicBook) {}
    fun comicSeriesClicked(context: Context, comicSeries: ComicSeries) {}
    fun episodeClicked(context: Context, episode: Episode) {}
}
