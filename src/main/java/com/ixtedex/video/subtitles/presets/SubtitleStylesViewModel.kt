/*
 * Backs the subtitle style screen. It holds the preset list, hands out item view models and event
 * handlers by index, and exposes a preview style and text size taken from whichever preset is
 * flagged selected. Choosing a preset writes the selected flag to the database and leaves the
 * in-memory list unchanged; the list changes only through setNewStylePresets, which tells bindings
 * to re-read it. Opening and closing the edit panel swaps its view model and handler and sets the
 * settings list's visibility to the opposite of the panel's.
 */
package com.ixtedex.video.subtitles.presets

import android.content.ContentValues
import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.ixtedex.video.R
import com.ixtedex.video.subtitles.models.SubtitleStylePreset
import com.ixtedex.video.subtitles.settings.SubtitleListModel
import com.ixtedex.video.subtitles.presets.edit.EditSubtitlePresetEventHandler
import com.ixtedex.video.subtitles.presets.edit.EditSubtitlePresetViewModel
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.text.Cue
import com.squareup.sqlbrite.BriteDatabase

class SubtitleStylesViewModel(
        private val context: Context,
        private var presets: List<SubtitleStylePreset>,
        private val briteDatabase: BriteDatabase,
        private val settingsViewModel: SubtitleListModel)
    : BaseObservable() {

    /**
     * The last preset passed to selectNewPreset. It stays null until one is chosen, and while it
     * is null restorePreviousPreset does nothing.
     */
    private var currentPreset: SubtitleStylePreset? = null

    val editViewVisible = ObservableBoolean()
    val editViewModel = ObservableField<EditSubtitlePresetViewModel>()
    val editEventHandler = ObservableField<EditSubtitlePresetEventHandler>()

    /**
     * Captured once at construction, so this is the preset that restorePreviousPreset goes back
     * to. Construction throws if no preset is selected. It can read selectedPreset, which is
     * declared below it, because that property is only a getter over presets, and the constructor
     * has already set presets.
     */
    private val prevSelectedPreset = selectedPreset

    /**
     * The cues are computed once at construction; the style and text size follow the selected preset.
     */
    val previewCaptionStyle: CaptionStyleCompat
        get() = CaptionUtils.createStyle(context, selectedPreset)
    val previewCaptionCues: List<Cue> = context.getString(R.string.subtitle_preview_text).let { CaptionUtils.createPreviewCue(it) }
    val previewCaptionTextSize: Float
        get() = selectedPreset.fontSize.previewSize

    private val selectedPreset: SubtitleStylePreset
        get() = presets.firstOrNull { it.isSelected } ?: throw IllegalStateException("No subtitle preset has been selected")

    fun getViewModelForPreset(index: Int): SubtitlePresetItemViewModel {
        return SubtitlePresetItemViewModel(presets[index], context)
    }

    fun getEventHandlerForPreset(index: Int): SubtitlePresetItemEventHandler {
        return SubtitlePresetItemEventHandler(presets[index], this)
    }

    /**
     * previousPreset is read from the in-memory list, which these updates leave unchanged, so it
     * is the preset selected in the list last passed to setNewStylePresets or to the constructor.
     */
    fun selectNewPreset(preset: SubtitleStylePreset) {
        currentPreset = preset
        val previousPreset = selectedPreset
        val newPreset = SubtitleStylePreset.withSelected(preset, true)
        briteDatabase.update("subtitle_syle_presets", getContentValuesForUpdate(false), getPresetWhereClause(previousPreset))
        briteDatabase.update("subtitle_syle_presets", getContentValuesForUpdate(true), getPresetWhereClause(newPreset))
    }

    fun restorePreviousPreset() {
        currentPreset?.let {
            // Clears the last chosen row, then sets the construction-time row. If both are the
            // same preset, that row ends up selected.
            briteDatabase.update("subtitle_syle_presets", getContentValuesForUpdate(false), getPresetWhereClause(it))
            briteDatabase.update("subtitle_syle_presets", getContentValuesForUpdate(true), getPresetWhereClause(prevSelectedPreset))
        }
    }

    private fun getContentValuesForUpdate(selected: Boolean): ContentValues {
        val values = ContentValues()
        val selectedVal: Int = if(selected) 1 else 0
        values.put("selected", selectedVal)
        return values
    }

    private fun getPresetWhereClause(preset: SubtitleStylePreset): String {
        return "_id = ${preset.id}"
    }

    fun editPreset(preset: SubtitleStylePreset) {
        val viewModel = EditSubtitlePresetViewModel(preset, context)
        editViewModel.set(viewModel)
        settingsViewModel.setSettingsVisible(false)
        editEventHandler.set(EditSubtitlePresetEventHandler(viewModel, briteDatabase, this))
        editViewVisible.set(true)
    }

    /**
     * Hides the panel before clearing its handler and view model, the reverse of the order
     * editPreset uses.
     */
    fun closeEditPreset() {
        editViewVisible.set(false)
        editEventHandler.set(null)
        editViewModel.set(null)
        settingsViewModel.setSettingsVisible(true)
    }

    fun setNewStylePresets(newStylePresets: List<SubtitleStylePreset>) {
        presets = newStylePresets
        // notifyChange makes bindings re-read every property, so the preview style and text size
        // recompute from the new list. previewCaptionCues stays as it was built at construction.
        notifyChange()
    }

    /*
     * The names the preset bindings read.
     */

    fun getPresetItemViewModel(index: Int) = getViewModelForPreset(index)

    fun getPresetItemEventHandler(index: Int) = getEventHandlerForPreset(index)

    fun getCaptionStyle() = previewCaptionStyle

    fun getCues() = previewCaptionCues

    fun getTextSize() = previewCaptionTextSize

    fun getEditVisible() = editViewVisible
}

