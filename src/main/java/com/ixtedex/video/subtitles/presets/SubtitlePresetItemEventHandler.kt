/*
 * Forwards clicks on one preset list item to the styles view model, either to select that preset
 * or to edit it.
 */
package com.ixtedex.video.subtitles.presets

import android.view.View
import com.ixtedex.video.subtitles.models.SubtitleStylePreset

class SubtitlePresetItemEventHandler(private val stylePreset: SubtitleStylePreset, private val stylesViewModel: SubtitleStylesViewModel) {

    fun presetClicked(view: View) {
        // Clicking the preset that is already selected does nothing.
        if (!stylePreset.isSelected) {
            stylesViewModel.selectNewPreset(stylePreset)
        }
    }

    fun editClicked(view: View) {
        stylesViewModel.editPreset(stylePreset)
    }
}
