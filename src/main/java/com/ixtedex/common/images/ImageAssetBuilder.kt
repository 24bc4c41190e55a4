/*
 * Builds image URLs for series art, episode stills and banners, starting from the configured image
 * base URL. Each public method composes a path under art-series, art-episodes or art-banners, adds
 * the optional suffix from languageSuffix, and then adds an extension. Series and banners take the
 * extension from ArtSize, while episodes always use .jpg.
 */
package com.ixtedex.common.images

import com.ixtedex.common.application.AppConfig
import com.tortario.common.locale.Language
import java.util.Locale
import java.util.regex.Pattern

class ImageAssetBuilder(
        private val appConfig: AppConfig) {

    fun box(seriesId: Int): String {
        return getSeriesUrl(ArtSize.BOX, seriesId)
    }

    fun episode(seriesId: Int, episodeNumber: Int): String {
        val postFixStr = languageSuffix()
        // For example, seriesId 12 and episode 3 with no suffix give base/art-episodes/12/3.jpg.
        val str = "${appConfig.getImageBaseUrl()}/art-episodes/$seriesId/$episodeNumber$postFixStr"
        val ext = ".jpg"
        return str + ext
    }

    fun bannerMedium(bannerId: String): String {
        return getBannerUrl(bannerId, "md")
    }


    /**
     * Gets a series image.

     * @param artSize the size of the image
     * *
     * @param id the id of the series
     * *
     *
     * @return the series image url
     */
    private fun getSeriesUrl(artSize: ArtSize, id: Int): String {
        val postFix =  languageSuffix()
        // For example, HERO_HD with id 7 and no suffix gives base/art-series/hero-hd/7.jpg.
        return "${appConfig.getImageBaseUrl()}/art-series/${artSize.urlPart()}/$id$postFix${artSize.extension}"
    }

    private fun getBannerUrl(bannerId: String, bannerSize: String): String {
        val postFix = languageSuffix()
        // The id and size are joined with no separator, so bannerMedium("ab") gives
        // base/art-banners/abmd.png.
        return "${appConfig.getImageBaseUrl()}/art-banners/$bannerId$bannerSize$postFix${ArtSize.BANNER.extension}"
    }

    // Only Spanish gets a language suffix, and only when the config enables it.
    private fun languageSuffix(): String {
        val post = ""
        // The default locale is read on every call, so changing it alters the URLs built
        // afterwards.
        if (appConfig.getUseLanguageSuffix() && (java.util.Locale.getDefault().getLanguage() == Language.SPANISH.languageTag))
            return "_" + Locale.getDefault().getLanguage()
        return post
    }


    enum class ArtSize private constructor(val extension: String) {
        BOX(".jpg"),
        HERO(".jpg"),
        HERO_HD(".jpg"),
        POSTER(".jpg"),
        THUMB(".jpg"),
        LOGO(".png"),
        PLAYLISTS(".jpg"),
        FRANCHISE_BOX(".png"),
        BANNER(".png");

        /**
         * Lowercasing with Locale.ENGLISH keeps the name stable under any default locale, so
         * HERO_HD becomes hero-hd.
         */
        fun urlPart(): String = this.name.toLowerCase(Locale.ENGLISH).replace('_', '-')
    }

    companion object {

        private val sizeAndSeriesId =
                Pattern.compile(".*(box|hero|hero-hd|poster|thumb|logo)/(\\d+)\\.(jpg|png)$")
    }
}
