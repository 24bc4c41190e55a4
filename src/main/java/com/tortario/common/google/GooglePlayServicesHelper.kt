/*
 * Works out the advertising id and whether ad tracking is allowed, asking Google Play services
 * first, then an id read through SecureSettingsHelper, then falling back to a fixed placeholder.
 */
package com.tortario.common.google

import android.app.Application
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.tortario.common.device.SecureSettingsHelper
import timber.log.Timber

class GooglePlayServicesHelper(
    private val application: Application,
    private val secureSettingsHelper: SecureSettingsHelper
) {

    companion object {
        class AdvertisingInfo(
            internal val id: String,
            internal val trackingEnabled: Boolean
        )
    }

    fun getAdvertisingInfo(): AdvertisingInfo {

        try {
            // Tracking counts as enabled when limit-ad-tracking is off; any exception from the
            // client moves on to the settings fallback.
            return AdvertisingInfo(
                AdvertisingIdClient.getAdvertisingIdInfo(application).id,
                AdvertisingIdClient.getAdvertisingIdInfo(application).isLimitAdTrackingEnabled.not()
            )
        } catch (e: Exception) {

            // Fall back to the id kept in the secure settings
            try {
                val privacyEnabled = secureSettingsHelper.getAdvertisingId()

                // A null or empty id falls through to id "0" with tracking off; an id from
                // settings is always reported with tracking enabled.
                if (privacyEnabled?.isNotEmpty() == true) {
                    return AdvertisingInfo(
                        privacyEnabled,
                        true
                    )
                }

            } catch (e: Settings.SettingNotFoundException) {
                Timber.e(e, "Error getting advertising id")
            }
        }

        return AdvertisingInfo("0", false)
    }
}
