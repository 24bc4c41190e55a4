package com.tortario.boomerang.common.banners

import android.content.Context
import com.tortario.analytics.AnalyticsHelper
import com.tortario.boomerang.common.analytics.Properties
import com.tortario.common.api.banner.BannerContent
import com.tortario.common.api.banner.BannerItem
import util.log.Logger

class BannerClickHelper(val analyticsHelper: AnalyticsHelper) {
    fun clickBanner(context: Context, bannerItem: BannerItem, bannerClicker: BannerClicker) {
        try {
            val content = bannerItem.content
            // Null id or type throws here and is caught below, falling back to clickDefault.
            val contentId = content.contentId ?: throw IllegalStateException("Banner contentId cannot be null")
            val contentType = content.contentType ?: throw IllegalStateException("Banner contentType cannot be null")
            // Tracked before parsing, so a click that falls back to clickDefault is still counted.
            analyticsHelper.trackEvent("Banner Clicked", Properties.BannerClicked(contentId))
            when (contentType) {
                BannerContent.ContentType.EPISODE.value -> {
                    // An episode id holds two dot-separated ints, e.g. "12.3" gives
                    // clickEpisode(12, 3); fewer parts or non-numeric text throws.
                    val data = formatId(contentId, false).split(".").map { it.toInt() }
                    bannerClicker.clickEpisode(context, data[0], data[1])
                }
                BannerContent.ContentType.FRANCHISE.value -> {
                    bannerClicker.clickFranchise(context, formatId(contentId, true))
                }
                BannerContent.ContentType.PLAYLIST.value -> {
                    bannerClicker.clickPlaylist(context, formatId(contentId, true))
                }
                BannerContent.ContentType.SERIES.value -> {
                    bannerClicker.clickSeries(context, formatId(contentId, false).toInt(), content.title)
                }
                BannerContent.ContentType.MARKETING.value -> {
                    val url = content.url
                    if (url != null) {
                        bannerClicker.clickMarketing(context, url)
                    } else {
                        bannerClicker.clickDefault(context, bannerItem)
                    }
                }
                BannerContent.ContentType.UPSELL.value -> {
                    bannerClicker.clickUpsell(context)
                }
                else -> bannerClicker.clickDefault(context, bannerItem)
            }
        } catch (e: NumberFormatException) {
            Logger.warn(e, "contentId does not match form expected")
            bannerClicker.clickDefault(context, bannerItem)
        } catch (e: IndexOutOfBoundsException) {
            Logger.warn(e, "contentId does not match form expected")
            bannerClicker.clickDefault(context, bannerItem)
        } catch (e: IllegalStateException) {
            Logger.warn(e, "Banner Metadata is malformed")
            bannerClicker.clickDefault(context, bannerItem)
        }
    }

    fun formatId(id: String, isCollection: Boolean): String {
        return if (isCollection) {
            // An empty id throws StringIndexOutOfBoundsException, which the
            // IndexOutOfBoundsException handler catches.
            if (id[0] == 'c') {
                // Collections need the "c" prefix; "42" becomes "c42", "c42" stays as is.
                id
            } else {
                "c$id"
            }
        } else {
            if (id[0] == 'c') {
                id.substring(1, id.lastIndex)
            } else {
                id
            }
        }

    }
}
