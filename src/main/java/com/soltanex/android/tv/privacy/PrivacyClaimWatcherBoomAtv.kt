/*
 * Drops the user session and restarts the app through BootstrapActivity whenever the privacy claim
 * or the policy changes. Both callbacks follow the same path. The session is invalidated first. A
 * one-shot PendingIntent that reopens the current activity's intent is then built and passed to
 * BootstrapActivity, and the current activity finishes.
 */
package com.soltanex.android.tv.privacy

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.soltanex.android.tv.bootstrap.BootstrapActivity
import com.ixtedex.common.agreements.AgreementsHelper
import com.ixtedex.common.session.UserSessionManager
import com.ixtedex.common.session.catalog.CatalogHelper
import com.tortario.common.api.agreements.AgreementsApi
import com.tortario.common.privacy.PrivacyClaimWatcher
import com.tortario.common.privacy.PrivacyHelper
import javax.inject.Inject

/**
 * A [PrivacyClaimWatcher] that will bootstrap the entire app
 */
class PrivacyClaimWatcherBoomAtv @Inject constructor(
        privacyHelper: PrivacyHelper,
        catalogHelper: CatalogHelper,
        agreementsApi: AgreementsApi,
        agreementsHelper: AgreementsHelper,
        private val userSessionManager: UserSessionManager
) : PrivacyClaimWatcher(
        privacyHelper,
        catalogHelper,
        agreementsApi,
        agreementsHelper,
        userSessionManager) {

    /**
     * The session is cleared before the relaunch so that bootstrapping starts without it. The
     * current activity is finished afterwards, so the restarted task replaces it instead of
     * sitting under it.
     */
    override fun onClaimChange(activity: Activity) {
        timber.log.Timber.d("PrivacyClaimWatcherBoomAtv: onClaimChange called ...")
        timber.log.Timber.d("PrivacyClaimWatcherBoomAtv: Invalidating user session...")
        userSessionManager.invalidateUserSession()

        timber.log.Timber.d("PrivacyClaimWatcherBoomAtv: Rebootstrapping ...")
        // addFlags changes the activity's own Intent and returns it. FLAG_ONE_SHOT lets the
        // PendingIntent be sent only once, and 0 is its request code.
        val bootstrapIntent = PendingIntent.getActivity(
                activity,
                0,
                activity.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_ONE_SHOT)

        activity.startActivity(BootstrapActivity.newIntent(activity, bootstrapIntent))
        activity.finish()
    }

    override fun onPolicyChange(activity: Activity) {
        onClaimChange(activity)
    }

    override var firstActivityName: String = "BootstrapActivity"
}
