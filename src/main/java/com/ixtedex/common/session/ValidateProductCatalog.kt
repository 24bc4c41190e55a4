/*
 * Asks CatalogHelper in the background whether the product catalog changed on the server and, when
 * it has, expires the stored session and starts the supplied relaunch intent from the given
 * activity.
 */
package com.ixtedex.common.session

import android.app.Activity
import android.content.Intent
import com.ixtedex.common.rx2.loggingSubscribe
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.session.catalog.CatalogHelper
import timber.log.Timber
import javax.inject.Inject

class ValidateProductCatalog @Inject constructor(
        private val catalogHelper: CatalogHelper,
        private val userSessionManager: UserSessionManager) {

    fun execute(activity: Activity, relaunchIntent: Intent) {
        catalogHelper.hasCatalogChanged()
                .scheduleInBackground()
                .loggingSubscribe("Error checking hasCatalogChanged") { hasChanged ->
                    if (hasChanged) {
                        Timber.d("Catalog has changed on the server. Relaunching the app ")
                        // Expiring the session before relaunching means the restarted app finds
                        // isSessionValidAndInitiated false while online and has to set up a fresh
                        // session.
                        userSessionManager.invalidateUserSession()
                        activity.startActivity(relaunchIntent)
                    }
                }
    }
}
