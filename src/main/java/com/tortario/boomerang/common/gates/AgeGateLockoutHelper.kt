/*
 * Counts failed age-gate attempts in SharedPreferences and imposes a one-hour lockout once the
 * count reaches ATTEMPTS_BEFORE_LOCKOUT. recordFailure bumps the stored count, and on reaching the
 * limit it clears the count and stores a release timestamp instead. isLockedOut and
 * getLockoutMinutesRemaining read that timestamp back.
 */
package com.tortario.boomerang.common.gates

import android.content.SharedPreferences
import java.util.concurrent.TimeUnit

class AgeGateLockoutHelper(private val prefs: SharedPreferences) {

    companion object {
        const val ATTEMPTS_BEFORE_LOCKOUT = 2
        const val KEY_FAILURE_COUNT = "account.age.gate.behavior.model.failure.count"
        const val KEY_RELEASE_TIME = "account.age.gate.behavior.model.lock.release.time"
    }

    fun recordFailure() {
        val failureCount = prefs.getInt(KEY_FAILURE_COUNT, 0) + 1
        if (failureCount >= ATTEMPTS_BEFORE_LOCKOUT) {
            // Lockout lasts one hour from the failure that triggers it.
            val lockReleaseTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)
            prefs.edit().remove(KEY_FAILURE_COUNT).apply()
            prefs.edit().putLong(KEY_RELEASE_TIME, lockReleaseTime).apply()
            return
        }
        prefs.edit().putInt(KEY_FAILURE_COUNT, failureCount).apply()
    }

    val isLockedOut: Boolean
        get() = getLockoutMinutesRemaining() > 0

    /**
     * Example: release 90s ahead gives (90000+59999)/60000 = 2. With no stored release time, the
     * default equals currentTime, so the result is 0 when fromTime is null. The result can go
     * negative once the release time has passed by over a minute.
     */
    fun getLockoutMinutesRemaining(fromTime: Long? = null): Long {
        val currentTime = System.currentTimeMillis()
        val now = fromTime ?: currentTime
        // Rounds up to whole minutes
        val minutesRemaining = (prefs.getLong(KEY_RELEASE_TIME, currentTime) - now + TimeUnit.MINUTES.toMillis(1) - 1) / TimeUnit.MINUTES.toMillis(1)
        return minutesRemaining
    }
}
