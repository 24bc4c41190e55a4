package com.tortario.common.privacy

import android.app.Activity
import com.ixtedex.common.activity.LifecyclePublisher
import com.ixtedex.common.agreements.AgreementsHelper
import com.ixtedex.common.rx2.loggingSubscribe
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.session.UserSessionManager
import com.ixtedex.common.session.catalog.CatalogHelper
import com.tortario.common.api.agreements.AgreementsApi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.zipWith

/**
 * Checks, each time the user comes back from the privacy center, the claims that the server now
 * reports and the policies: a changed do-not-sell state, or newer policies to accept, is handed to
 * the app, which starts over from firstActivityName.
 */
abstract class PrivacyClaimWatcher(
        private val privacyHelper: PrivacyHelper,
        private val catalogHelper: CatalogHelper,
        agreementsApi: AgreementsApi,
        private val agreementsHelper: AgreementsHelper,
        userSessionManager: UserSessionManager) {

    abstract var firstActivityName: String

    abstract fun onClaimChange(activity: Activity)

    abstract fun onPolicyChange(activity: Activity)

    fun observe(activity: Activity, publisher: LifecyclePublisher, disposables: CompositeDisposable, requestCode: Int) {
        publisher.activityResults(requestCode)
                .flatMapSingle { catalogHelper.getPremiumInformation().zipWith(agreementsHelper.shouldShowLatestPolicies()).scheduleInBackground() }
                .loggingSubscribe("Error checking the privacy claims", disposables) { (premiumInformation, newPolicies) ->
                    val claims = premiumInformation.premiumResource
                    if (privacyHelper.haveClaimsChanged(claims.dsrRequestDoNotSell, claims.userRequestDoNotSell)) {
                        privacyHelper.initialize(claims)
                        onClaimChange(activity)
                    } else if (newPolicies) {
                        onPolicyChange(activity)
                    }
                }
    }
}
