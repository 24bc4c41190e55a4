/*
 * Drives BannerClickHelper with an analytics engine that records each call and a BannerClicker
 * whose callbacks only set a summary string. Each click can then be checked both for where it was
 * routed and for what it tracked. The click helper builds a BannerItem from the given type, id and
 * url, and returns the summary from whichever callback fired, or an empty string if none did.
 */
package com.tortario.boomerang.common.banners

import android.content.Context
import com.tortario.analytics.AnalyticsEngine
import com.tortario.analytics.AnalyticsEngineType
import com.tortario.analytics.AnalyticsHelperImpl
import com.tortario.analytics.PropertyMap
import com.tortario.common.api.banner.BannerContent
import com.tortario.common.api.banner.BannerItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BannerClickHelperTest {

    /**
     * Each track call is stored here as the event name and its properties; the other engine
     * methods do nothing.
     */
    private val tracked = mutableListOf<Pair<String, PropertyMap?>>()
    private val engine = object : AnalyticsEngine {
        override fun initialize() {}
        override fun track(event: String, map: PropertyMap?) { tracked.add(event to map) }
        override fun screen(name: String, category: String?, map: PropertyMap?) {}
        override fun identify(userId: String?, map: PropertyMap?) {}
        override fun getAnonymousId(): String? = null
    }
    /**
     * Segment is both the only engine and the default, so every event tracked through
     * AnalyticsHelperImpl reaches the recording engine.
     */
    private val helper = BannerClickHelper(AnalyticsHelperImpl(mapOf(AnalyticsEngineType.Segment() to engine), AnalyticsEngineType.Segment()))

    private fun click(type: String?, id: String?, url: String? = null): String {
        var opened = ""
        val clicker = object : BannerClicker {
            override fun playEpisode(context: Context, seriesId: Int, episodeNumber: Int) { opened = "episode $seriesId $episodeNumber" }
            override fun loadFranchiseDetail(context: Context, franchiseId: String) { opened = "franchise $franchiseId" }
            override fun loadPlaylistDetail(context: Context, playlistId: String) { opened = "playlist $playlistId" }
            override fun loadSeriesDetail(context: Context, seriesId: Int, seasonNumber: Int?) { opened = "series $seriesId $seasonNumber" }
            override fun loadMarketingBanner(context: Context, url: String) { opened = "marketing $url" }
            override fun loadUpsell(context: Context) { opened = "upsell" }
            override fun fallbackProcedure(context: Context, bannerItem: BannerItem) { opened = "fallback ${bannerItem.content.id}" }
        }
        // The first BannerContent field is the content.id that the fallback reports, so every
        // fallback summary reads b1.
        helper.clickBanner(RuntimeEnvironment.getApplication(), BannerItem(BannerContent("b1", id, type, "Title", url, "img")), clicker)
        return opened
    }

    @Test
    fun clickIsTrackedAndOpensTheBannersContent() {
        // The episode id 12.3 splits at the dot into series 12 and episode 3, while show_id is
        // tracked with the raw id.
        assertEquals("episode 12 3", click("episode", "12.3"))
        assertEquals(listOf("Banner Clicked" to mapOf("show_id" to "12.3")), tracked.map { it.first to it.second?.toMap() })
    }

    @Test
    fun eachContentTypeGoesToItsScreenAndMalformedBannersToTheFallback() {
        // Ids are adjusted around a leading c: a franchise id of 42 gains it, a playlist id of c7
        // keeps it, and a series id of c42 loses it and opens with no season.
        assertEquals("franchise c42", click("franchise", "42"))
        assertEquals("playlist c7", click("playlist", "c7"))
        assertEquals("series 42 null", click("series", "c42"))
        assertEquals("marketing http://x", click("marketing", "m", "http://x"))
        assertEquals("upsell", click("upsell", "u"))

        // Malformed banners go to the fallback: a marketing banner with no url, an episode id with
        // no dot, an unknown type and a null type.
        assertEquals("fallback b1", click("marketing", "m"))
        assertEquals("fallback b1", click("episode", "12"))
        assertEquals("fallback b1", click("game", "5"))
        assertEquals("fallback b1", click(null, "5"))
    }
}
