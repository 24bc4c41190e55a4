/*
 * Injects its dependencies and, on first creation only, places the registration method step as the
 * root guided step, handing it the product extra from the launch intent. The companion writes both
 * extras and reads the pending intent back.
 */
package com.tortario.androidtv.account.register

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import com.ixtedex.common.models.premium.Product
import com.ixtedex.factory.SmartLockHelper
import com.tortario.androidtv.LifecycleActivity
import javax.inject.Inject

/**
 * Hosts the registration steps, starting with the choice of registration method. The product is
 * handed on for analytics only; the pending intent is what the app opens once registered.
 */
class RegisterActivity : LifecycleActivity() {

    @Inject lateinit var registerPresenter: SmartLockHelper

    /**
     * Reads the injected helper, so it throws if read before onCreate's injection.
     */
    val smartLockHelper: SmartLockHelper
        get() = registerPresenter

    companion object {
        private const val KEY_PENDING_INTENT = "pending_intent"
        private const val KEY_PRODUCT = "argument_analytics_product"

        /**
         * The product defaults to null; a null extra is still put, and reading it back gives null.
         */
        fun newIntent(context: Context, pendingIntent: PendingIntent?, product: Product? = null): Intent =
                Intent(context, RegisterActivity::class.java)
                        .putExtra(KEY_PENDING_INTENT, pendingIntent)
                        .putExtra(KEY_PRODUCT, product)

        /**
         * A null intent or a missing extra gives null.
         */
        fun createPendingIntent(intent: Intent?): PendingIntent? = intent?.getParcelableExtra(KEY_PENDING_INTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonActivityComponent.inject(this)
        // On recreation the restored fragment stays, so no second root is added.
        if (savedInstanceState == null) {
            // Gives null to the step when no product was passed.
            GuidedStepSupportFragment.addAsRoot(this,
                    RegisterMethodFragment.newInstance(intent.getParcelableExtra(KEY_PRODUCT)), android.R.id.content)
        }
    }
}
