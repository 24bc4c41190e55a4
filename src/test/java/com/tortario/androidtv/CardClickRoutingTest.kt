/*
 * Checks which screen BoomCardClickConfig opens for each kind of card item, using a plain
 * Robolectric activity to start from. Each item is passed to itemClicked, and the component of the
 * next activity that Robolectric recorded as started is compared with the expected screen class. A
 * playlist is also checked for the slug it passes on, and an item type the config does not route
 * must make itemClicked throw.
 */
package com.tortario.androidtv

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.ixtedex.common.models.api5.UserHistoryEpisode
import com.soltanex.android.tv.cardconfigs.BoomCardClickConfig
import com.tortario.androidtv.franchise.LoadFranchiseDetailActivity
import com.tortario.androidtv.series.details.load.LoadSeriesDetailActivity
import com.tortario.androidtv.video.TvVideoActivity
import com.tortario.androidtv.viewall.ViewAllActivity
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Season
import com.tortario.common.api.api5.Series
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The card click routing that the graph provides (BoomCardClickConfig): each item type opens its screen. */
@RunWith(RobolectricTestRunner::class)
class CardClickRoutingTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val config = BoomCardClickConfig()

    /**
     * Clicks the item with a null third argument and returns the intent of the next activity
     * Robolectric saw started from the activity.
     */
    private fun opened(item: Any): Intent {
        config.itemClicked(activity, item, null)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachItemTypeOpensItsScreenAndOtherTypesAreRefused() {
        val series = Series(102, "Captain Kettle")
        val episode = Gson().fromJson("""{"id": 2, "series_id": 102, "episode_number": 2, "title": "Whistle Stop"}""", Episode::class.java)
        val franchise = CollectionData(id = "13", slug = "kettle-franchise", title = "The World of Captain Kettle", collectionType = "franchise")
        val playlist = CollectionData(id = "11", slug = "mystery-hour", title = "Mystery Hour", collectionType = "playlist")
        // The two CollectionData items differ only in collectionType, yet they open different
        // screens; a Series opens the video screen directly, while a Season opens the series
        // detail loader.
        val routes = listOf(franchise to LoadFranchiseDetailActivity::class.java, playlist to ViewAllActivity::class.java,
                series to TvVideoActivity::class.java, Season(1, 1, series = series) to LoadSeriesDetailActivity::class.java,
                episode to TvVideoActivity::class.java, UserHistoryEpisode(102, 2, "Whistle Stop", null) to TvVideoActivity::class.java)
        // The item's toString is the assertion message, so a failure names the item that was
        // routed wrongly.
        for ((item, screen) in routes) assertEquals(item.toString(), screen.name, opened(item).component!!.className)

        assertEquals("mystery-hour", opened(playlist).getStringExtra("collection_slug"))
        // A plain String is not a routed type, so itemClicked throws IllegalStateException instead
        // of starting an activity.
        assertThrows(IllegalStateException::class.java) { config.itemClicked(activity, "a text card", null) }
    }
}
