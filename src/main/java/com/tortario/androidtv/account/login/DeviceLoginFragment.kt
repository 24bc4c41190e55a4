/*
 * A Leanback guided-step login screen that hands its guidance text, action list and click handling
 * to a DeviceLoginPresenter built from injected services and the hosting LoginActivity. The
 * fragment itself only wires the lifecycle: it restores and saves the activity's smart-lock helper
 * state, restyles action rows from LoginDetailsConfig, and on step completion starts the bootstrap
 * flow with the presenter's pending intent.
 */
package com.tortario.androidtv.account.login

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import com.ixtedex.common.session.UserSessionManager
import com.tortario.androidtv.account.register.GuidedActionHelper
import com.tortario.androidtv.launch.BootstrapHelper
import com.tortario.androidtv.ui.GuidedStepHelper
import com.tortario.common.api.user.UserApi
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class DeviceLoginFragment : GuidedStepSupportFragment(), GuidedStepHelper {

    @Inject internal lateinit var userApi: UserApi
    @Inject internal lateinit var userSessionManager: UserSessionManager
    @Inject internal lateinit var deviceLoginAnalytics: DeviceLoginAnalytics
    @Inject internal lateinit var guidedActionHelper: GuidedActionHelper
    @Inject internal lateinit var loginDetailsConfig: LoginDetailsConfig
    @Inject lateinit var disposables: CompositeDisposable

    private lateinit var authActivity: LoginActivity
    private lateinit var presenter: DeviceLoginPresenter

    companion object {
        fun newInstance(): DeviceLoginFragment {
            return DeviceLoginFragment()
        }
    }

    /**
     * Injection and presenter creation come before super.onCreate because the guided-step base
     * class builds its actions during its own onCreate, which calls onCreateActions and so needs
     * presenter already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as LoginActivity).commonActivityComponent.inject(this)
        authActivity = activity as LoginActivity

        // The pending intent taken from the launching intent is kept by the presenter and read
        // back in onStepComplete for the bootstrap intent.
        val pendingIntent = LoginActivity.extractPendingIntent(activity?.intent)
        presenter = DeviceLoginPresenter(
                authActivity,
                pendingIntent,
                this,
                userApi,
                userSessionManager,
                guidedActionHelper,
                deviceLoginAnalytics,
                (activity as LoginActivity).smartLockHelper(),
                disposables)
        authActivity.smartLockHelper().restoreState(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return presenter.onCreateGuidance()
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        super.onCreateActions(actions, savedInstanceState)
        presenter.onCreateActions(actions)
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)
        presenter.onGuidedActionClicked(action)
    }

    override fun onStepComplete() {
        // NEW_TASK plus CLEAR_TASK discards the current task, so Back from the bootstrap flow
        // cannot return to this login screen.
        startActivity(BootstrapHelper.newBootstrapIntent(authActivity, presenter.pendingIntent).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    override fun onCreateActionsStylist(): GuidedActionsStylist {
        return object : GuidedActionsStylist() {
            override fun onBindViewHolder(vh: GuidedActionsStylist.ViewHolder?, action: GuidedAction?) {
                super.onBindViewHolder(vh, action)
                // A resource id of 0 means no background is configured; an action with id 2 and
                // primary background 0 falls through to the ordinary action background.
                if (action != null && action.id == 2L && loginDetailsConfig.primaryActionBackground() != 0) {
                    vh?.itemView?.background = ContextCompat.getDrawable(requireContext(), loginDetailsConfig.primaryActionBackground())
                } else if (loginDetailsConfig.actionBackground() != 0) {
                    vh?.itemView?.background = ContextCompat.getDrawable(requireContext(), loginDetailsConfig.actionBackground())
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The helper state written here is what restoreState reads in onCreate after a recreation.
        authActivity.smartLockHelper().saveState(outState)
    }
}
