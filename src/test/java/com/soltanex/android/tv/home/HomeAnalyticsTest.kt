/*
 * Builds the home analytics from AppModule on a helper with one engine, which records each tracked
 * event and each screen name. The test then checks that a screen call and two tile clicks reach
 * the engine in order.
 */
package com.soltanex.android.tv.home

import com.soltanex.android.tv.dagger.AppModule
import com.tortario.analytics.AnalyticsEngine
import com.tortario.analytics.AnalyticsEngineType
import com.tortario.analytics.AnalyticsHelperImpl
import com.tortario.analytics.PropertyMap
import com.tortario.common.api.api5.Series
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeAnalyticsTest {

    private val tracked = mutableListOf<String>()
    private val engine = object : AnalyticsEngine {
        override fun initialize() {}
        override fun track(event: String, map: PropertyMap?) { tracked.add(event) }
        // Screens are prefixed so they can be told apart from events in the one list.
        override fun screen(name: String, category: String?, map: PropertyMap?) { tracked.add("screen $name") }
        override fun identify(userId: String?, map: PropertyMap?) {}
        override fun getAnonymousId(): String? = null
    }
    private val analytics = AppModule().provideHome(
        AnalyticsHelperImpl(mapOf(AnalyticsEngineType.Segment() to engine), AnalyticsEngineType.Segment()))

    @Test
    fun homeScreenAndTileClicksAreTrackedByKind() {
        analytics.trackHomeScreen()
        // The tile event follows the series' isMovie flag, and the position argument does not
        // appear in the event name.
        analytics.seriesOrMovieClicked(Series(1, "A movie", isMovie = true), 2)
        analytics.seriesOrMovieClicked(Series(2, "A series"), 0)
        assertEquals(listOf("screen Homepage", "Movie Tile Clicked", "Series Tile Clicked"), tracked)
    }
}
