/*
 * Wires BillingFlow by hand from a session manager on a private preferences file, a Retrofit
 * PremiumApi, a receipt submitter, a product source and a bare Robolectric Activity. It then
 * drives setup, purchase and the two purchase queries in that order. Each result is read
 * synchronously through toBlocking.
 */
package com.ixtedex.billing

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.ixtedex.billing.products.ProductSkuSource
import com.ixtedex.billing.receipts.ReceiptSubmitter
import com.ixtedex.common.api.PremiumApi
import com.ixtedex.common.models.premium.Product
import com.ixtedex.common.payment.DefaultProcessPaymentModule
import com.ixtedex.common.session.LogoutNotifier
import com.ixtedex.common.session.UserSessionManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * With the store answering unpaid, billing cannot be set up and nothing is bought, so no temporary
 * premium is granted.
 */
@RunWith(RobolectricTestRunner::class)
class BillingFlowTest {

    @Test
    fun unpaidStoreGivesNoPurchaseAndNoPremium() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("billing", Context.MODE_PRIVATE)
        val session = UserSessionManager(prefs, app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager, Gson(), LogoutNotifier())
        // Retrofit needs a base URL ending in a slash to build; the asserts below read no server
        // answer.
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
        val premiumApi = retrofit.create(PremiumApi::class.java)
        val receipts = ReceiptSubmitter(premiumApi, Gson(), DefaultProcessPaymentModule().provideProcessPaymentDelegate(premiumApi))
        val flow = BillingFlow(app.resources, Robolectric.buildActivity(Activity::class.java).get(), session, receipts,
                ProductSkuSource(), ManagedProductConsumer(premiumApi))

        // materialize turns the failure into an onError notification, so first() returns it
        // instead of throwing.
        assertTrue(flow.setup().toObservable().materialize().toBlocking().first().isOnError)
        assertFalse(flow.isSetup())
        // A purchase after a failed setup must fail in the same way.
        assertTrue(flow.purchase(Product("boom_monthly")).toObservable().materialize().toBlocking().first().isOnError)
        // The queries answer empty rather than failing.
        assertTrue(flow.getAllPurchases().toBlocking().value().isEmpty())
        assertFalse(flow.getActivePurchase().toBlocking().value().isPresent)
        // No temporary premium was stored for any user.
        assertFalse(prefs.contains("temp_premium_username"))
    }
}
