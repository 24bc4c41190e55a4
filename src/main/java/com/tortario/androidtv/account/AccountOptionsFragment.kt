/*
 * Builds a Leanback guided-step account screen whose header and actions depend on the current
 * login session. onCreate takes the session manager and user API from the app component before
 * running the base onCreate, so that guidance and action builders can read the session. Subclasses
 * call the add*Action helpers to fill their action list. Sign-in and subscribe appear only for an
 * existing logged-out session, and logout appears only for a logged-in one. Clicks are routed by
 * action id to the login screen, the premium intent or logout, which clears agreements, the server
 * session, auto sign-in and the local session, then closes the activity.
 */
package com.tortario.androidtv.account

import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import com.ixtedex.common.agreements.AgreementStore
import com.ixtedex.common.optional.Optional
import com.ixtedex.common.rx2.loggingSubscribe
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.session.UserSessionManager
import com.ixtedex.factory.SmartLockHelper
import com.tortario.androidtv.CommonTvApp
import com.tortario.androidtv.R
import com.tortario.androidtv.account.login.LoginActivity
import com.tortario.androidtv.premium.PremiumIntentHelper
import com.tortario.common.api.user.UserApi
import com.tortario.common.api.user.model.user.User
import javax.inject.Inject

abstract class AccountOptionsFragment : GuidedStepSupportFragment() {

    // DI
    @field:[Inject]
    lateinit var accountDetailsConfig: AccountDetailsConfig

    @field:[Inject]
    internal lateinit var smartLockHelper: SmartLockHelper

    @field:[Inject]
    protected lateinit var premiumIntentHelper: PremiumIntentHelper

    @field:[Inject]
    protected lateinit var userOptional: Optional<User>

    @field:[Inject]
    protected lateinit var agreementsHelper: AgreementStore

    protected lateinit var userSessionManager: UserSessionManager
    private lateinit var userApi: UserApi

    override fun onCreate(savedInstanceState: Bundle?) {
        // If context is null, none of this runs, including super.onCreate, and the lateinit fields
        // stay unset.
        context?.let { ctx ->
            val component = CommonTvApp.get(ctx).appComponent()
            userSessionManager = component.userSessionManager()
            userApi = component.userApi()
            smartLockHelper.initializeCredentialsClient()
            // super.onCreate comes last so that actions built during the base onCreate can already
            // read userSessionManager.
            super.onCreate(savedInstanceState)
        }
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        // A missing session counts as not logged in here, so the subtitle is null and no email
        // line is shown.
        val subtitle = if (userSessionManager.currentSession.orNull()?.isLoggedIn == true) {
            createSubtitle()
        } else { null }

        val drawable = accountDetailsConfig.getAccountImage(requireContext())

        return GuidanceStylist.Guidance(getString(R.string.account), subtitle, null, drawable)
    }

    fun addSignInAction(actions: MutableList<GuidedAction>) {
        // With no session, orNull() gives null, and null == false is false, so no sign-in action
        // is added; only an existing logged-out session passes.
        if (userSessionManager.currentSession.orNull()?.isLoggedIn == false) {
            actions.add(GuidedAction.Builder(activity)
                    .id(SIGN_IN_ACTION_ID)
                    .title(getString(R.string.sign_in))
                    .build())
        }
    }

    fun addSubscribeAction(actions: MutableList<GuidedAction>) {
        if (userSessionManager.currentSession.orNull()?.isLoggedIn == false) {
            actions.add(GuidedAction.Builder(activity)
                    .id(SUBSCRIBE_ACTION_ID)
                    .title(getString(R.string.subscribe))
                    .build())
        }
    }

    fun addLogoutAction(actions: MutableList<GuidedAction>) {
        if (userSessionManager.currentSession.orNull()?.isLoggedIn == true) {
            actions.add(GuidedAction.Builder(activity)
                    .id(LOG_OUT_ACTION_ID)
                    .title(getString(R.string.logout))
                    .build())
        }
    }

    fun sessionManager() = userSessionManager

    /** The account actions: sign in and subscribe for a signed-out user. */
    fun addAccountAction(actions: MutableList<GuidedAction>) {
        addSignInAction(actions)
        addSubscribeAction(actions)
    }

    /** The privacy action; the subclass that adds it opens the privacy options on its click. */
    fun addPrivacyAction(actions: MutableList<GuidedAction>) {
        actions.add(GuidedAction.Builder(activity)
                .id(PRIVACY_ACTION_ID)
                .title(getString(R.string.privacy))
                .build())
    }

    /**
     * Uses the same logged-in condition as addLogoutAction.
     */
    fun addSignOutAction(actions: MutableList<GuidedAction>) = addLogoutAction(actions)

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)
        // Clicks are ignored once the fragment has no activity; ids not listed here, such as
        // PRIVACY_ACTION_ID, pass through untouched.
        activity?.let {
            when (action.id) {
                SIGN_IN_ACTION_ID -> {
                    startActivity(LoginActivity.newIntent(it, null))
                }
                SUBSCRIBE_ACTION_ID -> {
                    startActivity((premiumIntentHelper.createIntent(it)))
                }
                LOG_OUT_ACTION_ID -> performLogout()
            }
        }
    }

    private fun performLogout() {
        // Agreement acceptance is cleared, so it is no longer marked as accepted after logout.
        agreementsHelper.setAgreementsAccepted(false)

        // The server logout runs in the background, and any error is only logged; the local
        // sign-out below does not wait for it.
        userApi.logout().scheduleInBackground().loggingSubscribe("Error logging user out") { }

        smartLockHelper.disableAutoSignIn()
        userSessionManager.logout()
        activity?.finish()
    }

    /**
     * Formats the injected user's email into the signed-in string, or falls back to a fixed
     * message when no user is present.
     */
    private fun createSubtitle(): String = if (userOptional.isPresent) {
        String.format(getString(R.string.signed_in_as_x), userOptional.get().email)
    } else {
        getString(R.string.email_not_available)
    }
}

/**
 * These ids are private to this file, except PRIVACY_ACTION_ID, which code outside it can match
 * against clicked actions.
 */
private const val SIGN_IN_ACTION_ID = 0L
private const val SUBSCRIBE_ACTION_ID = 1L
private const val LOG_OUT_ACTION_ID = 2L
const val PRIVACY_ACTION_ID = 5L
