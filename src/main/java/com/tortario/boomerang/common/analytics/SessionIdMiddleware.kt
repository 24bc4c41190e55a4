/*
 * Adds the current session id to every analytics payload by copying its context into a new map,
 * setting session_id there and rebuilding the payload before the chain proceeds.
 */
package com.tortario.boomerang.common.analytics

import com.segment.analytics.Middleware
import timber.log.Timber

class SessionIdMiddleware(private val analyticsSessionIdHelper: AnalyticsSessionIdHelper): Middleware {
    override fun intercept(chain: Middleware.Chain) {
        val payload = chain.payload()
        val newPayload = LinkedHashMap<String, Any?>(payload?.context())
        val sessionId = analyticsSessionIdHelper.getSessionId()
        newPayload.put("session_id", sessionId)

        Timber.d("Added analytics session middleware: ID = $sessionId")

        chain.proceed(payload?.toBuilder()?.context(newPayload)?.build())
    }
}
