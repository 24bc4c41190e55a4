/*
 * Stores the user's chosen subtitle and audio languages as Gson JSON in the app component's
 * SharedPreferences, one key per kind. Each getter returns the parsed stored value when its key
 * exists and a built-in default Language otherwise, and each setter overwrites the same key its
 * getter reads.
 */
package com.ixtedex.video.subtitles.models

import android.content.Context
import com.ixtedex.common.application.CommonApp

object Languages {

    /**
     * Renaming either key leaves earlier saved choices unread, so the getters fall back to the
     * defaults.
     */
    private const val KEY_SELECTED_LANGUAGE = "selected_language"
    private const val KEY_SELECTED_AUDIO_LANGUAGE = "selected_audio_language"

    private var defaultSubtitleLanguage: Language = Language.DEFAULT_SUBTITLE_LANGUAGE
    private var defaultLanguage: Language = Language.DEFAULT_LANGUAGE

    fun getSelectedSubtitleLanguage(context: Context): Language {
        val comp = CommonApp.get(context).component
        val prefs = comp.sharedPreferences
        val gson = comp.gson
        // The key's presence decides the branch, so the null fallback in getString is not reached
        // when the key exists.
        return if (prefs.contains(KEY_SELECTED_LANGUAGE))
            gson.fromJson(prefs.getString(KEY_SELECTED_LANGUAGE, null), Language::class.java)
        else
            defaultSubtitleLanguage
    }

    fun setSelectedSubtitleLanguage(context: Context, language: Language) {
        val comp = CommonApp.get(context).component
        val prefs = comp.sharedPreferences
        val gson = comp.gson
        // apply() commits the edit in memory at once and writes it to disk asynchronously, so a
        // following getter already sees the new value.
        prefs
                .edit()
                ?.putString(KEY_SELECTED_LANGUAGE, gson.toJson(language))
                ?.apply()
    }

    fun getSelectedAudioLanguage(context: Context): Language {
        val comp = CommonApp.get(context).component
        val prefs = comp.sharedPreferences
        val gson = comp.gson
        // Same lookup as the subtitle getter, but on the audio key and with the general default
        // language.
        return if (prefs.contains(KEY_SELECTED_AUDIO_LANGUAGE))
            gson.fromJson(prefs.getString(KEY_SELECTED_AUDIO_LANGUAGE, null), Language::class.java)
        else
            defaultLanguage
    }

    fun setSelectedAudioLanguage(context: Context, language: Language) {
        val comp = CommonApp.get(context).component
        val prefs = comp.sharedPreferences
        val gson = comp.gson
        prefs
                .edit()
                ?.putString(KEY_SELECTED_AUDIO_LANGUAGE, gson.toJson(language))
                ?.apply()
    }

}
