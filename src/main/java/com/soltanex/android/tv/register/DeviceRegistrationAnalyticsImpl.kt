/*
 * Turns device-registration events into AnalyticsHelper calls that use fixed event and screen
 * names. Failures carry the error as properties, and a successful registration's event name
 * depends on the product.
 */
package com.soltanex.android.tv.register

import com.ixtedex.common.models.premium.Product
import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.account.register.DeviceRegistrationAnalytics
import com.tortario.boomerang.common.analytics.AnalyticsProductHolder
import com.tortario.boomerang.common.analytics.Properties
import com.tortario.boomerang.common.analytics.productBasedEventName

class DeviceRegistrationAnalyticsImpl(private val analyticsHelper: AnalyticsHelper) : DeviceRegistrationAnalytics {
    override fun trackAccountCreated() {
    }

    override fun trackRegistration(error: Throwable) {
        // The Throwable is wrapped in Properties.AccountCreationFailed and is not passed as a
        // format argument.
        analyticsHelper.track("Account Creation Failed %s", Properties.AccountCreationFailed(error))
    }

    override fun trackRegistrationSuccess(product: Product?) {
        // A null product gives a null holder, so productBasedEventName receives only the base name
        // "Account Creation Submitted".
        analyticsHelper.track(productBasedEventName(product?.let { AnalyticsProductHolder(it) }, "Account Creation Submitted"))
    }

    override fun trackRegistrationSubmitted() {
        analyticsHelper.track("Create Account Clicked")
    }

    override fun trackDeviceRegistrationScreen() {
        analyticsHelper.trackScreen("Account Creation Page")
    }
}
