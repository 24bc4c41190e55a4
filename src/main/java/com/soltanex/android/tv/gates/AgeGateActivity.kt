/*
 * Hosts the age-entry screen, launched with a PendingIntent to fire on success and an optional
 * analytics holder, both carried as intent extras. onCreate binds the layout to the view model and
 * event handler and gives the handler the binding and holder. It then logs the start event. Resume
 * and activity results are passed on to the handler, which owns the gate logic.
 */
package com.soltanex.android.tv.gates

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.boomerang.androidtv.R
import com.soltanex.android.tv.dagger.BoomTvInjectActivity
import com.soltanex.android.tv.databinding.AgeGateBinding
import com.tortario.boomerang.common.analytics.AnalyticsProductHolder
import javax.inject.Inject

class AgeGateActivity : BoomTvInjectActivity() {
    @Inject
    lateinit var viewModel: AgeGateViewModel
    @Inject
    lateinit var eventHandler: AgeGateEventHandler
    private lateinit var binding: AgeGateBinding

    companion object {
        private const val KEY_PENDING_INTENT = "pending_intent"
        private const val EXTRA_ANALYTICS_PRODUCT_HOLDER = "extra_analytics_product_holder"

        /**
         * The holder may be null; the event handler treats a null holder as a registration flow
         * and a non-null one as coming from settings.
         */
        fun newIntent(
            context: Context,
            successIntent: PendingIntent,
            analyticsProductHolder: AnalyticsProductHolder? = null
        ): Intent =
                Intent(context, AgeGateActivity::class.java).apply {
                    putExtra(KEY_PENDING_INTENT, successIntent)
                    putExtra(EXTRA_ANALYTICS_PRODUCT_HOLDER, analyticsProductHolder)
                }

        fun getPendingIntent(activity: Activity): PendingIntent {
            // Throws if the launching intent has no PendingIntent, so the activity must be started
            // through newIntent.
            return activity.intent.getParcelableExtra(KEY_PENDING_INTENT)!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the lines below, which read the lateinit view model and
        // handler right away.
        component.inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_age_gate)
        binding.viewModel = viewModel
        binding.listener = eventHandler
        eventHandler.setBinding(binding)
        eventHandler.setAnalyticsProductHolder(intent.getParcelableExtra(EXTRA_ANALYTICS_PRODUCT_HOLDER))
        eventHandler.trackStartedEvent(false)
    }

    override fun onResume() {
        super.onResume()
        eventHandler.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        eventHandler.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
