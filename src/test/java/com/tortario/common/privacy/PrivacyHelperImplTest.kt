/*
 * Follows PrivacyHelperImpl's do-not-sell state through sign-in, later claims and logout. The
 * helper and the UserSessionManager share one LogoutNotifier and one preferences file. The user's
 * choice is stored under a key tied to the signed-in user, so a session with a user is set before
 * the request is recorded.
 */
package com.tortario.common.privacy

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.ixtedex.common.api.ClaimApi
import com.ixtedex.common.models.api5.ConsumerConfig
import com.ixtedex.common.models.premium.CatalogResponse
import com.ixtedex.common.models.premium.PremiumInformation
import com.ixtedex.common.models.premium.PremiumResource
import com.ixtedex.common.session.LogoutNotifier
import com.ixtedex.common.session.UserSession
import com.ixtedex.common.session.UserSessionManager
import com.ixtedex.common.storage.PreferenceStoreImpl
import com.tortario.common.api.user.model.user.User
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.boomerang.androidtv.RxImmediateRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class PrivacyHelperImplTest {

    @get:Rule
    val rxImmediate = RxImmediateRule()

    @Test
    fun doNotSellFollowsEitherClaimIsKeptForTheUserAndDroppedAtLogout() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("privacy", Context.MODE_PRIVATE)
        val logoutNotifier = LogoutNotifier()
        val sessions = UserSessionManager(prefs, app.getSystemService(ConnectivityManager::class.java)!!, Gson(), logoutNotifier)
        val claimApi = Retrofit.Builder().baseUrl("http://localhost/").build().create(ClaimApi::class.java)
        val privacy: PrivacyHelper = PrivacyHelperImpl(PreferenceStoreImpl(prefs), sessions, "", "Toon Shelf", claimApi,
                "asset", "1.26", "androidtv", logoutNotifier)
        // a logout with no one signed in (a failed bootstrap's) leaves later logouts heard
        sessions.logout()
        sessions.setUserSession(UserSession(PremiumInformation(PremiumResource()), CatalogResponse(), listOf(), ConsumerConfig(),
                User("1", "u1", "kim", "kim@example.com", "g1")))
        // No claim asks for do-not-sell yet.
        assertFalse(privacy.isDoNotSellEnabled())

        // The arguments are the new dsr and user request values, in that order; a user request of
        // 1 against the current state counts as a change.
        assertTrue(privacy.haveClaimsChanged(null, 1))
        privacy.setPremiumContentSignin(PremiumResource(userRequestDoNotSell = 1))
        assertTrue(privacy.isDoNotSellEnabled())
        // later claims without the request: the user's stored choice still holds
        privacy.initialize(PremiumResource())
        assertTrue(privacy.isDoNotSellEnabled())
        // With the stored choice still on, these values are reported as no change.
        assertFalse(privacy.haveClaimsChanged(1, 0))

        // The choice is stored under a key that starts with the g1 field of the User set above.
        val storedChoice = "g1.com.wbdl.privacy.do_not_sell"
        assertTrue(prefs.contains(storedChoice))
        sessions.logout()
        // Logout through the shared notifier removes the user's stored choice.
        assertFalse(prefs.contains(storedChoice))
        // After logout only the claims count, and the dsr request alone is enough to enable
        // do-not-sell.
        privacy.initialize(PremiumResource(dsrRequestDoNotSell = 1))
        assertTrue(privacy.isDoNotSellEnabled())
    }
}
