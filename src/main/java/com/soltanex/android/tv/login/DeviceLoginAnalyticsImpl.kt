/*
 * Reports device login activity to AnalyticsHelper as a "Login Page" screen view and a "Login
 * Submitted" event.
 */
package com.soltanex.android.tv.login

import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.account.login.DeviceLoginAnalytics

class DeviceLoginAnalyticsImpl(private val analyticsHelper: AnalyticsHelper) : DeviceLoginAnalytics {

    override fun trackLoginScreen() {
        analyticsHelper.trackScreen("Login Page")
    }

    override fun loginSubmitted() {
        analyticsHelper.trackEvent("Login Submitted")
    }
}
