/*
 * Verifies the age-gate lockout cycle that is kept in shared preferences. One failure is
 * tolerated; a second locks the gate for an hour and clears the failure count.
 */
package com.tortario.boomerang.common.gates

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AgeGateLockoutHelperTest {

    private val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("age-gate", Context.MODE_PRIVATE)

    @Test
    fun secondFailureLocksForOneHourAndStartsANewCycle() {
        val helper = AgeGateLockoutHelper(prefs)
        helper.recordFailure()
        assertFalse(helper.isLockedOut)

        helper.recordFailure()
        assertTrue(helper.isLockedOut)
        // Asked right away, the full 60 minutes remain.
        assertEquals(60L, helper.getLockoutMinutesRemaining())
        // Remaining time rounds up: with just under a minute left the answer is 1, and just past
        // the hour it is 0.
        assertEquals(1L, helper.getLockoutMinutesRemaining(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(59) + 1))
        assertEquals(0L, helper.getLockoutMinutesRemaining(System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1) + 1))
        // The count key is removed when the lockout starts, so the next failure begins a fresh
        // cycle.
        assertFalse(prefs.contains(AgeGateLockoutHelper.KEY_FAILURE_COUNT))
    }
}
