package com.ixtedex.video.subtitles.presets.edit

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.BaseObservable
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.ixtedex.video.R
import com.ixtedex.video.subtitles.models.SubtitleStylePreset
import com.ixtedex.video.subtitles.presets.CaptionUtils

/**
 * The preset being edited: its font, text size and the three colours (text, background, outline),
 * with a preview of the result. Changes stay here until the event handler saves them.
 */
class EditSubtitlePresetViewModel(private val originalPreset: SubtitleStylePreset, private val context: Context) : BaseObservable() {

    var preset: SubtitleStylePreset = originalPreset
        private set

    fun isSizeSelected(size: SubtitleStylePreset.CaptionTextSize) = preset.textSize == size

    fun getFontAdapter(): ArrayAdapter<SubtitleStylePreset.CaptionFont> =
            ArrayAdapter(context, android.R.layout.simple_spinner_item, SubtitleStylePreset.CaptionFont.values())

    fun getFontSelectedListener() = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val font = SubtitleStylePreset.CaptionFont.values()[position]
            if (font != preset.font) {
                update(preset.copy(font = font))
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    fun getFontPosition() = preset.font.ordinal

    fun getColorOneDrawable(): Drawable = PresetColorDrawable(preset.textColor, context)

    fun getColorTwoDrawable(): Drawable = PresetColorDrawable(preset.backgroundColor, context)

    fun getColorThreeDrawable(): Drawable = PresetColorDrawable(preset.strokeColor, context)

    fun getStyle(): CaptionStyleCompat = CaptionUtils.createStyle(context, preset)

    fun getCues(): List<Cue> = CaptionUtils.createPreviewCue(context.getString(R.string.subtitle_preview_text))

    fun getCaptionSize() = preset.textSize.previewSize

    fun setTextSize(size: SubtitleStylePreset.CaptionTextSize) = update(preset.copy(textSize = size))

    fun setTextColor(color: Int) = update(preset.copy(textColor = color))

    fun setBackgroundColor(color: Int) = update(preset.copy(backgroundColor = color))

    fun setStrokeColor(color: Int) = update(preset.copy(strokeColor = color))

    /**
     * Back to the preset as it was when editing began.
     */
    fun reset() = update(originalPreset)

    private fun update(newPreset: SubtitleStylePreset) {
        preset = newPreset
        notifyChange()
    }
}
