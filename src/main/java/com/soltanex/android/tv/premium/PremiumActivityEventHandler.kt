/*
 * Builds the click actions for the premium screen. A purchase click first tracks a product-based
 * "Plan Selected" event. A user who is already premium is then sent to an external change-plan
 * page. Any other user is sent to the age gate, which carries a chain of pending intents:
 * registration first if there is no session token, then PremiumActivity for the chosen product.
 * signInClicked tracks an event and opens LoginActivity.
 */
package com.soltanex.android.tv.premium

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.view.View

import com.soltanex.android.tv.gates.AgeGateActivity
import com.ixtedex.common.models.premium.PremiumInformation
import com.ixtedex.common.models.premium.Product
import com.ixtedex.common.optional.Optional
import com.ixtedex.common.session.UserSessionManager
import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.account.login.LoginActivity
import com.tortario.androidtv.account.register.RegisterActivity
import com.tortario.boomerang.common.analytics.AnalyticsProductHolder
import com.tortario.boomerang.common.analytics.ReferralHelper
import com.tortario.boomerang.common.analytics.productBasedEventName

class PremiumActivityEventHandler(private val activity: Activity,
                                  private val premiumInformation: Optional<PremiumInformation>,
                                  private val userSessionManager: UserSessionManager,
                                  private val referralHelper: ReferralHelper,
                                  private val analyticsHelper: AnalyticsHelper) {
    fun getPurchaseClicked(product: Product): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(view: View) {
                val productHolder = AnalyticsProductHolder(product)

                analyticsHelper.trackEvent(
                        productBasedEventName(productHolder, "Plan Selected %s"),
                        referralHelper.properties)

                // Premium status is read when the click happens, not when the handler is built.
                if (premiumInformation.get().isPremium) {
                    // ACTION_VIEW with an https URI lets the system choose an app, usually a
                    // browser, to open the page.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(CHANGE_PLAN_URL)

                    view.context.startActivity(intent)
                } else {
                    // This PendingIntent for PremiumActivity is the last step of the chain and
                    // stays in place when registration is not needed.
                    var finalIntent = PremiumActivity.getPendingIntent(view.context, product)

                    if (!userSessionManager.hasSessionToken()) {
                        // With no session token, the purchase intent is wrapped in a one-shot
                        // intent for RegisterActivity, making the order age gate, then register,
                        // then purchase.
                        finalIntent = PendingIntent.getActivity(activity, 0,
                                RegisterActivity.newIntent(activity, finalIntent, product),
                                PendingIntent.FLAG_ONE_SHOT)
                    }

                    // The age gate is started in both non-premium cases, holding whichever pending
                    // intent was chosen above.
                    activity.startActivity(
                            AgeGateActivity.newIntent(view.context, finalIntent, productHolder)
                    )
                }
            }
        }
    }

    private val CHANGE_PLAN_URL = "https://support.example/hc/en-us/articles/115002419007-How-do-I-manage-my-subscription-in-Google-Play-"

    fun signInClicked() {
        analyticsHelper.trackEvent("Sign-In Clicked")

        activity.startActivity(LoginActivity.newIntent(activity, null))
    }
}
