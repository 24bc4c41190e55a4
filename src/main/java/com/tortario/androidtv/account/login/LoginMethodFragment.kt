/*
 * Shows the first sign-in screen, where the user picks between entering details on the TV and
 * entering a code in a desktop browser. onCreate injects loginDetailsConfig from the host
 * LoginActivity. This must happen before onCreateGuidance reads the logo from it. Choosing the
 * device option pushes DeviceLoginFragment as another guided step on the same fragment manager.
 * Choosing the desktop option starts DesktopAuthenticationActivity.
 */
package com.tortario.androidtv.account.login

import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import com.tortario.androidtv.R
import com.tortario.androidtv.account.desktop.DesktopAuthenticationActivity
import javax.inject.Inject

class LoginMethodFragment : GuidedStepSupportFragment() {
    @Inject
    lateinit var loginDetailsConfig: LoginDetailsConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast fails with a ClassCastException if the host is not a LoginActivity. Without
        // this injection, the lateinit loginDetailsConfig would throw when onCreateGuidance reads
        // it.
        super.onCreate(savedInstanceState)
        (requireActivity() as LoginActivity).commonActivityComponent.inject(this)
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
            /* title = */ getString(R.string.sign_in),
            /* description = */ getString(R.string.choose_sign_in_method),
            /* breadcrumb = */ null,
            /* icon = */ loginDetailsConfig.getLogo(requireContext())
        )
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        super.onCreateActions(actions, savedInstanceState)

        val deviceAction = GuidedAction.Builder(activity).id(ACTION_ID_EMAIL)
            .title(getString(R.string.by_device))
            .description(getString(R.string.with_on_screen_keyboard))
            .build()

        val desktopAction = GuidedAction.Builder(activity).id(ACTION_ID_DESKTOP)
            .title(getString(R.string.by_desktop))
            .description(getString(R.string.enter_code_into_desktop_browser))
            .build()

        // The desktop option is added first, so it is listed above the device option.
        actions.add(desktopAction)
        actions.add(deviceAction)
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        // If the fragment has no activity, the click is ignored.
        activity?.let {
            // An id other than the two constants throws, although only those two actions are
            // created.
            when (action.id) {
                ACTION_ID_EMAIL -> {
                    GuidedStepSupportFragment.add(fragmentManager, DeviceLoginFragment.newInstance())
                }
                ACTION_ID_DESKTOP -> it.startActivity(DesktopAuthenticationActivity.newIntent(it))
                else -> throw IllegalStateException("Invalid action ID")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * These ids only need to differ from each other within this step.
         */
        private const val ACTION_ID_EMAIL = 0L
        private const val ACTION_ID_DESKTOP = 1L
    }
}
