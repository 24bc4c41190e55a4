/*
 * Provides the device's Android ID and a cached advertising ID with its ad tracking flag. On
 * construction, if storage has no advertising ID yet, it fetches the advertising info from Google
 * Play Services in the background and saves both values. Until that async fetch finishes, the
 * getters return stored defaults: an empty ID and tracking disabled.
 */
package com.tortario.common.device

import com.ixtedex.common.rx2.loggingSubscribe
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.storage.LocalStorageHelper
import com.tortario.common.google.GooglePlayServicesHelper
import timber.log.Timber
import io.reactivex.Single

class DeviceIdHelper(private val googlePlayServicesHelper: GooglePlayServicesHelper,
                     private val localStorageHelper: LocalStorageHelper,
                     private val secureSettingsHelper: SecureSettingsHelper) {
    /**
     * Falls back to the literal "not found" when secure settings return null, so callers never
     * receive null.
     */
    val androidId: String
        get() = secureSettingsHelper.getAndroidId() ?: "not found"

    fun getDeviceId(): String = androidId

    /**
     * Derived from the cached flag, which defaults to false, so this reports true until the
     * advertising info has been fetched.
     */
    fun isLimitAdTrackingEnabled(): Boolean = !adTrackingEnabled

    var advertisingId: String
        get() = localStorageHelper.getString(ADVERTISING_ID, "")
        set(advertisingId) {
            localStorageHelper.setString(ADVERTISING_ID, advertisingId)
        }
    var adTrackingEnabled: Boolean
        get() = localStorageHelper.getBoolean(AD_TRACKING_ENABLED, false)
        set(isEnabled) {
            localStorageHelper.setBoolean(AD_TRACKING_ENABLED, isEnabled)
        }

    init {

        // Fetch the advertising info once and cache it in local storage
        if (!localStorageHelper.contains(ADVERTISING_ID)) {
            // The callback runs on another thread, so an instance used just after construction can
            // still see the defaults.
            Single.fromCallable(googlePlayServicesHelper::getAdvertisingInfo)
                .scheduleInBackground()
                .loggingSubscribe("Error getting Advertising Id") { info ->
                    advertisingId = info.id
                    adTrackingEnabled = info.trackingEnabled
                    Timber.i("Advertising Id Enabled : $adTrackingEnabled with id $advertisingId")
                }
        }
    }

    companion object {
        private val ADVERTISING_ID = "advertising_id"
        private val AD_TRACKING_ENABLED = "ad_tracking_enabled"
    }
}
