/*
 * Builds a new PresetColorDrawable from the preset's color value each time presetDrawable is read.
 */
package com.ixtedex.video.subtitles.presets.colors

import android.content.Context
import android.graphics.drawable.Drawable
import com.ixtedex.video.subtitles.presets.edit.PresetColorDrawable

class PresetColorItemViewModel(private val presetColor: PresetColor, private val context: Context) {

    val presetDrawable: Drawable
        get() = PresetColorDrawable(presetColor.color, context)
}
