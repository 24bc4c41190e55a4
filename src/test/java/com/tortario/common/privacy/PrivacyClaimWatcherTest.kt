/*
 * Exercises how PrivacyClaimWatcher reacts when the user returns from the privacy center. The real
 * PrivacyHelperImpl, CatalogHelper and AgreementStore share one preferences file and one
 * UserSessionManager. ClaimApi is a Retrofit proxy whose getClaims answers from the mutable
 * serverClaims, so each return sees the server state of that moment. The subclass records which
 * restart path fires instead of navigating, and publishing an activity result with the registered
 * request code starts the comparison.
 */
package com.tortario.common.privacy

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.ixtedex.common.activity.LifecyclePublisher
import com.ixtedex.common.agreements.AgreementStore
import com.ixtedex.common.api.ClaimApi
import com.ixtedex.common.api.PremiumApiV2
import com.ixtedex.common.models.claims.ClaimResponse
import com.ixtedex.common.models.premium.PremiumInformation
import com.ixtedex.common.models.premium.PremiumResource
import com.ixtedex.common.session.LogoutNotifier
import com.ixtedex.common.session.UserSessionManager
import com.ixtedex.common.session.catalog.CatalogHelper
import com.ixtedex.common.session.catalog.ProductCatalogDelegate
import com.ixtedex.common.storage.PreferenceStoreImpl
import com.tortario.common.api.agreements.Agreements
import com.tortario.common.api.agreements.AgreementsApi
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.boomerang.androidtv.RxImmediateRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class PrivacyClaimWatcherTest {

    @get:Rule
    val rxImmediate = RxImmediateRule()

    @Test
    fun returnFromThePrivacyCenterStartsOverOnChangedClaimsElseOnNewPolicies() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val prefs = activity.getSharedPreferences("watcher", Context.MODE_PRIVATE)
        val logoutNotifier = LogoutNotifier()
        val sessions = UserSessionManager(prefs, activity.getSystemService(ConnectivityManager::class.java)!!, Gson(), logoutNotifier)
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
        var serverClaims = PremiumResource()
        // Delegating to the Retrofit proxy keeps the interface complete; only getClaims is
        // replaced, and it reads serverClaims on every call rather than once at construction.
        val claimApi = object : ClaimApi by retrofit.create(ClaimApi::class.java) {
            override fun getClaims() = Single.just(ClaimResponse(PremiumInformation(serverClaims)))
        }
        val agreementsApi = object : AgreementsApi {
            // The latest agreements are fixed, and nothing in these preferences has accepted them.
            override fun getLatestAgreements() = Single.just(Agreements(1, 1))
        }
        val privacy = PrivacyHelperImpl(PreferenceStoreImpl(prefs), sessions, "", "Toon Shelf", claimApi, "asset", "1.26", "androidtv", logoutNotifier)
        val catalog = CatalogHelper(retrofit.create(PremiumApiV2::class.java), claimApi, sessions, object : ProductCatalogDelegate {
            // Building a product catalog is not expected in this flow and throws if it is called.
            override fun getProductCatalog(premiumInformation: PremiumInformation) = throw UnsupportedOperationException()
        })
        val startedOver = mutableListOf<String>()
        val watcher = object : PrivacyClaimWatcher(privacy, catalog, agreementsApi, AgreementStore(prefs, agreementsApi, sessions, PreferenceStoreImpl(prefs)), sessions) {
            override var firstActivityName = "BootstrapActivity"
            override fun onClaimChange(activity: Activity) { startedOver.add("claims") }
            override fun onPolicyChange(activity: Activity) { startedOver.add("policies") }
        }
        val publisher = LifecyclePublisher()
        // 3813 is the request code the watcher listens for. On the first return the claims match
        // what the helper holds, so the watcher falls through to the policy check and reports
        // policies.
        watcher.observe(activity, publisher, CompositeDisposable(), 3813)

        // same do-not-sell state; the policies were never accepted here
        publisher.publishActivityResult(3813, Activity.RESULT_OK, null)
        // The new server claims take effect only on the next getClaims call.
        serverClaims = PremiumResource(userRequestDoNotSell = 1)
        // A result under another request code must trigger nothing, even though the claims have
        // now changed.
        publisher.publishActivityResult(1, Activity.RESULT_OK, null)
        // The do-not-sell request now differs, so this return reports claims, and the helper takes
        // on the new value.
        publisher.publishActivityResult(3813, Activity.RESULT_OK, null)

        assertEquals(listOf("policies", "claims"), startedOver)
        assertTrue(privacy.isDoNotSellEnabled())
    }
}
