/*
 * Checks UpgradeNagger's decisions against the version thresholds in the stored session's
 * PremiumResource, using the app's real version number. Each nagger gets the shared nag prefs, an
 * InstalledApp for the version, and a new session store that holds one session. Because every
 * nagger and store writes the same prefs, the nag time one nagger records also decides the next
 * one's answer.
 */
package com.ixtedex.common.session

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.ixtedex.common.application.CommonApp
import com.ixtedex.common.application.CommonAppComponent
import com.ixtedex.common.models.api5.ConsumerConfig
import com.ixtedex.common.models.premium.CatalogResponse
import com.ixtedex.common.models.premium.PremiumInformation
import com.ixtedex.common.models.premium.PremiumResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The upgrade nag (once per app version, again after the cooldown) and the forced upgrade, from
 * the thresholds in the session's claims.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeNaggerTest {

    /**
     * Minimal CommonApp wrapped around the Robolectric application so versionNumber can be read;
     * onCreateComponent throws because these tests never build a component.
     */
    private class InstalledApp(base: Context) : CommonApp() {
        init {
            attachBaseContext(base)
        }

        override fun <T : CommonAppComponent> onCreateComponent(): T = throw UnsupportedOperationException()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("nag", Context.MODE_PRIVATE)
    private val installed = InstalledApp(app)
    private val version = installed.versionNumber

    /**
     * The session store shares the nag prefs, and setUserSession puts the given resource where the
     * nagger reads its thresholds.
     */
    private fun nagger(resource: PremiumResource) = UpgradeNagger().apply {
        preferences = prefs
        versionInfo = installed
        sessionStore = UserSessionManager(prefs, app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager, Gson(), LogoutNotifier())
        sessionStore.setUserSession(UserSession(PremiumInformation(resource), CatalogResponse(), emptyList(), ConsumerConfig(), null))
    }

    @Test
    fun nagsOncePerVersionAndAgainAfterTheCooldown() {
        // A nag threshold one above the installed version with a 3-day cooldown: the first call
        // nags, the second does not.
        val nagger = nagger(PremiumResource(appNagUpgradeVersion = version + 1, nagCooldownTimeInDays = 3))
        assertTrue(nagger.nagUserIfNeeded())
        assertFalse(nagger.nagUserIfNeeded())

        // The test expects elapsed time counted in whole days: 3 days 23 hours is 3 whole days and
        // does not pass a 3-day cooldown, while one more day (4 whole days) nags again.
        val nagged = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(3 * 24 + 23)
        prefs.edit().putLong("millisecond_user_nagged_for_upgrade", nagged).commit()
        assertFalse(nagger.nagUserIfNeeded())
        prefs.edit().putLong("millisecond_user_nagged_for_upgrade", nagged - TimeUnit.DAYS.toMillis(1)).commit()
        assertTrue(nagger.nagUserIfNeeded())

        // A threshold equal to the installed version does not nag, and without a force threshold
        // the nagger is not behind.
        assertFalse(nagger(PremiumResource(appNagUpgradeVersion = version)).nagUserIfNeeded())
        assertFalse(nagger.isBehindForceUpgrade)
    }

    @Test
    fun olderVersionsThanTheForceThresholdMustUpgrade() {
        val nagger = nagger(PremiumResource(appForceUpgradeVersion = version + 1))
        // Once behind the force threshold, shouldNagUser answers true on every call, unlike the
        // once-per-version nag.
        assertTrue(nagger.isBehindForceUpgrade)
        assertTrue(nagger.shouldNagUser())
        assertTrue(nagger.shouldNagUser())

        // Only versions strictly older than the force threshold must upgrade.
        assertFalse(nagger(PremiumResource(appForceUpgradeVersion = version)).isBehindForceUpgrade)
        // Without thresholds in the claims the defaults are no nag, no force and a 7-day cooldown.
        val defaults = nagger(PremiumResource())
        assertFalse(defaults.shouldNagUser())
        assertEquals(7, defaults.nagCooldownDays)
    }
}
