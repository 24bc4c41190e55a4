/*
 * Drives the app's activities under Robolectric through an AppHost and a local HTTP server rule. A
 * test starts an activity and acts on its views or guided actions. It then reads the next started
 * intent from host.settle and checks the intent's target class. firstStart comes before most
 * checks because the bootstrap leads to the terms screen first. signIn builds on it: it registers
 * and logs in through the user API, stores the session token and bootstraps again.
 */
package com.soltanex.android.tv

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.viewpager.widget.ViewPager
import com.boomerang.androidtv.AppHost
import com.soltanex.android.tv.bootstrap.BootstrapActivity
import com.soltanex.android.tv.common.WebViewActivity
import com.soltanex.android.tv.gates.AgeGateActivity
import com.soltanex.android.tv.gates.AgeGateErrorActivity
import com.soltanex.android.tv.premium.PremiumActivity
import com.soltanex.android.tv.premium.WelcomeActivity
import com.soltanex.android.tv.settings.BoomAtvAccountOptionsActivity
import com.soltanex.android.tv.settings.LanguageSelectionActivity
import com.soltanex.android.tv.settings.ManageSubscriptionActivity
import com.soltanex.android.tv.settings.PrivacyWebViewActivity
import com.soltanex.android.tv.termsandconditions.TermsActivity
import com.tortario.androidtv.account.login.LoginActivity
import com.tortario.androidtv.error.ErrorActivity
import com.tortario.androidtv.franchise.LoadFranchiseDetailActivity
import com.tortario.androidtv.home.HomeActivity
import com.tortario.androidtv.home.HomeFragment
import com.tortario.androidtv.home.SettingsCardItem
import com.tortario.androidtv.series.simple.SimpleSeriesDetailSeasonsActivity
import com.tortario.androidtv.termsandconditions.TermsWebViewActivity
import com.tortario.androidtv.video.TvVideoActivity
import com.tortario.androidtv.viewall.ViewAllActivity
import com.boomerang.androidtv.LocalServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app module's screens as the program reaches them: the real App and graph against the local
 * server, after a first start whose terms are accepted.
 */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {

    private val host = AppHost(5000)
    private val app = host.app
    @get:Rule val local = LocalServerRule()
    private val server get() = local.server
    private val port get() = local.port
    /**
     * A getter, so each use asks the app for its component instead of holding one from
     * construction.
     */
    private val component get() = App.get(app).appComponent()

    /** Launcher, bootstrap and accepted terms: gives the Home intent. */
    private fun firstStart(): Intent {
        // setup takes the bootstrap through its lifecycle, and the next started screen is expected
        // to be the terms screen.
        Robolectric.buildActivity(BootstrapActivity::class.java, host.launcher()).setup()
        val terms = host.start(next(TermsActivity::class.java))
        host.find(terms.window.decorView, "Accept")!!.performClick()
        return next(HomeActivity::class.java)
    }

    /** Registers and signs in through the app's user API, as registration does, and bootstraps again. */
    private fun signIn() {
        firstStart()
        // Both calls block, so the account exists before login and the token is stored before the
        // second bootstrap.
        component.userApi().registerWithEmailAndOptInV2("kid@example.com", "secret1", false, null, false, null, null,
                null, null, null, null, null, null).blockingAwait()
        component.userSessionManager().sessionToken = component.userApi().loginWithEmail("kid@example.com", "secret1").toBlocking().value().user.session
        host.start(host.bootstrapTo(HomeActivity.newIntent(app)))
        next(HomeActivity::class.java)
    }

    /**
     * settle returns the next started intent, and a mismatch fails with a message listing that
     * intent's extra values. The double bang throws when no intent was started or when the intent
     * names no component.
     */
    private fun next(expected: Class<*>): Intent = host.settle()!!.also {
        assertEquals("${it.extras?.keySet()?.map { k -> it.extras!!.get(k) }}", expected.name, it.component!!.className)
    }

    private fun open(intent: Intent): Activity = host.start(intent)

    private fun texts(activity: Activity) = host.texts(activity.window.decorView)

    private fun click(activity: Activity, text: String) = host.click(host.find(activity.window.decorView, text)!!)

    /**
     * Each guided screen is expected to host a GuidedStepSupportFragment; the first one found is
     * used, and first throws if there is none.
     */
    private fun guided(activity: Activity) = host.fragments(activity).filterIsInstance<GuidedStepSupportFragment>().first()

    /**
     * Calls the fragment's click handler directly with the action whose title matches exactly; an
     * unknown title throws.
     */
    private fun choose(activity: Activity, title: String) = guided(activity).let { f -> f.onGuidedActionClicked(f.actions.first { it.title == title }) }

    private fun actions(activity: Activity) = guided(activity).actions.map { it.title.toString() }

    @Test
    fun premiumShowsTheCatalogPlanAndAPurchaseStaysUnpaid() {
        signIn()
        val premium = open(PremiumActivity.newIntent(app))
        // The plan's name, price and trial text are all expected on the screen before anything is
        // clicked.
        assertTrue(texts(premium).containsAll(listOf("Premium yearly", "Per year: \$39.99", "Start Your 7-Day Free Trial")))

        click(premium, "Premium yearly")
        val gate = open(next(AgeGateActivity::class.java))
        // Digits 2 then 1 give age 21, and the gate is expected to pass it on to the premium
        // screen with the purchase intent.
        click(gate, "2"); click(gate, "1"); click(gate, "Done")
        val purchase = next(PremiumActivity::class.java)

        // the billing stand-in answers unpaid: the error screen, no relaunch into the welcome screen
        val buying = open(purchase)
        val error = next(ErrorActivity::class.java)
        assertFalse(component.userSessionManager().isUserPremium())
        // the error screen's retry buys again, unpaid again; backing out ends the purchase
        shadowOf(buying).receiveResult(error, Activity.RESULT_OK, null)
        shadowOf(buying).receiveResult(next(ErrorActivity::class.java), Activity.RESULT_CANCELED, null)
        assertTrue(buying.isFinishing)
    }

    @Test
    fun theTermsLinkToTheirWebPages() {
        Robolectric.buildActivity(BootstrapActivity::class.java, host.launcher()).setup()
        val terms = host.start(next(TermsActivity::class.java))
        // Each link is expected to open the web view screen with a URL built from the local
        // server's port and the page's path.
        for ((text, path) in listOf("Terms of Use" to "terms", "Privacy Policy" to "privacy")) {
            click(terms, text)
            assertEquals("http://localhost:$port/$path", next(TermsWebViewActivity::class.java).getStringExtra("url"))
        }
    }

    @Test
    fun welcomeGoesOnIntoTheApp() {
        firstStart()
        click(open(WelcomeActivity.newIntent(app)), "Sign In")
        next(HomeActivity::class.java)
    }

    @Test
    fun ageGateSendsAChildToRetryOnceThenLocksOut() {
        firstStart()
        val gate = host.start(host.screen(listOf("agegate")))
        // Age 12 is expected to send the child to the retry screen instead of closing the gate.
        click(gate, "1"); click(gate, "2"); click(gate, "Done")
        val retry = next(AgeGateErrorActivity::class.java)
        val sorry = host.start(retry)
        choose(sorry, "Try Again")
        // The retry screen's result code is handed back to the gate by hand through its shadow,
        // and the looper is then idled so the gate acts on it.
        shadowOf(gate).receiveResult(retry, shadowOf(sorry).resultCode, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(gate.isFinishing)

        // A second too-young age, 9, ends in the account-locked error and finishes the gate.
        click(gate, "9"); click(gate, "Done")
        val locked = next(ErrorActivity::class.java)
        assertEquals(app.getString(com.boomerang.androidtv.R.string.account_locked), locked.getStringExtra("extra_error_message"))
        assertTrue(gate.isFinishing)

        // the lockout holds when the gate is opened again
        assertTrue(host.start(host.screen(listOf("agegate"))).isFinishing)
        next(ErrorActivity::class.java)
    }

    @Test
    fun settingsOfASignedOutUserOfferSignInAndThePrivacyPages() {
        firstStart()
        // LAUNCH_ACCOUNT_FRAG picks the account options; a signed-out user sees Sign In and
        // Subscribe but no Sign Out.
        val account = open(BoomAtvAccountOptionsActivity.newIntent(app, BoomAtvAccountOptionsActivity.LAUNCH_ACCOUNT_FRAG))
        assertEquals(listOf("Sign In", "Subscribe", "Language", "Privacy"), actions(account))
        // The account screen is reused for each choice, and each choice is expected to start its
        // own screen.
        choose(account, "Sign In")
        next(LoginActivity::class.java)
        choose(account, "Subscribe")
        next(PremiumActivity::class.java)
        choose(account, "Privacy")

        val privacy = open(next(BoomAtvAccountOptionsActivity::class.java))
        assertEquals(listOf("Privacy Policy", "Terms of Use"), actions(privacy))
        for ((title, path) in listOf("Privacy Policy" to "privacy", "Terms of Use" to "terms")) {
            choose(privacy, title)
            val page = open(next(TermsWebViewActivity::class.java)) as WebViewActivity
            // Here the page itself is opened, and the check is on the URL the web view loaded, not
            // only on the intent extra.
            assertEquals("http://localhost:$port/$path", shadowOf(page.webView).lastLoadedUrl)
        }
    }

    @Test
    fun settingsOfASignedInUserManageTheSubscriptionAndOpenThePrivacyCenter() {
        signIn()
        val account = open(BoomAtvAccountOptionsActivity.newIntent(app, BoomAtvAccountOptionsActivity.LAUNCH_ACCOUNT_FRAG))
        assertEquals(listOf("Manage Subscription", "Language", "Privacy", "Sign Out"), actions(account))
        choose(account, "Manage Subscription")
        // a registered user without a subscription
        val manage = open(next(ManageSubscriptionActivity::class.java))
        // texts returns every text on the screen in order, so this list must match exactly, title
        // included.
        assertEquals(listOf("Manage Subscription", "Plan unavailable", "Subscription information is unavailable."), texts(manage))

        val privacy = open(BoomAtvAccountOptionsActivity.newIntent(app, BoomAtvAccountOptionsActivity.LAUNCH_PRIVACY_FRAG))
        val doNotSell = app.getString(com.boomerang.androidtv.R.string.do_not_sell_information)
        assertEquals(listOf("Privacy Policy", "Terms of Use", doNotSell), actions(privacy))
        choose(privacy, doNotSell)
        val center = open(next(PrivacyWebViewActivity::class.java)) as WebViewActivity
        // The privacy center loads its page as data, which may arrive later, so settle waits until
        // the web view has received it.
        host.settle { shadowOf(center.webView).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(center.webView).lastLoadDataWithBaseURL.data.contains("Signed in as kid@example.com"))

        // Sign Out is chosen on the first account screen, opened before the privacy one, and must
        // clear the session token and finish that screen.
        choose(account, "Sign Out")
        assertFalse(component.userSessionManager().hasSessionToken())
        assertTrue(account.isFinishing)
    }

    @Test
    fun aChosenLanguageIsKeptAndTheAppBootstrapsAgain() {
        firstStart()
        val languages = open(LanguageSelectionActivity.newIntent(app))
        assertEquals("English", guided(languages).guidanceStylist.titleView.text.toString())
        // Choosing another language restarts the bootstrap, and a new language screen then shows
        // the choice as its title.
        choose(languages, "Español")
        next(BootstrapActivity::class.java)
        assertEquals("Español", guided(open(LanguageSelectionActivity.newIntent(app))).guidanceStylist.titleView.text.toString())
    }

    @Test
    fun homeBannersOpenTheScreenOfTheirContentType() {
        val home = open(firstStart())
        // Searches the view tree depth first and returns the first ViewPager found, the banner
        // carousel.
        fun pager(v: View): ViewPager? = v as? ViewPager ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }
        // Home fills in its banners after loading, so settle waits until a pager is in the tree.
        host.settle { pager(home.window.decorView) != null }
        val banners = pager(home.window.decorView)!!
        val opened = (0 until banners.adapter!!.count).map { i ->
            val page = banners.adapter!!.instantiateItem(banners, i) as ViewGroup
            shadowOf(Looper.getMainLooper()).idle()
            page.getChildAt(0).performClick()
            host.settle()?.component?.className
        }
        // the banners of stubs/server/localserver/catalog.json: episode, franchise, playlist, series, upsell
        assertEquals(listOf(TvVideoActivity::class.java, LoadFranchiseDetailActivity::class.java, ViewAllActivity::class.java,
                SimpleSeriesDetailSeasonsActivity::class.java, PremiumActivity::class.java).map { it.name }, opened)
    }

    @Test
    fun homeSettingsRowOpensThePlansThePrivacyOptionsAndTheAccountBehindTheAgeGate() {
        val fragment = (open(firstStart()) as HomeActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // The settings row is the first list row whose first item is a settings card; the result
        // is null until Home has loaded its rows.
        fun settingsRow() = (fragment.adapter as? ArrayObjectAdapter)?.unmodifiableList<Any>()?.filterIsInstance<ListRow>()
                ?.firstOrNull { it.adapter.size() > 0 && it.adapter[0] is SettingsCardItem }
        host.settle { settingsRow() != null }
        val row = settingsRow()!!
        val opened = (0 until row.adapter.size()).map { i ->
            fragment.onItemViewClickedListener.onItemClicked(null, row.adapter[i], null, row)
            next(listOf(PremiumActivity::class.java, BoomAtvAccountOptionsActivity::class.java, AgeGateActivity::class.java)[i])
        }
        // The second card opens the account options on the privacy fragment, and -1 marks a
        // missing extra.
        assertEquals(BoomAtvAccountOptionsActivity.LAUNCH_PRIVACY_FRAG, opened[1].getIntExtra(BoomAtvAccountOptionsActivity.LAUNCH_SETTINGS_FRAG_KEY, -1))
        val gate = open(opened[2])
        // Age 40 passes the gate, which then opens the account fragment.
        click(gate, "4"); click(gate, "0"); click(gate, "Done")
        assertEquals(BoomAtvAccountOptionsActivity.LAUNCH_ACCOUNT_FRAG,
                next(BoomAtvAccountOptionsActivity::class.java).getIntExtra(BoomAtvAccountOptionsActivity.LAUNCH_SETTINGS_FRAG_KEY, -1))
    }

    @Test
    fun withTheServerDownTheBootstrapShowsTheErrorScreenAndItsRetryBootstrapsAgain() {
        // Stopping the server before the bootstrap makes its first request fail.
        server.stop()
        val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java, host.launcher()).setup().get()
        val error = next(ErrorActivity::class.java)
        assertEquals("Retry", error.getStringExtra("extra_error_button_text"))

        // The server starts again on the same port before the error's result is delivered, so the
        // retried bootstrap can reach it and go on to the terms screen.
        server.start(port)
        shadowOf(bootstrap).receiveResult(error, Activity.RESULT_OK, null)
        next(TermsActivity::class.java)
    }

    @Test
    fun aSessionErrorSignsOutAndTheBootstrapRunsAgain() {
        firstStart()
        component.userSessionManager().sessionToken = "expired"
        val bootstrap = host.start(host.bootstrapTo(HomeActivity.newIntent(app)))
        val error = next(ErrorActivity::class.java)
        assertEquals(app.getString(com.boomerang.androidtv.R.string.session_error), error.getStringExtra("extra_error_message"))
        // The session error clears the token, so the bootstrap that the retry starts runs signed
        // out.
        assertFalse(component.userSessionManager().hasSessionToken())

        shadowOf(bootstrap).receiveResult(error, Activity.RESULT_OK, null)
        next(HomeActivity::class.java)
    }
}
