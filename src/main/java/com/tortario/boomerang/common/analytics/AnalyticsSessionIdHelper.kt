/*
 * Keeps an analytics session id in SharedPreferences, and the id is the session's start time in
 * epoch seconds. The observer records the time the app goes to the background. getSessionId reuses
 * the stored id until more than 30 whole minutes have passed since the later of that time and the
 * session start. It then stores a fresh id, which also resets the start.
 */
package com.tortario.boomerang.common.analytics

import android.content.SharedPreferences
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import timber.log.Timber

class AnalyticsSessionIdHelper(private val prefs: SharedPreferences) {

    companion object {
        private const val KEY_BACKGROUND_TIMESTAMP = "analytics_last_activity"
        private const val KEY_SESSION_ID = "analytics_session_id"
        private const val SESSION_TIMEOUT_MINUTES = 30
    }

    fun getLastBackgroundedTimestamp() = prefs.getLong(KEY_BACKGROUND_TIMESTAMP, 0L)

    /**
     * Reading the id refreshes nothing. For example, a session started at 1000 s and backgrounded
     * at 2000 s, then queried at 3900 s, is 31 minutes past its last activity and gets a new id.
     */
    fun getSessionId(): Long {
        return if (!isSessionExpired()) {
            prefs.getLong(KEY_SESSION_ID, 0L).also { sessionId ->
                Timber.i("Analytics session valid, reusing it ($sessionId)")
            }
        }
        else {
            epochTimestamp().also { timestamp ->
                prefs.edit().putLong(KEY_SESSION_ID, timestamp).apply()
                Timber.i("Analytics session expired, generated a new one ($timestamp)")
            }
        }
    }

    private fun isSessionExpired(): Boolean {
        // Stored values are seconds; DateTime wants millis. Missing keys default to 0, so the
        // first call counts as expired. The whole gap is counted in minutes, not only the minutes
        // field of the period.
        val lastActivity = maxOf(getLastBackgroundedTimestamp(), prefs.getLong(KEY_SESSION_ID, 0L)) * 1000
        // The test is strictly greater on whole minutes, so a gap of 30 minutes 59 seconds still
        // reuses the id.
        return Period(DateTime(lastActivity), DateTime.now(), PeriodType.minutes()).minutes > SESSION_TIMEOUT_MINUTES
    }

    fun onApplicationBackgrounded() {
        // Stored in seconds like the session id, because isSessionExpired takes the larger of the
        // two directly.
        prefs.edit().putLong(KEY_BACKGROUND_TIMESTAMP, epochTimestamp()).apply()
        Timber.i("Application backgrounded, analytics session will expire in 30 minutes")
    }

    private fun epochTimestamp() = DateTime.now().millis / 1000
}
