/*
 * Drives the age gate: keypad input goes into AgeGateViewModel, and submit compares the entered
 * age with 18. On success it fires the PendingIntent from the activity intent and finishes. On
 * failure it records the attempt with AgeGateLockoutHelper and shows either the lockout error or
 * an error screen started for a result. setBinding must be called before any activity result
 * arrives, because onActivityResult reads the lateinit binding.
 */
package com.soltanex.android.tv.gates

import android.app.Activity
import android.content.Intent
import com.boomerang.androidtv.R
import com.soltanex.android.tv.databinding.AgeGateBinding
import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.error.ErrorActivity
import com.tortario.boomerang.common.analytics.AnalyticsProductHolder
import com.tortario.boomerang.common.analytics.Properties
import com.tortario.boomerang.common.analytics.productBasedEventName
import com.tortario.boomerang.common.gates.AgeGateLockoutHelper
import javax.inject.Inject

class AgeGateEventHandler @Inject constructor(private val activity: Activity,
                          private val viewModel: AgeGateViewModel,
                          internal var analyticsHelper: AnalyticsHelper,
                          private val lockoutHelper: AgeGateLockoutHelper) : GateKeypadEventHandler {

    private lateinit var binding: AgeGateBinding
    private var analyticsProductHolder: AnalyticsProductHolder? = null

    fun setBinding(binding: AgeGateBinding) {
        this.binding = binding
    }

    /**
     * Checking again on each resume keeps a locked-out user from reaching the keypad after coming
     * back to the screen.
     */
    fun onResume() {
        if (lockoutHelper.isLockedOut) {
            showLockoutError()
        }
    }

    private fun showLockoutError() {
        val intent = ErrorActivity.newIntentFromResources(activity, R.string.sorry, R.string.account_locked, R.string.got_it)
        activity.startActivity(intent)
        // The gate is finished as well, so backing out of the error screen does not return to the
        // keypad.
        activity.finish()
    }

    fun setAnalyticsProductHolder(analyticsProductHolder: AnalyticsProductHolder?) {
        this.analyticsProductHolder = analyticsProductHolder
    }

    override fun numberClicked(number: Int) {
        viewModel.appendDigit(number)
    }

    override fun deleteClicked() {
        viewModel.deleteDigit()
    }

    fun submit() {
        // An age of 18 passes and 17 fails; the failed attempt is tracked before recordFailure, so
        // the event is logged even when this failure causes lockout.
        if (viewModel.age >= 18) {
            AgeGateActivity.getPendingIntent(activity).send()
            trackSubmittedEvent(true, viewModel.age)
            activity.finish()
        } else {
            trackSubmittedEvent(false, viewModel.age)

            lockoutHelper.recordFailure()
            if (lockoutHelper.isLockedOut) {
                showLockoutError()
            } else {
                val intent = AgeGateErrorActivity.newIntent(activity)
                // Request code 0 is the one onActivityResult checks for.
                activity.startActivityForResult(intent, 0)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Ignores results that arrive while the gate is already closing, such as after the lockout
        // error has finished it.
        if (activity.isFinishing) return

        if (requestCode == 0) {
            // On OK the keypad gets focus back, the entry is cleared and a new start event is
            // logged with babyGate true; any other result, including a back press, closes the
            // gate.
            if (resultCode == Activity.RESULT_OK) {
                if (resultCode == Activity.RESULT_OK) {
                    binding.keypadInclude.defaultFocusKey?.requestFocus()
                    viewModel.resetFields()
                    trackStartedEvent(true)
                }
            } else {
                //Close age gate when they press cancel
                activity.finish()
            }
        }
    }

    private fun trackSubmittedEvent(success: Boolean, age: Int) {
        analyticsHelper.trackEvent(productBasedEventName(analyticsProductHolder, "Age Gate Submitted %s"), Properties.AgeGateSubmitted(age, success))
    }

    fun trackStartedEvent(babyGate: Boolean) {
        val isRegistration: Boolean = hasJustSubscribed()
        val fromSettings = cameFromSettings()
        analyticsHelper.trackEvent(productBasedEventName(analyticsProductHolder, "Age Gate Started %s"), Properties.AgeGateEvent(isRegistration, fromSettings, babyGate, false, false))
    }

    /**
     * A null holder counts as registration: fromSettings is false and isRegistration is true.
     */
    private fun cameFromSettings(): Boolean {
        return analyticsProductHolder != null
    }

    private fun hasJustSubscribed(): Boolean {
        return !cameFromSettings()
    }
}
