/*
 * Runs whole screen flows of the app under Robolectric, with AppHost driving the activities and a
 * local server from LocalServerRule answering the app's requests. Most tests first go through the
 * launcher and accept the terms, then have the bootstrap send them to the screen under test.
 * host.start launches an intent, and host.settle gives the next intent an activity started,
 * optionally after waiting for a condition. The helpers here read rows, card titles and texts out
 * of adapters and the view tree. Some tests stop, restart or replace the server to reach error and
 * upgrade paths, and some post to it directly to create or confirm accounts.
 */
package com.tortario.androidtv

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.ImageCardView
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import com.boomerang.androidtv.AppHost
import com.boomerang.androidtv.BuildConfig
import com.soltanex.android.tv.premium.PremiumActivity
import com.ixtedex.common.extensions.DrawableSpanner
import com.tortario.androidtv.account.desktop.DesktopAuthenticationActivity
import com.tortario.androidtv.account.login.DeviceLoginFragment
import com.tortario.androidtv.account.login.LoginActivity
import com.tortario.androidtv.account.register.DeviceRegisterFragment
import com.tortario.androidtv.account.register.RegisterActivity
import com.tortario.androidtv.collections.EditorialCollectionsActivity
import com.tortario.androidtv.collections.EditorialCollectionsFragment
import com.tortario.androidtv.collections.load.LoadEditorialCollectionsActivity
import com.tortario.androidtv.forceupgrade.ForceUpgradeActivity
import com.tortario.androidtv.series.grid.SeriesEpisodeGridActivity
import com.tortario.androidtv.series.grid.SeriesEpisodeGridFragment
import com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragment
import com.tortario.androidtv.series.simple.SimpleSeriesDetailSeasonsActivity
import com.tortario.common.api.api5.Series
import com.tortario.androidtv.error.ErrorActivity
import com.tortario.androidtv.franchise.FranchiseDetailActivity
import com.tortario.androidtv.franchise.FranchiseDetailFragment
import com.tortario.androidtv.franchise.LoadFranchiseDetailActivity
import com.tortario.androidtv.home.HomeActivity
import com.tortario.androidtv.home.HomeFragment
import com.tortario.androidtv.launch.LaunchActivity
import com.soltanex.android.tv.termsandconditions.TermsActivity
import com.tortario.androidtv.search.SearchActivity
import com.tortario.androidtv.search.SearchFragment
import com.tortario.androidtv.search.searchviewall.SearchViewAllActivity
import com.tortario.androidtv.search.searchviewall.SearchViewAllFragment
import com.tortario.androidtv.series.details.SeriesDetailsActivity
import com.tortario.androidtv.series.details.SeriesDetailsFragment
import com.tortario.androidtv.series.details.load.LoadSeriesDetailActivity
import com.tortario.androidtv.video.TvVideoActivity
import com.tortario.androidtv.viewall.ViewAllActivity
import com.tortario.androidtv.viewall.ViewAllFragment
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.FranchiseData
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import com.boomerang.androidtv.LocalServerRule
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The screen jobs as the program runs them: the real App and graph against the local server, a
 * first start whose terms are accepted, then each screen opened through the bootstrap (as the app
 * opens a screen) or from Home's cards.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenJobsTest {

    private val host = AppHost(15000)
    private val app = host.app
    @get:Rule val local = LocalServerRule()
    private val port get() = local.port
    /**
     * Delegated to the rule's server property, so the assignment in serveBehind replaces the
     * server that the rule holds.
     */
    private var server by local::server

    /** The first start: the launcher bootstraps, the terms are accepted; gives Home's intent. */
    private fun firstStart(): Intent {
        // The launcher's bootstrap leads to the terms screen; accepting there leads to Home, whose
        // intent is returned without being started.
        host.start(host.launcher())
        val terms = host.start(host.settle()!!)
        click(host.find(terms.window.decorView, "Accept")!!)
        return host.settle()!!
    }

    /** After a first start, the bootstrap sends on [screen]; gives the intent that it starts. */
    private fun bootTo(screen: Intent): Intent {
        // Runs a full first start before each bootstrap, so the terms are already accepted when
        // the bootstrap is sent on to the screen.
        firstStart()
        host.start(host.bootstrapTo(screen))
        return host.settle()!!
    }

    private fun click(view: View) = host.click(view)

    /**
     * Depth-first search for the first ImageCardView whose title text equals title; gives null
     * when no such card is laid out.
     */
    private fun card(view: View, title: String): View? = when {
        view is ImageCardView && view.titleText == title -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { card(view.getChildAt(it), title) }
        else -> null
    }

    /**
     * Calls the item's getTitle by reflection, so one helper serves the different model classes
     * held in the rows; a null item gives null.
     */
    private fun title(item: Any?) = item?.javaClass?.getMethod("getTitle")?.invoke(item)

    private fun titles(adapter: ObjectAdapter) = (0 until adapter.size()).map { title(adapter[it]) }

    /**
     * Keeps only the ListRows that have a header, and pairs each header's name with its cards'
     * titles in adapter order.
     */
    private fun rows(adapter: ObjectAdapter) = (0 until adapter.size()).mapNotNull { adapter[it] as? ListRow }
            .filter { it.headerItem != null }.map { it.headerItem.name to titles(it.adapter) }

    @Test
    fun searchShowsTheMatchingEpisodesAndMoviesOrNoResults() {
        val search = host.start(bootTo(SearchActivity.newIntent(app)))
        val fragment = host.fragments(search).filterIsInstance<SearchFragment>().first()
        // The true argument submits the query; the results arrive later, so the test waits until
        // the adapter has rows.
        fragment.setSearchQuery("kettle", true)
        host.settle { fragment.resultsAdapter.size() > 0 }
        // Matching episodes form the first row and matching movies the second.
        assertEquals(listOf("Episodes" to listOf("Boiling Point", "Whistle Stop", "High Tide Tea"),
                "Movies" to listOf("Kettle and the Iceberg")), rows(fragment.resultsAdapter))

        fragment.setSearchQuery("tom", true)
        host.settle { host.find(search.window.decorView, "No results for \"tom\"") != null }
        assertEquals(0, fragment.resultsAdapter.size())
    }

    @Test
    fun seriesDetailShowsEachSeasonWithItsEpisodes() {
        host.start(bootTo(LoadSeriesDetailActivity.newIntent(app, 101)))
        val details = host.start(host.settle()!!)
        val fragment = host.fragments(details).filterIsInstance<SeriesDetailsFragment>().first()
        // The first text on the screen is the series title.
        assertEquals("Pip and the Paper Rockets", host.texts(details.window.decorView).first())
        assertEquals(listOf("Season 1" to listOf("Lift-Off", "Crumpled Wings", "The Long Glide", "Moon of Paper"),
                "Season 2" to listOf("Origami Orbit", "Storm Fold")), rows(fragment.adapter))
    }

    @Test
    fun errorScreenRetryLoadsAgain() {
        val load = bootTo(LoadSeriesDetailActivity.newIntent(app, 102))
        // The server is stopped before the loader starts, so the loader's request fails and it
        // starts ErrorActivity.
        server.stop()
        val loader = host.start(load)
        val error = host.settle()!!
        assertEquals(ErrorActivity::class.java.name, error.component!!.className)
        val errorScreen = host.start(error)
        // The first three texts of the error screen are the not-connected heading, the
        // retry-or-support message and the Retry label.
        assertEquals(listOf(R.string.not_connected, R.string.please_retry_or_contact_support, R.string.retry).map { app.getString(it) }, host.texts(errorScreen.window.decorView).take(3))

        // Restarted on the same port, so the app's requests reach it again.
        server.start(port)
        click(host.find(errorScreen.window.decorView, "Retry")!!)
        assertTrue(errorScreen.isFinishing)
        // Passes the error screen's result back to the loader by hand. With the server up again,
        // the loader then starts the series details screen.
        shadowOf(loader).receiveResult(error, shadowOf(errorScreen).resultCode, shadowOf(errorScreen).resultIntent)
        val details = host.settle()!!
        assertEquals(SeriesDetailsActivity::class.java.name, details.component!!.className)
    }

    @Test
    fun homePlaylistCardOpensViewAllOfThePlaylistsEpisodes() {
        val home = host.start(firstStart())
        val fragment = host.fragments(home).filterIsInstance<HomeFragment>().first()
        host.settle { fragment.adapter != null }
        // Finds the index of the row headed Top Playlists. Selecting it and then waiting for the
        // card ensures the card is in the view tree before it is clicked.
        val row = (0 until fragment.adapter.size()).first { (fragment.adapter[it] as? ListRow)?.headerItem?.name == "Top Playlists" }
        fragment.setSelectedPosition(row, false)
        host.settle { card(home.window.decorView, "Rocket Picks") != null }
        click(card(home.window.decorView, "Rocket Picks")!!)

        val viewAll = host.settle()!!
        assertEquals(ViewAllActivity::class.java.name, viewAll.component!!.className)
        val grid = host.fragments(host.start(viewAll)).filterIsInstance<ViewAllFragment>().first()
        host.settle { grid.adapter.size() > 0 }
        assertEquals(listOf("Lift-Off", "The Long Glide", "Origami Orbit", "Bolt Loose"),
                titles(grid.adapter))
    }

    @Test
    fun franchiseCollectionResolvesToTheFranchiseScreen() {
        val franchise = CollectionData(id = "13", slug = "kettle-franchise", title = "The World of Captain Kettle", collectionType = "franchise")
        val loader = host.start(bootTo(LoadFranchiseDetailActivity.newIntent(app, franchise)))
        // The loader resolves the collection, finishes, and passes the franchise data to the
        // detail screen inside the intent.
        val next = host.settle()!!
        assertTrue(loader.isFinishing)
        assertEquals(FranchiseDetailActivity::class.java.name, next.component!!.className)
        val data = next.getParcelableExtra<FranchiseData>(FranchiseDetailActivity.KEY_FRANCHISE_DATA)!!
        assertEquals("kettle-franchise", data.franchise.slug)
        // the franchise's series, movies and playlists collections, each with its first page
        assertEquals(listOf("Captain Kettle"), data.series.containers.map { it.title })
        assertEquals(listOf("Kettle and the Iceberg"), data.movies.series.map { it.title })
        assertEquals(listOf("Mystery Hour"), data.playlists.collections.map { it.title })
        // the franchise screen's rows, one per collection
        val fragment = host.fragments(host.start(next)).filterIsInstance<FranchiseDetailFragment>().first()
        // Waits until all three rows have cards, since each row is filled separately.
        host.settle { rows(fragment.adapter).count { it.second.isNotEmpty() } == 3 }
        assertEquals(listOf("Series" to listOf("Captain Kettle"), "Movies" to listOf("Kettle and the Iceberg"),
                "Playlists" to listOf("Mystery Hour")), rows(fragment.adapter))
    }

    /**
     * Sends a form-encoded POST straight to the local server and returns the HTTP status; the
     * values are URL-encoded, the names are not.
     */
    private fun post(path: String, vararg fields: Pair<String, String>): Int {
        val connection = URL("http://localhost:$port/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { out -> out.write(fields.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }.toByteArray()) }
        return connection.responseCode
    }

    @Test
    fun desktopCodeLoginPollsWhileUnconfirmedThenSignsIn() {
        val login = host.start(bootTo(LoginActivity.newIntent(app, null)))
        click(host.find(login.window.decorView, "On Your Computer")!!)
        val desktop = host.start(host.settle()!!) as DesktopAuthenticationActivity
        // The short code comes from the server, so the test waits for it and then checks that the
        // screen shows it.
        host.settle { desktop.viewModel.shortCode.get() != null }
        val code = desktop.viewModel.shortCode.get()!!
        assertTrue(host.texts(desktop.window.decorView).contains(code))

        // the server answers 401 until the code is confirmed: the screen keeps polling
        assertNull(AppHost(6000).settle { false })
        // After the idle wait above, the screen has neither finished nor shown an error.
        assertFalse(desktop.isFinishing)
        assertNull(desktop.viewModel.errorText.get())

        // Creates the account and then confirms the code with its credentials; the screen's next
        // poll signs in and starts LaunchActivity.
        assertEquals(201, post("api/users/register", "email" to "kid@example.com", "password" to "paper-rockets"))
        assertEquals(200, post("activate", "code" to code, "email" to "kid@example.com", "password" to "paper-rockets"))
        val launch = host.settle()!!
        assertEquals(LaunchActivity::class.java.name, launch.component!!.className)
        assertTrue(desktop.isFinishing)
        // the launch bootstraps again with the new session, then Home opens signed in
        host.start(launch)
        // The bootstrap with the new session leads to Home, and the session manager now holds the
        // new account's email.
        host.start(host.settle()!!)
        assertEquals(HomeActivity::class.java.name, host.settle()!!.component!!.className)
        assertEquals("kid@example.com", signedIn())
    }

    @Test
    fun desktopCodePollingStopsWhenTheServerStopsAnswering401() {
        val desktop = host.start(bootTo(DesktopAuthenticationActivity.newIntent(app))) as DesktopAuthenticationActivity
        host.settle { desktop.viewModel.shortCode.get() != null }
        // With the server gone, the poll no longer gets a 401; the screen shows the code error and
        // stays open.
        server.stop()
        host.settle { desktop.viewModel.errorText.get() != null }
        assertEquals(app.getString(R.string.something_went_wrong_with_code), desktop.viewModel.errorText.get())
        assertFalse(desktop.isFinishing)
        server.start(port)
        // After the server is back, nothing new is started during the wait.
        assertNull(AppHost(6000).settle { false })
    }

    @Test
    fun seasonsScreenShowsAVolumeRowPerSeasonGatesPremiumEpisodesAndASingleSeasonOpensTheGrid() {
        val franchise = CollectionData(id = "13", slug = "kettle-franchise", title = "The World of Captain Kettle", collectionType = "franchise")
        val seasons = host.start(bootTo(SimpleSeriesDetailSeasonsActivity.newIntent(app, Series(101, "Pip and the Paper Rockets"), franchise)))
        val fragment = host.fragments(seasons).filterIsInstance<SeriesDetailSeasonsFragment>().first()
        // Waits for two rows that both have cards, one row headed by volume for each season.
        host.settle { rows(fragment.adapter).let { it.size == 2 && it.all { row -> row.second.isNotEmpty() } } }
        assertEquals(listOf("Volume 1" to listOf("Lift-Off", "Crumpled Wings", "The Long Glide", "Moon of Paper"),
                "Volume 2" to listOf("Origami Orbit", "Storm Fold")), rows(fragment.adapter))
        // a free episode plays; a premium one opens the upsell for a user who is not premium
        val volume1 = (0 until fragment.adapter.size()).map { fragment.adapter[it] as ListRow }.first { it.headerItem?.name == "Volume 1" }
        // Episode 0 of Volume 1 opens the video, while episode 3 opens PremiumActivity for this
        // user who is not premium.
        for ((episode, screen) in listOf(0 to TvVideoActivity::class.java, 3 to PremiumActivity::class.java)) {
            fragment.onItemViewClickedListener.onItemClicked(null, volume1.adapter[episode], null, volume1)
            assertEquals(screen.name, host.settle()!!.component!!.className)
        }

        // Series 102 has a single season, so the seasons screen finishes at once and starts the
        // episode grid instead.
        val single = host.start(SimpleSeriesDetailSeasonsActivity.newIntent(app, Series(102, "Captain Kettle"), franchise))
        val grid = host.settle()!!
        assertTrue(single.isFinishing)
        assertEquals(SeriesEpisodeGridActivity::class.java.name, grid.component!!.className)
        val episodes = host.start(grid).fragmentManager.fragments.filterIsInstance<SeriesEpisodeGridFragment>().first()
        host.settle { episodes.adapter.size() > 0 }
        assertEquals(listOf("Boiling Point", "Whistle Stop", "High Tide Tea"), titles(episodes.adapter))
    }

    @Test
    fun editorialCollectionShowsARowPerEntryCollection() {
        host.start(bootTo(LoadEditorialCollectionsActivity.newIntent(app, "homepage-v2")))
        // the intent crosses to the next screen as a parcel, as it does between a device's processes
        val parcel = Parcel.obtain().apply { host.settle()!!.writeToParcel(this, 0); setDataPosition(0) }
        val next = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(app.classLoader) }
        assertEquals(EditorialCollectionsActivity::class.java.name, next.component!!.className)
        val fragment = host.fragments(host.start(next)).filterIsInstance<EditorialCollectionsFragment>().first()
        host.settle { fragment.adapter != null }
        // One row for each entry collection of homepage-v2, in the order the server gives them.
        assertEquals(listOf("Top Shows", "New and Exclusive", "Best Of", "Popular Movies", "Top Playlists"), rows(fragment.adapter).map { it.first })
    }

    @Test
    fun errorScreenGetSupportShowsTheSupportAddress() {
        val error = host.start(bootTo(ErrorActivity.newIntent(app, "Heading", "Message", "Retry", true)))
        click(host.find(error.window.decorView, app.getString(R.string.btn_get_support))!!)
        val support = host.start(host.settle()!!)
        // The support screen shows the get_support text with a URL built from the server URL
        // followed by support.
        assertTrue(host.texts(support.window.decorView).contains(app.getString(R.string.get_support,
                app.getString(R.string.get_support_url, "${BuildConfig.SERVER_URL}support"))))
    }

    /** Runs the local server on the shipped catalog with one of its upgrade versions above the app's version. */
    private fun serveBehind(version: String) {
        server.stop()
        // Parses the catalog shipped with LocalServer and sets upgrade.<version> to one more than
        // the app's version code, so the app is one version behind.
        val catalog = JsonParser().parse(LocalServer::class.java.getResource("catalog.json")!!.readText()).asJsonObject
        catalog.getAsJsonObject("upgrade").addProperty(version, BuildConfig.VERSION_CODE + 1)
        // The edited catalog is written to a temporary file, and a new LocalServer on the same
        // port serves it.
        val file = File.createTempFile("catalog", ".json").apply { deleteOnExit(); writeText(catalog.toString()) }
        server = LocalServer(file.path).apply { start(port) }
    }

    /** The start: the launcher bootstraps, the first bootstrapped screen (the terms) hands over to the upgrade screen. */
    private fun upgradeScreenOfTheStart(): Activity {
        host.start(host.launcher())
        // The terms screen finishes at once because the server reports a newer version.
        assertTrue(host.start(host.settle()!!).isFinishing)
        val upgrade = host.start(host.settle()!!)
        assertEquals(ForceUpgradeActivity::class.java, upgrade.javaClass)
        assertEquals(listOf("Time to update", "A new version of the app is ready. Update to keep watching.", "Update Now"),
                host.texts(upgrade.window.decorView))
        return upgrade
    }

    @Test
    fun behindTheNagVersionTheStartNagsOnceOpensTheStoreAndBackCarriesOn() {
        serveBehind("app_nag_upgrade_version")
        val upgrade = upgradeScreenOfTheStart()
        click(host.find(upgrade.window.decorView, "Update Now")!!)
        // Update Now starts an ACTION_VIEW intent. Pressing back then leaves the upgrade screen,
        // and the terms screen comes back and stays open.
        assertEquals(Intent.ACTION_VIEW, host.settle()!!.action)
        upgrade.onBackPressed()
        assertTrue(upgrade.isFinishing)
        val terms = host.start(host.settle()!!)
        assertEquals(TermsActivity::class.java, terms.javaClass)
        assertFalse(terms.isFinishing)

        // the next start does not nag again within the cooldown
        host.start(host.launcher())
        // This time the terms screen is not finishing, so no upgrade screen follows it.
        assertFalse(host.start(host.settle()!!).isFinishing)
    }

    @Test
    fun behindTheForceVersionTheForcedScreenHoldsAndBackLeaves() {
        serveBehind("app_force_upgrade_version")
        val upgrade = upgradeScreenOfTheStart()
        upgrade.onBackPressed()
        assertTrue(upgrade.isFinishing)
        // Nothing starts after the forced screen leaves, so back does not carry on to the terms.
        assertNull(host.settle { false })
    }

    @Test
    fun premiumEpisodeForAUserWithoutPremiumOpensThePremiumScreen() {
        // The video intent for 104 and 1 points at a premium episode. The video screen finishes
        // and starts PremiumActivity instead.
        val video = host.start(bootTo(TvVideoActivity.newIntent(app, 104, 1, null, null, null)))
        assertEquals(PremiumActivity::class.java.name, host.settle()!!.component!!.className)
        assertTrue(video.isFinishing)
    }

    @Test
    fun premiumSubtitleGivesAMatchThatReachesTheEndOfItsTextItsImage() {
        // The pattern anytime$ is anchored at the end of the subtitle text, and exactly one
        // ImageSpan must be inserted for its match.
        val subtitle = DrawableSpanner.insertImageSpans(app, R.string.premium_upsell_subtitle, "anytime$", R.drawable.ic_check, 1, false) as Spanned
        assertEquals(1, subtitle.getSpans(0, subtitle.length, ImageSpan::class.java).size)
    }

    @Test
    fun imageUrlsThatTheAppBuildsLoadTheServersPlaceholdersThroughItsPicasso() {
        firstStart()
        // Builds a medium banner URL for asset 1 with the app's own image builder.
        val url = CommonTvApp.get(app).appComponent().imageAssetBuilder().bannerMedium("1")
        // Picasso's blocking get must not run on the main thread, so the load runs on a separate
        // executor and the test waits on its future.
        val bitmap = Executors.newSingleThreadExecutor().submit(Callable { Picasso.get().load(url).get() }).get()
        // The server's placeholder image is 128 by 40 pixels.
        assertEquals(128 to 40, bitmap.width to bitmap.height)
    }

    /**
     * The last guided step fragment is the one added most recently.
     */
    private fun guided(activity: Activity) = host.fragments(activity).filterIsInstance<GuidedStepSupportFragment>().last()

    /** Types the email and password into the guided step's first two actions and submits. */
    private fun submit(step: GuidedStepSupportFragment, email: String, password: String) {
        // Actions 0 and 1 hold the email and the password, and action 2 is submit.
        step.actions[0].title = email
        step.actions[1].title = password
        step.onGuidedActionClicked(step.actions[2])
    }

    /**
     * The email of the signed-in user from the app's session manager, or null when no user is
     * signed in.
     */
    private fun signedIn() = CommonTvApp.get(app).appComponent().userSessionManager().currentUserOrNull()?.email

    @Test
    fun registeringOnTheDeviceSignsInTheNewAccount() {
        val register = host.start(bootTo(RegisterActivity.newIntent(app, null)))
        click(host.find(register.window.decorView, "On This Device")!!)
        // Waits until the guided step on top is the registration form.
        host.settle { guided(register) is DeviceRegisterFragment }
        submit(guided(register), "new@example.com", "paper-rockets")
        host.start(host.settle()!!) // the launch, which bootstraps with the new session
        host.start(host.settle()!!)
        assertEquals(HomeActivity::class.java.name, host.settle()!!.component!!.className)
        assertEquals("new@example.com", signedIn())
    }

    @Test
    fun signingInOnTheDeviceRejectsAWrongPasswordThenSignsIn() {
        val login = host.start(bootTo(LoginActivity.newIntent(app, null)))
        // The account is created on the server first, so in the first attempt only the password is
        // wrong.
        assertEquals(201, post("api/users/register", "email" to "kid@example.com", "password" to "paper-rockets"))
        click(host.find(login.window.decorView, "On This Device")!!)
        host.settle { guided(login) is DeviceLoginFragment }
        val step = guided(login)
        submit(step, "kid@example.com", "wrong-password")
        // The rejection appears as the submit action's title.
        host.settle { step.actions[2].title == app.getString(R.string.invalid_credentials) }
        assertEquals(app.getString(R.string.invalid_credentials), step.actions[2].title)

        submit(step, "kid@example.com", "paper-rockets")
        host.start(host.settle()!!) // the bootstrap, with the new session
        assertEquals(HomeActivity::class.java.name, host.settle()!!.component!!.className)
        assertEquals("kid@example.com", signedIn())
    }

    @Test
    fun searchViewAllShowsOneResultTypeInAGrid() {
        // The episodes-only intent for kettle fills a single grid with the three matching
        // episodes.
        val viewAll = host.start(bootTo(SearchViewAllActivity.episodesIntent(app, "kettle")))
        val grid = viewAll.fragmentManager.fragments.filterIsInstance<SearchViewAllFragment>().first()
        host.settle { grid.adapter.size() > 0 }
        assertEquals(listOf("Boiling Point", "Whistle Stop", "High Tide Tea"), titles(grid.adapter))
    }
}
