package com.soltanex.android.tv.search

import android.app.SearchManager
import android.net.Uri
import com.boomerang.androidtv.LocalServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Android TV's global search asks the app's provider (the manifest's, with the real App's graph)
 * against the local server: movies and episodes that match come back as rows whose extra data is
 * the "seriesId.episodeNumber" that the video screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalSearchTest {

    @get:Rule val local = LocalServerRule()

    @Test
    fun matchingMoviesAndEpisodesComeBackAsRowsThatOpenTheirVideo() {
        Robolectric.setupContentProvider(BoomSearchProvider::class.java, "com.boomerang.androidtv.search")
        fun rows(query: String) = RuntimeEnvironment.getApplication().contentResolver
                .query(Uri.parse("content://com.boomerang.androidtv.search/search_suggest_query"), null, " ?", arrayOf(query), null)!!
                .use { c -> generateSequence { if (c.moveToNext()) c else null }.map {
                    it.getString(it.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)) to
                            it.getString(it.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA)) }.toList() }

        // the movie first (its video is its episode 1), then the episodes that match
        val kettle = rows("kettle")
        assertEquals("Kettle and the Iceberg", kettle.first().first)
        assertTrue(kettle.first().second.endsWith(".1"))
        assertEquals(listOf("103.1"), rows("moss dewdrop").map { it.second })
    }
}
