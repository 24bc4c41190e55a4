/*
 * Handles the error screen's actions by setting a result on the given activity and finishing it.
 * Retry returns RESULT_CANCELED and dismiss returns RESULT_OK. getSupport instead opens
 * GetSupportActivity with a URL taken from the environment, then finishes without setting a
 * result.
 */
package com.tortario.androidtv.error

import android.app.Activity
import com.ixtedex.common.environment.Environment
import com.tortario.androidtv.R

class ErrorEventHandler(val activity: Activity, val environment: Environment) {
    fun retry() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    fun dismiss() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    fun getSupport() {
        val activity = activity
        val supportHeading = activity.getString(R.string.get_support_heading)
        val supportUrl = activity.getString(R.string.get_support_url, environment.zendeskUrl())
        activity.startActivity(GetSupportActivity.newIntent(activity, supportHeading, supportUrl))
        activity.finish()
    }
}
