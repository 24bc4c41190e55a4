/*
 * Routes a clicked row item to a screen based on its runtime type. itemClicked tests the item
 * against each model class in turn and calls the matching open handler. For most types it then
 * reports the click to an optional analytics callback. Handlers mostly start an Activity built by
 * that screen's newIntent from the given Context. The collection slug, collection uuid and screen
 * name are mutable state set through the setters. episodeClicked forwards them to the video
 * screen, so they should be set before a click, and subclasses override handlers to change where a
 * click leads.
 */
package com.tortario.androidtv.cardpresenter

import android.content.Context
import com.ixtedex.common.models.api5.UserHistoryEpisode
import com.ixtedex.common.view.Toaster
import com.tortario.androidtv.analytics.TvAnalyticsTrackingData
import com.tortario.androidtv.franchise.LoadFranchiseDetailActivity
import com.tortario.androidtv.series.details.load.LoadSeriesDetailActivity
import com.tortario.androidtv.video.TvVideoActivity
import com.tortario.androidtv.viewall.ViewAllActivity
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Season
import com.tortario.common.api.api5.Series
import com.tortario.common.api.comics.model.ComicBook
import com.tortario.common.api.comics.model.ComicSeries
import com.tortario.common.api.comics.model.history.ComicBookHistory

/**
 * Default behaviour when a card in a Row is clicked
 */
open class CardClickedConfig {

  companion object {
    /**
     * Compared against collection.collectionType to choose between the franchise detail screen and
     * the generic view-all screen.
     */
    private const val COLLECTION_FRANCHISE_TYPE = "franchise"
  }

  /**
   * Internal so other code in the module, including subclasses, can read the current collection
   * context. In this class only episodeClicked reads these and screenName.
   */
  internal var currentCollectionSlug: String? = null
  internal var currentCollectionUuid: String? = null
  private var screenName: String? = null

  fun setCollectionSlug(collectionSlug: String?) {
    currentCollectionSlug = collectionSlug
  }

  fun setCollectionUuid(collectionUuid: String?) {
    currentCollectionUuid = collectionUuid
  }

  fun setScreenName(screenName: String?) {
    this.screenName = screenName
  }

  open fun collectionClicked(context: Context, collection: CollectionData, trackingData: TvAnalyticsTrackingData?) {
    // The constant is on the left, and Kotlin's == is null-safe. Any collectionType other than
    // exactly "franchise", including null, therefore opens ViewAllActivity.
    if (COLLECTION_FRANCHISE_TYPE == collection.collectionType) {
      context.startActivity(LoadFranchiseDetailActivity.newIntent(context, collection))
    } else {
      context.startActivity(ViewAllActivity.newIntent(context, collection))
    }
  }

  open fun episodeClicked(context: Context, episode: Episode, trackingData: TvAnalyticsTrackingData?) {
    // Passes whatever screen name, slug and uuid were last set, each possibly null, so playback
    // carries the collection it was started from.
    context.startActivity(TvVideoActivity.newIntent(context, episode.seriesId, episode.id,
        screenName, currentCollectionSlug, currentCollectionUuid))
  }

  open fun seriesClicked(context: Context, series: Series, trackingData: TvAnalyticsTrackingData?) {
    context.startActivity(LoadSeriesDetailActivity.newIntent(context, series))
  }

  open fun seasonClicked(context: Context, season: Season, trackingData: TvAnalyticsTrackingData?) {
    // A season opens its parent series' detail screen, the same destination as seriesClicked.
    context.startActivity(LoadSeriesDetailActivity.newIntent(context, season.series!!))
  }

  open fun comicClicked(context: Context, comicBook: ComicBook, trackingData: TvAnalyticsTrackingData?) {
    throw IllegalStateException("Comic Books not supported")
  }

  open fun comicSeriesClicked(context: Context, comicSeries: ComicSeries, trackingData: TvAnalyticsTrackingData?) {
    Toaster.showToast(context, "TODO Comic Series clicked!")
  }

  open fun episodeHistoryClicked(context: Context, userHistoryEpisode: UserHistoryEpisode, trackingData: TvAnalyticsTrackingData?) {
    // History entries are launched by series id and episode number rather than episode id, and
    // without screen or collection context.
    context.startActivity(TvVideoActivity.newIntent(context, userHistoryEpisode.seriesId, userHistoryEpisode.episodeNumber))
  }

  open fun comicHistoryClicked(context: Context, comicHistory: ComicBookHistory, trackingData: TvAnalyticsTrackingData?) {
    throw IllegalStateException("Comicbook history not supported")
  }

  open fun otherTypeClicked(context: Context, item: Any, trackingData: TvAnalyticsTrackingData?) {
    throw IllegalStateException("Cannot click on type ${item.javaClass.simpleName}")
  }


  /**
   * Dispatches the clicked item to the handler for its type and reports it to the optional analytics callback
   */
  fun itemClicked(context: Context, item: Any, trackingData: TvAnalyticsTrackingData?, analyticsCallback: CardClickedAnalyticsCallback? = null) {
    // Checks run top to bottom and the first matching type wins. Each handler runs before the
    // analytics callback, so a handler that throws means the callback is never called. History
    // items and unmatched types never reach the callback.
    if (item is CollectionData) {
      collectionClicked(context, item, trackingData)
      analyticsCallback?.collectionClicked(context, item)
    } else if (item is Series) {
      seriesClicked(context, item, trackingData)
      analyticsCallback?.seriesClicked(context, item)
    } else if (item is Season) {
      seasonClicked(context, item, trackingData)
      analyticsCallback?.seasonClicked(context, item)
    } else if (item is ComicBook) {
      comicClicked(context, item, trackingData)
      analyticsCallback?.comicClicked(context, item)
    } else if (item is ComicSeries) {
      comicSeriesClicked(context, item, trackingData)
      analyticsCallback?.comicSeriesClicked(context, item)
    } else if (item is Episode) {
      episodeClicked(context, item, trackingData)
      analyticsCallback?.episodeClicked(context, item)
    } else if (item is UserHistoryEpisode) {
      episodeHistoryClicked(context, item, trackingData)
    } else if (item is ComicBookHistory) {
      comicHistoryClicked(context, item, trackingData)
    } else {
      // Any type not listed above lands here, and the default otherTypeClicked throws
      // IllegalStateException naming the class.
      otherTypeClicked(context, item, trackingData)
    }

  }
}
