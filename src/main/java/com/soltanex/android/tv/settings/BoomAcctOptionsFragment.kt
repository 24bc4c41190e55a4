/*
 * Builds the guided-step action list for the account settings screen and routes clicks on the
 * subscription, language and privacy actions to their activities. Dependencies are injected in
 * onAttach from the hosting BoomAtvAccountOptionsActivity's component, before any actions are
 * built.
 */
package com.soltanex.android.tv.settings

import android.content.Context
import android.os.Bundle
import androidx.leanback.widget.GuidedAction
import com.boomerang.androidtv.R
import com.ixtedex.common.session.UserSession
import com.tortario.androidtv.account.AccountOptionsFragment
import com.tortario.androidtv.account.PRIVACY_ACTION_ID

internal class BoomAcctOptionsFragment : AccountOptionsFragment() {

    companion object {
        const val ACTION_MANAGE_SUBSCRIPTION = 3L
        const val ACTION_CHANGE_LANGUAGE = 4L
    }

    /**
     * The cast throws if any other activity hosts this fragment. Injection runs before
     * super.onAttach, so injected members are already set when the base class's attach logic runs.
     */
    override fun onAttach(context: Context) {
        (activity as BoomAtvAccountOptionsActivity).component.inject(this)
        super.onAttach(context)
    }

    /**
     * Actions appear in the order they are added. The base actions come first, then manage
     * subscription (logged-in users only), account, language, privacy and sign out.
     */
    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        super.onCreateActions(actions, savedInstanceState)
        addManageSubscriptionAction(actions)
        addAccountAction(actions)
        addLanguageAction(actions)
        addPrivacyAction(actions)
        addSignOutAction(actions)
    }

    private fun addManageSubscriptionAction(list: MutableList<GuidedAction>) {
        /* only add this for a logged-in user */
        sessionManager().currentSession.orNull()?.takeIf { it.isLoggedIn }
            ?.let {
                val action = GuidedAction.Builder(activity)
                    .id(ACTION_MANAGE_SUBSCRIPTION)
                    .title(getString(R.string.manage_subscription))
                    .build()
                list.add(action)
            }
    }

    private fun addLanguageAction(list: MutableList<GuidedAction>) {
        val action =
            GuidedAction.Builder(activity)
                .id(ACTION_CHANGE_LANGUAGE)
                .title(getString(R.string.language))
                .build()
        list.add(action)
    }

    /**
     * The click reaches super first. Ids other than these three launch nothing here, and nothing
     * launches while the fragment has no activity. The privacy action starts a new options
     * activity with LAUNCH_PRIVACY_FRAG, so that new instance shows the privacy fragment as its
     * root.
     */
    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)
        activity?.let {
            when (action.id) {
                ACTION_MANAGE_SUBSCRIPTION -> startActivity(ManageSubscriptionActivity.newIntent(it))
                ACTION_CHANGE_LANGUAGE -> startActivity(LanguageSelectionActivity.newIntent(it))
                PRIVACY_ACTION_ID -> startActivity(BoomAtvAccountOptionsActivity.newIntent(it, BoomAtvAccountOptionsActivity.LAUNCH_PRIVACY_FRAG))
            }
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
