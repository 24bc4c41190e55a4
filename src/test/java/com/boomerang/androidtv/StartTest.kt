package com.boomerang.androidtv

import android.content.Intent
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import com.soltanex.android.tv.App
import com.soltanex.android.tv.bootstrap.BootstrapActivity
import com.tortario.androidtv.home.HomeActivity
import com.tortario.androidtv.home.HomeFragment
import com.tortario.androidtv.home.ViewAllItem
import com.soltanex.android.tv.termsandconditions.TermsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The program's start as its host runs it: the launcher activity of the manifest, with the real
 * App and its graph, bootstraps against the local server, shows the terms on a first start, and
 * after they are accepted opens Home with the catalog's homepage rows.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val host = AppHost()
    private val app = host.app
    @get:Rule val local = LocalServerRule()

    @Test
    fun launcherBootstrapsThenTermsThenHomeWithTheCatalogRows() {
        assertTrue(app is App)
        val launch = host.launcher()
        assertEquals(BootstrapActivity::class.java.name, launch.component!!.className)
        Robolectric.buildActivity(BootstrapActivity::class.java, launch).setup()

        val terms = next()
        assertEquals(TermsActivity::class.java.name, terms.component!!.className)
        val termsActivity = Robolectric.buildActivity(TermsActivity::class.java, terms).setup().get()
        host.find(termsActivity.window.decorView, "Accept")!!.performClick()

        val home = next()
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        val homeActivity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        val fragment = homeActivity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        host.settle { fragment.adapter != null }
        val rows = (fragment.adapter as ArrayObjectAdapter).unmodifiableList<Any>().filterIsInstance<ListRow>()
                .map { row -> row.headerItem.name to row.adapter.size() - (0 until row.adapter.size()).count { row.adapter[it] is ViewAllItem } }
        // the homepage-v2 collections of stubs/server/localserver/catalog.json, with their item counts
        assertEquals(listOf("Top Shows" to 5, "New and Exclusive" to 4, "Best Of" to 4, "Popular Movies" to 4, "Top Playlists" to 3),
                rows.take(5))

        // a later start goes on to Home: the accepted terms are the server's latest
        Robolectric.buildActivity(BootstrapActivity::class.java, host.launcher()).setup()
        assertEquals(HomeActivity::class.java.name, next().component!!.className)
    }

    private fun next(): Intent = host.settle()!!
}
