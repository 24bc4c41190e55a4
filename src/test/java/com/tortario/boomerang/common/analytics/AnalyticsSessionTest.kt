/*
 * Tests the analytics session id as the middlewares attach it to payloads and as the helper renews
 * it after inactivity. The session state lives in shared preferences, and the helper reads it
 * again on each getSessionId call. storeSessionStartedAgo writes both the id and the last-activity
 * key, so a session of any age can be set up directly. The first test nests two middlewares
 * through hand-built chains, so the payload that reaches the innermost callback carries the keys
 * that both of them added.
 */
package com.tortario.boomerang.common.analytics

import android.content.Context
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.BasePayload
import com.segment.analytics.integrations.TrackPayload
import com.tortario.segment.DeviceTypeMiddleware
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AnalyticsSessionTest {

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("analytics", Context.MODE_PRIVATE)
    private val helper = AnalyticsSessionIdHelper(prefs)

    private fun storeSessionStartedAgo(minutes: Long): Long {
        // Ids are epoch seconds, so a session that started N minutes ago gets now/1000 minus N*60;
        // for 10 minutes that is 600 seconds back.
        val id = System.currentTimeMillis() / 1000 - TimeUnit.MINUTES.toSeconds(minutes)
        // commit writes synchronously, so the helper sees both keys on its next read; setting last
        // activity equal to the start makes the idle time equal the session's age.
        prefs.edit().putLong("analytics_session_id", id).putLong("analytics_last_activity", id).commit()
        return id
    }

    @Test
    fun middlewaresPutSessionIdAndDeviceTypeIntoEveryPayload() {
        var sent: BasePayload? = null
        // A minimal Middleware.Chain whose proceed hands the payload to the given lambda, so the
        // test decides what runs after each middleware.
        fun chain(payload: BasePayload, next: (BasePayload) -> Unit) = object : Middleware.Chain {
            override fun payload() = payload
            override fun proceed(payload: BasePayload) = next(payload)
        }
        val payload = TrackPayload.Builder().event("Video Started").anonymousId("a").build()

        SessionIdMiddleware(helper).intercept(chain(payload) { withSession ->
            DeviceTypeMiddleware(DeviceTypeMiddleware.DeviceType.AndroidTv()).intercept(chain(withSession) { sent = it })
        })

        // The id the middleware stamped must be the same id the helper persisted.
        assertEquals(prefs.getLong("analytics_session_id", 0), sent!!.context()["session_id"])
        assertEquals("androidTV", sent!!.context()["deviceType"])
    }

    @Test
    fun sessionLastsThirtyMinutesOfInactivityCountedInWholeMinutes() {
        val recent = storeSessionStartedAgo(10)
        assertEquals(recent, helper.getSessionId())

        // 2 h 10 min: the minutes field alone (10) would keep the old session
        val old = storeSessionStartedAgo(130)
        // 130 minutes idle is past the limit, so the helper must return a new id.
        assertNotEquals(old, helper.getSessionId())

        // going to the background counts as activity
        val backgrounded = storeSessionStartedAgo(45)
        // A 45-minute-old session would be past the limit, so the same id coming back shows that
        // onStop refreshed the last activity.
        SessionIdLifecycleObserver(helper).onStop()
        assertEquals(backgrounded, helper.getSessionId())
    }
}
