/*
 * Turns a clicked banner into a navigation call on a BannerClicker, choosing the target by content
 * type and normalising the id. Each click that has both an id and a type is tracked before
 * routing. Malformed ids or metadata are logged and sent to the clicker's fallbackProcedure
 * instead of thrown. An unknown type, or a marketing banner with no url, goes to fallbackProcedure
 * as well.
 */
package com.tortario.boomerang.common.banners

import android.content.Context
import com.tortario.analytics.AnalyticsHelper
import com.tortario.boomerang.common.analytics.Properties
import com.tortario.common.api.banner.BannerContent
import com.tortario.common.api.banner.BannerItem
import timber.log.Timber

class BannerClickHelper(val analyticsHelper: AnalyticsHelper) {
    /**
     * Exceptions of the three caught types end in fallbackProcedure, even when a clicker method
     * raises them itself. Any other exception reaches the caller.
     */
    fun clickBanner(context: Context, bannerItem: BannerItem, bannerClicker: BannerClicker) {
        try {
            val content = bannerItem.content
            // Null id or type throws here and is caught below, falling back to fallbackProcedure.
            val contentId = content.contentId ?: throw IllegalStateException("Banner contentId cannot be null")
            val contentType = content.contentType ?: throw IllegalStateException("Banner contentType cannot be null")
            // Tracked before parsing, so a click that falls back to fallbackProcedure is still counted.
            analyticsHelper.trackEvent("Banner Clicked", Properties.BannerClicked(contentId))
            when (contentType) {
                BannerContent.ContentType.EPISODE.value -> {
                    // An episode id holds two dot-separated ints, e.g. "12.3" gives
                    // playEpisode(12, 3); fewer parts or non-numeric text throws.
                    val data = formatId(contentId, false).split(".").map { it.toInt() }
                    // Only the first two parts are used, so "12.3.4" also gives playEpisode(12,
                    // 3).
                    bannerClicker.playEpisode(context, data[0], data[1])
                }
                BannerContent.ContentType.FRANCHISE.value -> {
                    // Franchise and playlist ids keep or gain the c prefix, so "42" becomes "c42".
                    // Episode and series ids lose it before parsing.
                    bannerClicker.loadFranchiseDetail(context, formatId(contentId, true))
                }
                BannerContent.ContentType.PLAYLIST.value -> {
                    bannerClicker.loadPlaylistDetail(context, formatId(contentId, true))
                }
                BannerContent.ContentType.SERIES.value -> {
                    // A series banner names no season.
                    bannerClicker.loadSeriesDetail(context, formatId(contentId, false).toInt(), null)
                }
                BannerContent.ContentType.MARKETING.value -> {
                    val url = content.url
                    if (url != null) {
                        bannerClicker.loadMarketingBanner(context, url)
                    } else {
                        bannerClicker.fallbackProcedure(context, bannerItem)
                    }
                }
                BannerContent.ContentType.UPSELL.value -> {
                    bannerClicker.loadUpsell(context)
                }
                else -> bannerClicker.fallbackProcedure(context, bannerItem)
            }
        } catch (e: NumberFormatException) {
            Timber.w(e, "contentId does not match form expected")
            bannerClicker.fallbackProcedure(context, bannerItem)
        } catch (e: IndexOutOfBoundsException) {
            Timber.w(e, "contentId does not match form expected")
            bannerClicker.fallbackProcedure(context, bannerItem)
        } catch (e: IllegalStateException) {
            Timber.w(e, "Banner Metadata is malformed")
            bannerClicker.fallbackProcedure(context, bannerItem)
        }
    }

    /**
     * Normalises ids around a leading lowercase c. Collection ids must carry it, and numeric ids
     * must not. Only the first character is checked.
     */
    fun formatId(id: String, isCollection: Boolean): String {
        return if (isCollection) {
            // An empty id throws StringIndexOutOfBoundsException here. clickBanner catches it as
            // an IndexOutOfBoundsException and falls back.
            if (id[0] == 'c') {
                id
            } else {
                "c$id"
            }
        } else {
            // Drops only the "c" prefix: "c42" gives "42".
            if (id[0] == 'c') {
                id.substring(1)
            } else {
                id
            }
        }

    }
}
