/*
 * Boots the whole app through AppHost against LocalServerRule's server and checks the JSON that
 * Segment's client delivers. The first start passes bootstrap and accepts the terms. A user is
 * then registered and logged in through the app's own component, and the app starts again at home
 * so that its events carry a signed-in session. A manual flush sends the queued batch, and the
 * test waits until an identify message arrives before it reads the messages.
 */
package com.tortario.segment

import com.boomerang.androidtv.AppHost
import com.segment.analytics.Analytics
import com.soltanex.android.tv.App
import com.soltanex.android.tv.bootstrap.BootstrapActivity
import com.tortario.androidtv.home.HomeActivity
import com.boomerang.androidtv.LocalServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's analytics, sent by Segment's own client, arrive at the local server's Segment stand-in. */
@RunWith(RobolectricTestRunner::class)
class SegmentDeliveryTest {

    private val host = AppHost(5000)
    private val app = host.app
    @get:Rule val local = LocalServerRule()
    private val server get() = local.server

    @Test
    fun theFirstStartAndHomeArriveWithSessionAndDeviceAndASignedInUserIsIdentifiedWithDoNotSell() {
        Robolectric.buildActivity(BootstrapActivity::class.java, host.launcher()).setup()
        // The screen reached after bootstrap is started; it holds the Accept button.
        val terms = host.start(host.settle()!!)
        host.find(terms.window.decorView, "Accept")!!.performClick()
        host.start(host.settle()!!)
        // a registered user signs in and the app starts again
        val component = App.get(app).appComponent()
        component.userApi().registerWithEmailAndOptInV2("fan@example.com", "secret1", false, null, false, null, null,
                null, null, null, null, null, null).blockingAwait()
        // Setting the session token directly signs the app in without going through a login
        // screen.
        component.userSessionManager().sessionToken = component.userApi().loginWithEmail("fan@example.com", "secret1").toBlocking().value().user.session
        // The app starts again with the signed-in token already in place.
        host.start(host.bootstrapTo(HomeActivity.newIntent(app)))
        host.settle()

        // what Segment's timer does every 30 s
        Analytics.with(app).flush()
        // Delivery happens off the test thread, so settle keeps going until an identify message
        // has been received.
        host.settle { server.segment.messages().any { it["type"].asString == "identify" } }
        val messages = server.segment.messages()
        // Track messages carry their name under event, and screen messages under name.
        fun named(type: String, name: String) = messages.first { it["type"].asString == type && (it["event"] ?: it["name"])?.asString == name }
        for (m in listOf(named("track", "Boom Loader Completed"), named("screen", "Homepage"))) {
            assertEquals("androidTV", m.getAsJsonObject("context")["deviceType"].asString)
            // A positive session id shows that the middleware ran on the delivered events.
            assertTrue(m.getAsJsonObject("context")["session_id"].asLong > 0)
        }
        val identify = messages.first { it["type"].asString == "identify" }
        assertEquals(component.userSessionManager().currentUserId, identify["userId"].asString)
        // The user never asked for do-not-sell, so the trait is false.
        assertEquals(false, identify.getAsJsonObject("traits")["do_not_sell"].asBoolean)
    }
}
