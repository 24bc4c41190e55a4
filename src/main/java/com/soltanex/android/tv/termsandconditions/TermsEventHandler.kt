/*
 * Opens the terms or privacy web view at a path under the configured web base URL, and handles
 * acceptance of both agreements. The two link methods follow the same steps and differ only in the
 * path they append. Acceptance marks the terms and the privacy policy as accepted, sets the
 * accepted flag, saves, logs an analytics event, then replaces this activity with the home screen.
 */
package com.soltanex.android.tv.termsandconditions

import android.app.Activity
import android.app.PendingIntent
import android.net.Uri
import com.ixtedex.common.agreements.AgreementsHelper
import com.ixtedex.common.application.AppConfig
import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.home.HomeActivity
import com.tortario.androidtv.termsandconditions.TermsWebViewActivity
import timber.log.Timber

/**
 * Handles the user accepting the terms and conditions, linking off to the terms and privacy webviews
 * and proceeding to the main app flow.
 */
class TermsEventHandler(
        private val activity: Activity,
        private val appConfig: AppConfig,
        private val agreementsHelper: AgreementsHelper,
        private val analyticsHelper: AnalyticsHelper) {

    fun termsClicked() {
        val uri = Uri.parse("${appConfig.webBaseUrl()}/terms")
        // Wraps the web-view intent in a one-shot pending intent and sends it at once.
        val pendingIntent = PendingIntent.getActivity(activity, 0, TermsWebViewActivity.newIntent(activity, uri.toString()), PendingIntent.FLAG_ONE_SHOT)
        try {
            pendingIntent.send()
        } catch (pendingIntentCancelledException: PendingIntent.CanceledException) {
            // A cancelled intent is only logged, so the tap then opens nothing and no error
            // reaches the caller.
            Timber.e(pendingIntentCancelledException, "Pending intent was cancelled")
        }
    }

    fun privacyClicked() {
        val uri = Uri.parse("${appConfig.webBaseUrl()}/privacy")
        // Same steps as termsClicked, with the privacy path in place of the terms path.
        val pendingIntent = PendingIntent.getActivity(activity, 0, TermsWebViewActivity.newIntent(activity, uri.toString()), PendingIntent.FLAG_ONE_SHOT)
        try {
            pendingIntent.send()
        } catch (pendingIntentCancelledException: PendingIntent.CanceledException) {
            Timber.e(pendingIntentCancelledException, "Pending intent was cancelled")
        }
    }

    fun acceptClicked() {
        agreementsHelper.acceptTerms()
        agreementsHelper.acceptPrivacyPolicy()
        agreementsHelper.setAgreementsAccepted(true)
        // The save is called only after all three setters above have run.
        agreementsHelper.saveAgreements()
        analyticsHelper.trackEvent("Terms of Use Agreed")
        activity.startActivity(HomeActivity.newIntent(activity))
        // Finishing after starting the home screen takes this activity off the back stack, so Back
        // from home does not lead back to it.
        activity.finish()
    }

    companion object {
        const val TERMS_PATH = "/terms"
        const val PRIVACY_PATH = "/privacy"
    }
}
