package com.tortario.common.device

import android.content.Context
import android.provider.Settings

/**
 * Reads the device ids kept in the secure settings: the advertising id that some TV platforms
 * keep there, and the Android id.
 */
class SecureSettingsHelper(context: Context) {
    private val contentResolver = context.contentResolver

    @Throws(Settings.SettingNotFoundException::class)
    fun getAdvertisingId(): String? = Settings.Secure.getString(contentResolver, "advertising_id")

    fun getAndroidId(): String? = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}
