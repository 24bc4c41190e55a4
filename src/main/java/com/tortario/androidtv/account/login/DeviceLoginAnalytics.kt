/*
 * Reports the login screen view and the submission of a login.
 */
package com.tortario.androidtv.account.login

interface DeviceLoginAnalytics {
    fun trackLoginScreen()
    fun loginSubmitted()
}
