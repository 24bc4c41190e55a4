package com.tortario.boomerang.common.banners

import com.google.gson.Gson
import com.ixtedex.common.application.AppConfig
import com.ixtedex.common.session.UserSessionManager
import com.tortario.common.api.banner.BannerContent
import com.tortario.common.api.banner.BannerItem
import com.tortario.common.api.banner.BannerList

/**
 * Reads the banners out of the homepage banner collection; a premium user gets no upsell banner.
 */
class BannerHelper(private val appConfig: AppConfig, private val userSessionManager: UserSessionManager) {

    fun toBannerItems(bannerList: BannerList): List<BannerItem> = bannerList.values
            .mapNotNull { it.item?.let { item -> BannerItem(Gson().fromJson(item, BannerContent::class.java)) } }
            .filter { !(userSessionManager.isUserPremium() && it.content.contentType == BannerContent.ContentType.UPSELL.value) }
}
