/*
 * Checks whether the launch presenter continues with the saved session or starts without one. Each
 * launch stores an expiry time and builds a fresh UserSessionManager and AgreementStore over the
 * same preferences. It then binds the presenter to a view that records its decision and returns
 * what was recorded. The agreements come from a stub that answers terms version 2 and privacy
 * version 1, or fails with an IOException once serverDown is set.
 */
package com.tortario.androidtv

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.google.gson.Gson
import com.ixtedex.common.agreements.AgreementStore
import com.ixtedex.common.session.LogoutNotifier
import com.ixtedex.common.session.UserSessionManager
import com.ixtedex.common.storage.PreferenceStoreImpl
import com.tortario.androidtv.launch.LaunchPresenter
import com.tortario.androidtv.launch.LaunchPresenterImpl
import com.tortario.common.api.agreements.Agreements
import com.tortario.common.api.agreements.AgreementsApi
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Before
import com.boomerang.androidtv.RxImmediateRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class LaunchDecisionTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("launch_test", Context.MODE_PRIVATE)
    private val localStorage = PreferenceStoreImpl(prefs)
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var serverDown = false
    /**
     * The versions returned here are the ones that the accepted versions written in the tests are
     * compared with.
     */
    private val server = object : AgreementsApi {
        override fun getLatestAgreements() = if (serverDown) Single.error(IOException())
                else Single.just(Agreements(termsVersion = 2, privacyPolicyVersion = 1))
    }
    /**
     * The view adds to this list when the presenter decides, and launch empties it after each
     * call.
     */
    private val decisions = mutableListOf<String>()
    private val view = object : LaunchPresenter.ViewLayer {
        override fun continueWithSession() { decisions.add("with session") }
        override fun continueWithoutSession() { decisions.add("without session") }
    }

    @get:Rule
    val rxImmediate = RxImmediateRule()

    @Before
    fun setUp() {
        // An active, connected Wi-Fi network, so the session manager sees the device as online for
        // every launch.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // A saved registered session (user id 7), stored under current_session before every
        // launch.
        prefs.edit().putString("current_session",
                """{"premium_information":{"premium_resource":{"is_premium":false}},"user":{"id":"7"}}""").commit()
    }


    private fun launch(sessionExpiresInMillis: Long): List<String> {
        // The expiry is now plus the offset: 60_000 gives a session valid for one more minute, and
        // -60_000 gives one that expired a minute ago.
        prefs.edit().putLong(UserSessionManager.SESSION_EXPIRE_TIME, System.currentTimeMillis() + sessionExpiresInMillis).commit()
        val sessionManager = UserSessionManager(prefs, connectivity, Gson(), LogoutNotifier())
        LaunchPresenterImpl(sessionManager, AgreementStore(prefs, server, sessionManager, localStorage)).bind(view)
        // Copies the list and then clears it, so each launch returns only its own decision.
        return decisions.toList().also { decisions.clear() }
    }

    @Test
    fun policiesToAcceptComeBeforeTheSessionThenAValidSessionIsCarriedOn() {
        // Never accepted: the policies are shown again, whatever the session.
        assertEquals(listOf("without session"), launch(60_000))

        // These values match the server's versions 2 and 1, so the policies count as accepted and
        // the session alone decides.
        localStorage.setBoolean("agreements_accepted", true)
        localStorage.putInt("accepted_terms_version", 2)
        localStorage.putInt("accepted_privacy_policy_version", 1)
        assertEquals(listOf("with session"), launch(60_000))
        // An expired session while online starts without it.
        assertEquals(listOf("without session"), launch(-60_000))

        // The server has newer terms than those accepted.
        localStorage.putInt("accepted_terms_version", 1)
        // Accepted terms version 1 is below the server's 2, so the launch goes on without the
        // session even though the session is valid.
        assertEquals(listOf("without session"), launch(60_000))
    }

    @Test
    fun aFailedPolicyLookupStillLeavesTheLaunchScreen() {
        // Even with the lookup failing and nothing ever accepted, the result still follows the
        // session's expiry: a valid session gives "with session" and an expired one gives "without
        // session".
        serverDown = true
        assertEquals(listOf("with session"), launch(60_000))
        assertEquals(listOf("without session"), launch(-60_000))
    }
}
