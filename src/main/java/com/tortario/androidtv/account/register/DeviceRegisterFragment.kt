/*
 * A Leanback guided-step screen for registering the device, which hands its guidance, action list
 * and clicks to a DeviceRegisterPresenter. onCreate injects dependencies from the host
 * RegisterActivity's component and builds the presenter before calling super. When the step
 * completes, it restarts the app through LaunchActivity with a pending intent built from the
 * host's intent. A custom actions stylist sets row backgrounds from RegisterDetailsConfig, and the
 * host's smart lock helper state is saved with the fragment's state.
 */
package com.tortario.androidtv.account.register

import android.app.Activity
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import com.ixtedex.common.application.AppConfig
import com.ixtedex.common.models.premium.Product
import com.ixtedex.common.session.UserSessionManager
import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.launch.LaunchActivity
import com.tortario.androidtv.ui.GuidedStepHelper
import com.tortario.common.api.user.UserApi
import com.tortario.common.device.DeviceIdHelper
import javax.inject.Inject

class DeviceRegisterFragment : GuidedStepSupportFragment(), GuidedStepHelper {

    companion object {
        private const val ARGUMENT_ANALYTICS_PRODUCT = "argument_analytics_product"

        /**
         * Arguments are set only when a product is given, so with null the fragment has no
         * arguments and onCreate reads a null product.
         */
        fun newInstance(product: Product? = null): DeviceRegisterFragment {
            val fragment = DeviceRegisterFragment()
            if (product != null) {
                val bundle = Bundle()
                bundle.putParcelable(ARGUMENT_ANALYTICS_PRODUCT, product)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    @Inject
    internal lateinit var userApi: UserApi

    @Inject
    internal lateinit var userSessionManager: UserSessionManager

    @Inject
    internal lateinit var deviceRegistrationAnalytics: DeviceRegistrationAnalytics

    @Inject
    internal lateinit var guidedActionHelper: GuidedActionHelper

    @Inject
    internal lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    internal lateinit var deviceIdHelper: DeviceIdHelper

    @Inject
    internal lateinit var appConfig: AppConfig

    @Inject
    internal lateinit var registerDetailsConfig: RegisterDetailsConfig

    private lateinit var presenter: DeviceRegisterPresenter

    /**
     * The casts require the host to be RegisterActivity; any other host throws ClassCastException
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as RegisterActivity).commonActivityComponent.inject(this)

        // The safe cast gives null when the key is absent or holds something other than a Product.
        val product = arguments?.get(ARGUMENT_ANALYTICS_PRODUCT) as? Product

        presenter = DeviceRegisterPresenter(
                context as Activity,
                this,
                userApi,
                userSessionManager,
                deviceRegistrationAnalytics,
                guidedActionHelper,
                product,
                (activity as RegisterActivity).smartLockHelper,
                deviceIdHelper,
                analyticsHelper)
        // Called after the presenter is built, because the base class may ask for actions during
        // its own creation, and those calls read the presenter.
        super.onCreate(savedInstanceState)
        deviceRegistrationAnalytics.trackDeviceRegistrationScreen()
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return presenter.onCreateGuidance()
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        presenter.onCreateActions(actions)
    }

    override fun onStepComplete() {
        val hostActivity = activity ?: throw IllegalStateException("Activity isn't attached to fragment")
        // activity?.intent may pass null into createPendingIntent.
        val intent = RegisterActivity.createPendingIntent(activity?.intent)
        hostActivity.startActivity(LaunchActivity.newIntent(hostActivity, intent))
    }

    override fun onCreateActionsStylist(): GuidedActionsStylist {
        return object : GuidedActionsStylist() {

            override fun onBindViewHolder(viewHolder: ViewHolder?, action: GuidedAction?) {
                super.onBindViewHolder(viewHolder, action)
                // Only the action with id 2 gets selectedBackground, and only if it is not 0.
                // Every other case falls to defaultBackground. If both values are 0, the
                // background is left as the base stylist set it.
                if (action != null && action.id == 2L && registerDetailsConfig.selectedBackground != 0) {
                    viewHolder?.itemView?.background = ContextCompat.getDrawable(
                            requireContext(), registerDetailsConfig.selectedBackground)
                } else if (registerDetailsConfig.defaultBackground != 0) {
                    viewHolder?.itemView?.background = ContextCompat.getDrawable(
                            requireContext(), registerDetailsConfig.defaultBackground)
                }
            }
        }
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        // The base handling runs before the presenter reacts to the click.
        super.onGuidedActionClicked(action)
        presenter.onGuidedActionClicked(action)
    }

    /**
     * The smart lock helper writes into the same bundle as the fragment's own state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (activity as RegisterActivity).smartLockHelper.saveState(outState)
    }
}
