/*
 * Holds what the desktop authentication layout binds to: the loading, short code and error fields
 * that the event handler updates, plus two strings resolved once from resources.
 */
package com.tortario.androidtv.account.desktop

import android.content.res.Resources
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.ixtedex.common.environment.Environment
import com.tortario.androidtv.R
import javax.inject.Inject

class DesktopAuthenticationViewModel @Inject constructor(
        val resources: Resources,
        val environment: Environment
) {
    val isLoading = ObservableBoolean()
    val shortCode = ObservableField<String>()
    val goToWebsiteText = resources.getString(R.string.go_to_website)
    /**
     * The environment's base URL fills the format argument of the registration URL string.
     */
    val deviceRegistrationUrl = resources.getString(R.string.device_registration_url, environment.baseUrl())
    val errorText = ObservableField<String>()
}
