/*
 * Pushes the current user's identity to crash reporting and analytics. It sets the Crashlytics
 * user id, then builds a property map with the app language. When a session exists, the map also
 * gets the first premium subscription's product id and last paid date, and the premium profile's
 * status. The map and user id then go to analyticsHelper.identify.
 */
package com.soltanex.android.tv.analytics

import com.crashlytics.android.Crashlytics
import com.ixtedex.common.session.UserSessionManager
import com.tortario.analytics.AnalyticsHelper
import com.tortario.analytics.PropertyMap
import com.tortario.boomerang.common.analytics.IdentityHelper
import com.tortario.common.locale.AppLanguageHelper
import javax.inject.Inject

class BoomTvIdentityHelper @Inject constructor(
    private val sessionManager: UserSessionManager,
    private val languageHelper: AppLanguageHelper,
    internal val analyticsHelper: AnalyticsHelper
) : IdentityHelper {

    override fun updateIdentity() {
        Crashlytics.setUserIdentifier(sessionManager.currentUserId)

        val properties = PropertyMap()

        properties["App_Language"] = languageHelper.getSelectedLanguage()
        // Only the first subscription is reported. With no session, no subscriptions or an empty
        // list, these keys are left out of the map.
        sessionManager.currentSession.value?.premiumSubscriptions?.firstOrNull()?.let {
            properties["Product_ID"] = it.product?.getId()
            properties["Last_Paid_Date"] = it.getPremiumLastPayDateString()
        }

        sessionManager.currentSession.value?.premiumInformation?.premiumProfile?.let {
            properties["Subscriber_State"] = it.getPremiumStatus()
        }

        analyticsHelper.identify(sessionManager.currentUserId, properties)
    }
}
