package com.ixtedex.common.session

import android.app.Activity
import android.content.Intent
import com.ixtedex.common.rx2.extensions.loggingSubscribe
import com.ixtedex.common.rx2.extensions.scheduleInBackground
import com.ixtedex.common.session.catalog.CatalogHelper
import e.a.a
import javax.inject.Inject

class ValidateProductCatalog @Inject constructor(
        private val catalogHelper: CatalogHelper,
        private val userSessionManager: UserSessionManager) {

    fun execute(activity: Activity, relaunchIntent: Intent) {
        catalogHelper.hasCatalogChanged()
                .scheduleInBackground()
                .loggingSubscribe("Error checking hasCatalogChanged") { hasChanged ->
                    if (hasChanged) {
                        a.b("Catalog has changed on the server. Relaunching the app ")
                        userSessionManager.invalidateUserSession()
                        activity.startActivity(relaunchIntent)
                    }
                }
    }
}
