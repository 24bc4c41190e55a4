/*
 * Reports the registration screen, submission, account creation, failure with its error and
 * success with any product.
 */
package com.tortario.androidtv.account.register

import com.ixtedex.common.models.premium.Product

interface DeviceRegistrationAnalytics {
    fun trackAccountCreated()
    fun trackRegistration(error: Throwable)
    fun trackRegistrationSuccess(product: Product?)
    fun trackRegistrationSubmitted()
    fun trackDeviceRegistrationScreen()
}
