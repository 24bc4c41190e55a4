/*
 * Shows a leanback guided-step screen listing privacy-related entries and opens a web page for
 * whichever entry is clicked. onAttach injects the config objects from the hosting activity's
 * component. onCreate then pulls the session manager from the app component before the base class
 * builds the action list. onCreateActions reads the current session once, so the Do Not Sell entry
 * shows only when a logged-in session exists at creation time. onGuidedActionClicked maps each
 * action id from the companion object to its URL in appConfig.
 */
package com.soltanex.android.tv.settings

import android.content.Context
import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import com.boomerang.androidtv.R
import com.soltanex.android.tv.dagger.BoomTvAppConfig
import com.ixtedex.common.session.UserSessionManager
import com.ixtedex.factory.SmartLockHelper
import com.tortario.androidtv.CommonTvApp
import com.tortario.androidtv.account.AccountDetailsConfig
import com.tortario.androidtv.termsandconditions.TermsWebViewActivity
import com.tortario.common.api.user.UserApi
import javax.inject.Inject

/**
 * Displays the privacy options list: Privacy Policy, Terms of Use and, for logged-in users,
 * Do Not Sell My Personal Information.
 */
class BoomTvPrivacyOptionsFragment : GuidedStepSupportFragment() {

    /**
     * Supplies the privacy policy, terms of use and privacy center URLs read in
     * onGuidedActionClicked.
     */
    @Inject
    lateinit var appConfig: BoomTvAppConfig

    /**
     * Provides the guidance icon resource used in onCreateGuidance.
     */
    @Inject
    lateinit var accountDetailsConfig: AccountDetailsConfig

    @Inject
    internal lateinit var smartLockHelper: SmartLockHelper

    private lateinit var userSessionManager: UserSessionManager
    private lateinit var userApi: UserApi

    /**
     * The base onCreate builds the actions by calling onCreateActions, which reads
     * userSessionManager, so both fields must be assigned before super.onCreate; when context is
     * null, none of this runs, super.onCreate included.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        context?.let { context ->
            val appComponent = CommonTvApp.get(context).appComponent()
            userSessionManager = appComponent.userSessionManager()
            userApi = appComponent.userApi()
            smartLockHelper.initializeCredentialsClient()
            super.onCreate(savedInstanceState)
        }
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val iconId = accountDetailsConfig.getAccountImage(requireContext())
        // The title is the privacy string, the description is empty, there is no breadcrumb, and
        // the icon comes from the account config.
        return GuidanceStylist.Guidance(getString(R.string.privacy), "", null, iconId)
    }

    /**
     * Injection happens before super.onAttach so the injected fields are ready for onCreate; the
     * host must be a BoomAtvAccountOptionsActivity, or the cast throws ClassCastException.
     */
    override fun onAttach(context: Context) {
        (activity as BoomAtvAccountOptionsActivity)
            .component
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        // The entries appear in the order added: privacy policy, terms of use, then the optional
        // do-not-sell entry.
        super.onCreateActions(actions, savedInstanceState)
        addPrivacyPolicyAction(actions)
        addTermsOfUseAction(actions)
        addDoNotSellPersonalInformationToggleAction(actions)
    }

    private fun addPrivacyPolicyAction(actions: MutableList<GuidedAction>) {
        val privacyPolicyAction = GuidedAction.Builder(activity)
            .id(ACTION_PRIVACY_POLICY)
            .title(getString(R.string.privacy_policy))
            .build()
        actions.add(privacyPolicyAction)
    }

    private fun addTermsOfUseAction(actions: MutableList<GuidedAction>) {
        val termsOfUseAction = GuidedAction.Builder(activity)
            .id(ACTION_TERMS)
            .title(getString(R.string.terms_of_use))
            .build()
        actions.add(termsOfUseAction)
    }

    private fun addDoNotSellPersonalInformationToggleAction(actions: MutableList<GuidedAction>) {
        // Uses the session value at this moment; a login or logout afterwards does not change the
        // list already built.
        val session = userSessionManager.currentSession.value
        if( session != null && session.isLoggedIn ) {
            val doNotSellInformationAction = GuidedAction.Builder(activity)
                .id(ACTION_DO_NOT_SELL)
                .title(getString(R.string.do_not_sell_information))
                .build()
            actions.add(doNotSellInformationAction)
        }
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)
        val activity = activity

        // Clicks are ignored while the fragment has no activity, and any id other than the three
        // constants throws IllegalArgumentException.
        if (activity != null) {
            when (action.id) {
                ACTION_PRIVACY_POLICY ->
                    context?.startActivity(
                            TermsWebViewActivity.newIntent(activity, appConfig.privacyPolicyUrl))
                ACTION_TERMS ->
                    context?.startActivity(
                            TermsWebViewActivity.newIntent(activity, appConfig.termsOfUseUrl))
                ACTION_DO_NOT_SELL -> {
                    // Started from the activity, not the fragment, so the result for
                    // REQUEST_PRIVACY_CENTER reaches the activity's onActivityResult.
                    activity.startActivityForResult(
                        PrivacyWebViewActivity.newIntent(activity, appConfig.privacyCenterUrl),
                        REQUEST_PRIVACY_CENTER
                    )
                }
                else ->
                    throw IllegalArgumentException("Illegal argument provided for Guided Action")
            }
        }
    }

    /**
     * Each action id here must match an id given to a builder above, or the click handler throws.
     */
    companion object {
        const val ACTION_PRIVACY_POLICY = 1L
        const val ACTION_TERMS = 2L
        const val ACTION_DO_NOT_SELL = 3L
        const val REQUEST_PRIVACY_CENTER = 3813

    }

}
