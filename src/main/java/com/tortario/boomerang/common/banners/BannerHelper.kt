package com.tortario.boomerang.common.banners

import com.ixtedex.common.application.AppConfig
import com.ixtedex.common.session.UserSessionManager
import com.tortario.common.api.banner.BannerContent
import com.tortario.common.api.banner.BannerItem
import com.tortario.common.api.banner.BannerList

/**
 * Turns the homepage banner list into the banners to show: a premium user gets no upsell banner.
 */
class BannerHelper(private val appConfig: AppConfig, private val userSessionManager: UserSessionManager) {

    fun toBannerItems(bannerList: BannerList): List<BannerItem> = bannerList.items.filter {
        !(userSessionManager.isUserPremium() && it.content.contentType == BannerContent.ContentType.UPSELL.value)
    }
}
