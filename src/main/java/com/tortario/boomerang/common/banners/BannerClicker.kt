package com.tortario.boomerang.common.banners

import android.content.Context
import com.tortario.common.api.banner.BannerItem

/**
 * What a banner click opens, one method a banner type; BannerClickHelper picks the method.
 */
interface BannerClicker {
    fun playEpisode(context: Context, seriesId: Int, episodeNumber: Int)
    fun loadFranchiseDetail(context: Context, franchiseId: String)
    fun loadPlaylistDetail(context: Context, playlistId: String)
    fun loadSeriesDetail(context: Context, seriesId: Int, seasonNumber: Int?)
    fun loadMarketingBanner(context: Context, url: String)
    fun loadUpsell(context: Context)
    fun fallbackProcedure(context: Context, bannerItem: BannerItem)
}
