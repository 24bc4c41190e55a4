/*
 * Extension functions on SimpleExoPlayer that read its current track groups and judge each group
 * by the sample MIME type of its first format. One reports whether any group is TTML or WebVTT
 * text. The other turns the language tag of the first AAC audio group into a Language, falling
 * back to Language.DEFAULT.
 */
package com.ixtedex.video.player2

import android.text.TextUtils
import com.ixtedex.video.subtitles.models.Language
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.Locale

fun SimpleExoPlayer.areCaptionsEnabled(): Boolean {
    val trackGroups = currentTrackGroups

    for (i in 0 until trackGroups.length) {
        val group = trackGroups.get(i)
        if (group != null) {
            // Only format 0 of each group is inspected, so a group is classified by its first
            // track alone.
            val trackFormat = group.getFormat(0)

            val hasTextTracks = "application/ttml+xml" == trackFormat.sampleMimeType ||
                    "text/vtt" == trackFormat.sampleMimeType
            if (hasTextTracks) {
                return true
            }
        }
    }

    return false
}

fun SimpleExoPlayer.currentAudioLanguage(): Language {
    val trackGroups = currentTrackGroups

    for (i in 0 until trackGroups.length) {
        val group = trackGroups.get(i)
        if (group != null) {
            val trackFormat = group.getFormat(0)

            // Only AAC ("audio/mp4a-latm") groups count; a player with only other audio codecs
            // returns Language.DEFAULT.
            val hasAudioTracks = "audio/mp4a-latm" == trackFormat.sampleMimeType
            if (hasAudioTracks) {
                var languageTag = trackFormat.language
                if (TextUtils.isEmpty(languageTag)) {
                    // A null or empty tag counts as unknown.
                    return Language.DEFAULT
                } else {
                    // Only the primary language subtag is used
                    if (languageTag != null) {
                        // For example "pt-BR" becomes "pt", while "kor" is kept whole.
                        if (languageTag.length > 2) {
                            languageTag = languageTag.substringBefore('-')
                        }
                    }

                    // locale.language is the lowercase code, and displayLanguage is localised to
                    // the device default, for example "pt" gives "Portuguese" on an English
                    // device.
                    val locale = Locale(languageTag)

                    return Language.of(locale.displayLanguage, locale.language)
                }
            }
        }
    }

    return Language.DEFAULT
}
