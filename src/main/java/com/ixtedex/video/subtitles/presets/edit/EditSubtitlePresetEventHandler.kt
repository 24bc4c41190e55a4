package com.ixtedex.video.subtitles.presets.edit

import android.content.ContentValues
import android.view.View
import com.ixtedex.video.subtitles.models.SubtitleStylePreset
import com.ixtedex.video.subtitles.presets.SubtitleStylesViewModel
import com.ixtedex.video.subtitles.presets.colors.EditPresetColorPopupFactory
import com.squareup.sqlbrite.BriteDatabase
import rx.functions.Action1

/**
 * Clicks of the preset editor: sizes, the three colour swatches, reset, and the preset button that
 * saves the edited preset and closes the editor.
 */
class EditSubtitlePresetEventHandler(
        private val viewModel: EditSubtitlePresetViewModel,
        private val briteDatabase: BriteDatabase,
        private val stylesViewModel: SubtitleStylesViewModel) {

    fun getSizeClickListener(size: SubtitleStylePreset.CaptionTextSize) = View.OnClickListener { viewModel.setTextSize(size) }

    fun onColorOneClick(view: View) {
        EditPresetColorPopupFactory(view.context).show(view, false, Action1 { viewModel.setTextColor(it.color) })
    }

    fun onColorTwoClick(view: View) {
        EditPresetColorPopupFactory(view.context).show(view, true, Action1 { viewModel.setBackgroundColor(it.color) })
    }

    fun onColorThreeClick(view: View) {
        EditPresetColorPopupFactory(view.context).show(view, true, Action1 { viewModel.setStrokeColor(it.color) })
    }

    fun onResetClick(view: View) {
        viewModel.reset()
    }

    fun onPresetClick(view: View) {
        val preset = viewModel.preset
        val values = ContentValues()
        values.put("font", preset.font.name)
        values.put("text_size", preset.textSize.name)
        values.put("text_color", preset.textColor)
        values.put("text_background", preset.backgroundColor)
        values.put("stroke_color", preset.strokeColor)
        briteDatabase.update("subtitle_syle_presets", values, "_id = ?", preset.id.toString())
        stylesViewModel.closeEditPreset()
    }
}
