/*
 * Records the error page as a screen view through the analytics helper when the error screen is
 * shown.
 */
package com.soltanex.android.tv.error

import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.error.ErrorAnalytics

class ErrorAnalyticsImpl(private val analyticsHelper: AnalyticsHelper) : ErrorAnalytics {

    override fun trackErrorScreen() {
        analyticsHelper.trackScreen("Error Page")
    }
}
