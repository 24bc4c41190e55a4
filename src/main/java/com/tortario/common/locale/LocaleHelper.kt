/*
 * Keeps the chosen language code in the default shared preferences and applies it to a Context and
 * the default Locale. onAttach reads the stored code and hands it to setLocale. On Android N and
 * later, setLocale returns a new configuration context; on older versions it updates the context's
 * own resources and returns that context.
 */
package com.tortario.common.locale

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import java.util.Locale

object LocaleHelper {

    fun onAttach(context: Context): Context {
        val lang = retrieveLanguage(context)
        return setLocale(context, lang)
    }

    fun setLocale(context: Context, language: String): Context {
        // Keeps the current default country, so "fr" with default en_US gives fr_US.
        val locale = Locale(language, Locale.getDefault().country)
        Locale.setDefault(locale)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(context, locale)
        } else updateResourcesLegacy(context, locale)
    }

    @SuppressLint("ApplySharedPref")
    fun persistLanguage(context: Context, locale: Locale) {
        // Stores only the language code; commit writes synchronously, so the next read sees it.
        getPreferences(context)
            .edit()
            .putString("selectedLanguageTag", locale.language)
            .commit()
    }

    /**
     * With nothing stored, the device language is used if some Language has it as its tag,
     * otherwise English; the fallback is never null, so the !! holds.
     */
    fun retrieveLanguage(context: Context) =
        getPreferences(context).getString(
            "selectedLanguageTag",
            if (Locale.getDefault().language !in Language.values().map { it.languageTag }) Language.ENGLISH.languageTag else Locale.getDefault().language
        )!!

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context, locale: Locale): Context {
        val configuration = context.resources.configuration

        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)

        return context.createConfigurationContext(configuration)
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun updateResourcesLegacy(context: Context, locale: Locale): Context {
        val resources = context.resources
        val configuration = resources.configuration

        configuration.locale = locale

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            configuration.setLayoutDirection(locale)

        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    private fun getPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
