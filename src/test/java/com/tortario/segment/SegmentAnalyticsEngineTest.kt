/*
 * Runs a real SegmentAnalyticsEngine inside Robolectric and captures each payload as Segment's
 * pipeline passes it through the middleware list. The last middleware copies every payload into a
 * blocking queue before passing it on, after the device-type and session-id middlewares have added
 * their context keys. The PrivacyHelper is a stub that always reports do-not-sell, and this is
 * expected to appear as an identify trait. Payloads are read in arrival order from one queue, so
 * the identify check only sees what arrives after the matched track.
 */
package com.tortario.segment

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import com.boomerang.androidtv.FreshProcessPlugin
import com.ixtedex.common.models.premium.PremiumResource
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.BasePayload
import com.segment.analytics.integrations.IdentifyPayload
import com.segment.analytics.integrations.TrackPayload
import com.tortario.analytics.AnalyticsEngineType
import com.tortario.analytics.AnalyticsHelperImpl
import com.tortario.boomerang.common.analytics.AnalyticsSessionIdHelper
import com.tortario.boomerang.common.analytics.SessionIdMiddleware
import com.tortario.common.api.user.model.user.User
import com.tortario.common.privacy.PrivacyCenterInfo
import com.tortario.common.privacy.PrivacyHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SegmentAnalyticsEngineTest {

    /**
     * Reports do-not-sell as enabled; the other members return fixed values, do nothing or throw.
     */
    private val doNotSell = object : PrivacyHelper {
        override var premiumResource: PremiumResource? = null
        override fun initialize(newPremiumResource: PremiumResource?) {}
        override fun isDoNotSellEnabled() = true
        override fun getPrivacyCenterInfo(accessKey: String): PrivacyCenterInfo = throw UnsupportedOperationException()
        override fun postPrivacyCenter(url: String, postData: PrivacyCenterInfo, webView: WebView) {}
        override fun haveClaimsChanged(newDsrRequestDoNotSell: Int?, newUserRequestDoNotSell: Int?) = false
        override fun logOutUser(user: User?) {}
    }

    @Test
    fun eventsReachSegmentWithSessionAndDeviceAndIdentifyCarriesDoNotSell() {
        val app = RuntimeEnvironment.getApplication()
        // this engine takes the place of the one App started
        FreshProcessPlugin.clearSegment()
        val sent = LinkedBlockingQueue<BasePayload>()
        val sessionIds = AnalyticsSessionIdHelper(app.getSharedPreferences("analytics", Context.MODE_PRIVATE))
        // Middleware runs in list order, so the capturing middleware sees each payload after both
        // context keys are set.
        val engine = SegmentAnalyticsEngine("test-write-key", app, false, true,
                initialProperties = listOf(),
                middleware = listOf(DeviceTypeMiddleware(DeviceTypeMiddleware.DeviceType.AndroidTv()), SessionIdMiddleware(sessionIds),
                        Middleware { chain -> sent.add(chain.payload()); chain.proceed(chain.payload()) }),
                privacyHelper = doNotSell)
        val analytics = AnalyticsHelperImpl(mapOf(AnalyticsEngineType.Segment() to engine), AnalyticsEngineType.Segment())

        // This is tracked before initialize; the assertions below require that it does not arrive
        // as the first track after the lifecycle events.
        analytics.trackEvent("Before Start")
        analytics.initialize()
        analytics.trackEvent("Login Submitted")
        analytics.identify("u1", null)

        // Segment works on its own threads and hands some steps to the main looper
        fun next(): BasePayload? {
            // Each round idles the main looper so that posted steps run, then waits up to 100 ms;
            // 200 rounds cap the wait at about 20 seconds before returning null.
            repeat(200) { shadowOf(Looper.getMainLooper()).idle(); sent.poll(100, TimeUnit.MILLISECONDS)?.let { return it } }
            return null
        }
        // The sequence ends at the first null, so a payload that never arrives makes first() throw
        // instead of hanging.
        fun payloads() = generateSequence { next() }
        // The automatic lifecycle events are skipped.
        val track = payloads().filterIsInstance<TrackPayload>().first { it.event() != "Application Installed" && it.event() != "Application Opened" }
        assertEquals("Login Submitted", track.event())
        assertEquals("androidTV", track.context()["deviceType"])
        assertNotNull(track.context()["session_id"])
        // The payload's anonymous id must equal the analytics user id the helper reports.
        assertEquals(analytics.getAnalyticsUserId(), track.anonymousId())
        // This sequence continues from where the track search stopped in the queue, so the
        // identify must arrive after that track.
        assertEquals(true, payloads().filterIsInstance<IdentifyPayload>().first().traits()["do_not_sell"])
    }
}
