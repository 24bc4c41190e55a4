/*
 * Contract for a component that owns a subtitle view and applies preset styles to it.
 */
package com.ixtedex.video.subtitles

import android.view.View
import com.ixtedex.video.subtitles.models.SubtitleStylePreset

interface SubtitleStyleDelegate {
    val subtitleView: View
    fun setStyle(subtitleStylePreset: SubtitleStylePreset)
}
