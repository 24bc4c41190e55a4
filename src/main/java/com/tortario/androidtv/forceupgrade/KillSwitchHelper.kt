/*
 * Stores kill-switch screen settings (text, image URL, colours, font sizes) that arrive as string
 * metadata, in memory and in SharedPreferences. Getters read memory before prefs, so values saved
 * by an earlier instance still resolve after a restart.
 */
package com.tortario.androidtv.forceupgrade

import android.content.SharedPreferences
import com.tortario.common.locale.AppLanguageHelper
import com.tortario.common.locale.Language
import javax.inject.Inject

class KillSwitchHelper @Inject constructor(private val languageHelper: AppLanguageHelper, private val prefs: SharedPreferences) {

    companion object

    private val overrides: MutableMap<String, String> = HashMap()

    fun getBody(): String? = getLocalizedValue("body")

    fun getImageUrl(): String? = getLocalizedValue("image_url")

    fun getBodyFontColor(): String? = getLocalizedValue("body_font_color")

    fun getBodyFontSize(): Float = getFloatValue("body_font_size") ?: 0f

    fun getHeader(): String? = getLocalizedValue("header")

    fun getHeaderFontColor(): String? = getLocalizedValue("header_font_color")

    fun getHeaderFontSize(): Float = getFloatValue("header_font_size") ?: 0f

    fun getBgColor(): String? = getLocalizedValue("bg_color")

    /**
     * Later entries with the same key replace earlier ones, and keys missing from the new map keep
     * their previous values.
     */
    fun setKillSwitchMetadata(metadata: Map<String, String>) {
        metadata.entries.forEach { entry ->
            this.overrides[entry.key] = entry.value
        }
        saveData()
    }

    // Prefers the Spanish variant of the key when Spanish is selected, then falls back to the plain key, first in memory, then in prefs.
    private fun getLocalizedValue(key: String): String? {
        // With Spanish selected, "body" becomes "body_es"; otherwise propertyKey equals key.
        val propertyKey = key.plus(if (languageHelper.isLanguageSelected(Language.SPANISH)) "_es" else "")
        return this.overrides[propertyKey] ?: this.overrides[key] ?: prefs.getString(propertyKey, null) ?: prefs.getString(key, null)
    }

    private fun getFloatValue(key: String): Float? {
        // Font sizes are not localized. A missing or non-numeric value, or a non-String pref,
        // yields null, which the getters turn into 0f; "18.5" gives 18.5f.
        val value = overrides[key] ?: prefs.getString(key, null)
        return try {
            value?.toFloat()
        } catch (e: ClassCastException) {
            null
        } catch (e: NumberFormatException) {
            null
        }
    }

    private fun saveData() {
        // Rewrites every override held in memory, not only the newly merged ones.
        overrides.entries.forEach { entry ->
            prefs.edit().putString(entry.key, entry.value).apply()
        }
    }
}
