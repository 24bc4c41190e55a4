/*
 * Holds one language with its selected flag and passes that language to the click callback when
 * the row is clicked.
 */
package com.ixtedex.video.subtitles.settings.language

import android.view.View
import com.ixtedex.video.subtitles.models.Language

/**
 * One row of a language list.
 */
class SubtitleLanguageItem(private val language: Language, private val selected: Boolean, private val onClick: (Language) -> Unit) {

    fun isSelected() = selected

    fun getLanguage() = language

    /**
     * The clicked View is ignored, and the callback always receives the stored language.
     */
    fun onClick(view: View) = onClick(language)
}
