/*
 * On launch, checks in the background whether the latest policies must be shown and tells the view
 * to continue with or without a session. Policies up to date are recorded before the session
 * check.
 */
package com.tortario.androidtv.launch

import com.ixtedex.common.agreements.AgreementStore
import com.ixtedex.common.rx2.loggingSubscribe
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.session.UserSessionManager

class LaunchPresenterImpl(private var userSessionManager: UserSessionManager,
                          private val agreementsHelper: AgreementStore)
    : LaunchPresenter {


  override fun bind(viewLayer: LaunchPresenter.ViewLayer) {
    agreementsHelper.shouldShowLatestPolicies()
        .scheduleInBackground()
        .doOnError {
          if (userSessionManager.isSessionValidAndInitiated) {
            viewLayer.continueWithSession()
          } else {
            viewLayer.continueWithoutSession()
          }
        }
        .loggingSubscribe("Error while getting latest policies") { showPolicy ->
          if (showPolicy) {
            // Pending policies take the no-session path even when a valid session exists.
            viewLayer.continueWithoutSession()
          } else {
            agreementsHelper.onPoliciesUpToDate()
            if (userSessionManager.isSessionValidAndInitiated) {
              viewLayer.continueWithSession()
            } else {
              viewLayer.continueWithoutSession()
            }
          }
        }
  }

}
