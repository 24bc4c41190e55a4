/*
 * Lets app code save and apply a chosen locale through LocaleHelper, and read back the stored
 * language code and its display name.
 */
package com.tortario.common.locale

import android.app.Application
import java.util.Locale

class AppLanguageHelper(
    private val app: Application
) {

    fun setSelectedLanguage(locale: Locale) {
        LocaleHelper.persistLanguage(app, locale)
        app.applicationContext.also { newBase ->
            LocaleHelper.setLocale(newBase, locale.language)
        }
    }

    val selectedLanguageDisplayName: String
        get() = Locale.forLanguageTag(getSelectedLanguage()).displayName.capitalize()

    fun getSelectedLanguage() = LocaleHelper.retrieveLanguage(app)

    fun isLanguageSelected(language: Language): Boolean {
        val selectedLanguage = getSelectedLanguage()
        // Matches only if the tag equals the stored code exactly.
        return selectedLanguage == language.languageTag
    }
}
