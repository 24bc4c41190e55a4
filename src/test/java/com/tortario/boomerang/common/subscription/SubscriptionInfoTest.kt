/*
 * Checks the plan, merchant label, info text and manage action that SubscriptionInfoFactory builds
 * from a user session's subscription. Each call to info clears the session preferences and builds
 * a new UserSessionManager. When given a subscription, it stores a session holding only that one,
 * so the cases do not share state. The default locale is set to US so that prices format in
 * dollars with two decimals.
 */
package com.tortario.boomerang.common.subscription

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.ixtedex.common.models.api5.ConsumerConfig
import com.ixtedex.common.models.premium.CatalogResponse
import com.ixtedex.common.models.premium.PremiumInformation
import com.ixtedex.common.models.premium.PremiumResource
import com.ixtedex.common.models.premium.PremiumSubscription
import com.ixtedex.common.session.LogoutNotifier
import com.ixtedex.common.session.UserSession
import com.ixtedex.common.session.UserSessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SubscriptionInfoTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun info(subscription: PremiumSubscription?): SubscriptionInfo {
        Locale.setDefault(Locale.US)
        // The preferences are cleared with commit before the manager is built, so no session
        // stored by an earlier case remains.
        val sessions = UserSessionManager(activity.getSharedPreferences("session", Context.MODE_PRIVATE).apply { edit().clear().commit() },
                activity.getSystemService(ConnectivityManager::class.java)!!, Gson(), LogoutNotifier())
        subscription?.let {
            sessions.setUserSession(UserSession(PremiumInformation(PremiumResource()), CatalogResponse(), listOf(it), ConsumerConfig(), null))
        }
        return SubscriptionInfoFactory.newSubscriptionInfo(sessions, activity)
    }

    @Test
    fun storeSubscriptionShowsPlanStoreNextPaymentAndPrice() {
        // P1Y reads as Annual, and the price 4.5 is shown as $4.50 under the US locale.
        val info = info(PremiumSubscription(premiumLevel = "P1Y", merchantType = "Google", premiumNextPayDate = "2027-01-01", productPrice = "4.5"))

        assertEquals("Annual", info.planText())
        assertEquals("Google Play", info.merchantLabel())
        assertEquals("Subscribed through Google. Your next payment is on 2027-01-01 for $4.50.", info.infoText())
        assertEquals("Manage Subscription", info.manageAction().text)
    }

    @Test
    fun textsPerMerchantAndPlan() {
        // This merchant gets the plan-and-status sentence and no store label, and its text is used
        // as given, lower case here.
        info(PremiumSubscription(premiumLevel = "P1M", merchantType = "house", premiumStatusActive = true)).run {
            assertEquals("Your house Monthly plan is Active.", infoText())
            assertNull(merchantLabel())
        }
        // P1W has no plan name, so Plan unavailable appears both alone and inside the sentence,
        // and a missing active flag reads as Not active.
        info(PremiumSubscription(premiumLevel = "P1W", merchantType = "House")).run {
            assertEquals("Plan unavailable", planText())
            assertEquals("Your House Plan unavailable plan is Not active.", infoText())
        }
        // Without a price, the next-payment sentence ends after the date.
        info(PremiumSubscription(merchantType = "Roku", premiumNextPayDate = "2027-01-01")).run {
            assertEquals("Roku", merchantLabel())
            assertEquals("Subscribed through Roku. Your next payment is on 2027-01-01.", infoText())
        }
        // An empty merchant gets the website label and a sentence without the through clause.
        info(PremiumSubscription(merchantType = "", premiumNextPayDate = "2027-01-01")).run {
            assertEquals("the Toon Shelf website", merchantLabel())
            assertEquals("Your next payment is on 2027-01-01.", infoText())
        }
        // The -Sandbox variant gets the same label as the plain merchant.
        assertEquals("Apple", info(PremiumSubscription(merchantType = "Apple-Sandbox")).merchantLabel())
        assertEquals("Amazon", info(PremiumSubscription(merchantType = "Amazon")).merchantLabel())
        // With neither a payment date nor an active status, this merchant gets the unavailable
        // message.
        assertEquals("Subscription information is unavailable.", info(PremiumSubscription(merchantType = "Amazon")).infoText())
        // With no session at all, there is no label and the plan is unavailable.
        info(null).run {
            assertEquals("Plan unavailable", planText())
            assertNull(merchantLabel())
        }
    }
}
