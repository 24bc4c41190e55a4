/*
 * Shows a guided step with two ways to start sign-up: typing details on the TV with the on-screen
 * keyboard, or entering a code in a desktop browser. newInstance stores an optional product in the
 * arguments, and onCreate reads it back after injecting the config. The device choice passes that
 * product on to DeviceRegisterFragment. The desktop choice starts DesktopAuthenticationActivity
 * with a pending intent built from the hosting activity's intent. The host must be a
 * RegisterActivity, because onCreate casts to it to inject dependencies.
 */
package com.tortario.androidtv.account.register

import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import com.ixtedex.common.models.premium.Product
import com.tortario.androidtv.R
import com.tortario.androidtv.account.desktop.DesktopAuthenticationActivity
import javax.inject.Inject

/**
 * A [GuidedStepSupportFragment] for choosing how to start sign-up process
 */
class RegisterMethodFragment : GuidedStepSupportFragment() {
    /**
     * Lateinit and set only by the injection in onCreate, so reading it earlier throws.
     */
    @Inject
    lateinit var registerDetailsConfig: RegisterDetailsConfig

    /**
     * Stays null when newInstance was given no product, because no arguments bundle is set in that
     * case.
     */
    var product: Product? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (requireActivity() as RegisterActivity).commonActivityComponent.inject(this)

        // The key must match the one newInstance writes. The safe cast yields null if the key is
        // missing or holds another type.
        product = arguments?.get("argument_analytics_product") as? Product
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val title = getString(R.string.subscribe)
        val breadcrumb = getString(R.string.choose_register_method)
        // Relies on the injection done in onCreate having already run.
        val icon = registerDetailsConfig.getIcon(requireContext())
        return GuidanceStylist.Guidance(title, breadcrumb, null, icon)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        super.onCreateActions(actions, savedInstanceState)

        val deviceAction = GuidedAction.Builder(activity)
            .id(REGISTER_WITH_DEVICE)
            .title(getString(R.string.by_device))
            .description(getString(R.string.with_on_screen_keyboard))
            .build()
        val desktopAction = GuidedAction.Builder(activity)
            .id(REGISTER_WITH_DESKTOP)
            .title(getString(R.string.by_desktop))
            .description(getString(R.string.enter_code_into_desktop_browser))
            .build()
        // Desktop is added first, so it appears above the device option even though it is built
        // second.
        actions.add(desktopAction)
        actions.add(deviceAction)
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        // Computed before dispatch on every click, though only the desktop branch uses it.
        val intent = RegisterActivity.createPendingIntent(activity?.intent)
        context?.let {
            when (action.id) {
                // Adds the device sign-up step to the stack with the same product this fragment
                // received.
                REGISTER_WITH_DEVICE -> add(fragmentManager, DeviceRegisterFragment.newInstance(product))
                REGISTER_WITH_DESKTOP -> {
                    it.startActivity(DesktopAuthenticationActivity.newIntent(it, intent))
                }
                else -> throw IllegalStateException("Invalid action ID")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Internal action ids that onGuidedActionClicked matches on. Any other id throws
         * IllegalStateException.
         */
        private const val REGISTER_WITH_DEVICE = 0L
        private const val REGISTER_WITH_DESKTOP = 1L

        fun newInstance(product: Product?): RegisterMethodFragment {
            val instance = RegisterMethodFragment()
            // With a null product no bundle is attached, so arguments stays null and onCreate
            // reads null.
            product?.let {
                val args = Bundle()
                args.putParcelable("argument_analytics_product", it)
                instance.arguments = args
            }

            return instance
        }
    }
}
