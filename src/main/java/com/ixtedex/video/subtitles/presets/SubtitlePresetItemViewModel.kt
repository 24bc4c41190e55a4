/*
 * Supplies what one subtitle preset item binds to: a caption style and text size from the preset,
 * preview cues built from a string resource, and a circular swatch drawable. Every public property
 * is a getter, so each read builds a fresh style, cue list or drawable instead of caching one. The
 * inner drawable fixes its paints at construction from the preset's color and selected flag, and
 * after that it only draws.
 */
package com.ixtedex.video.subtitles.presets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

import com.ixtedex.video.R
import com.ixtedex.video.subtitles.models.SubtitleStylePreset
import com.ixtedex.video.subtitles.presets.colors.PresetColor
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.text.Cue

class SubtitlePresetItemViewModel(val stylePreset: SubtitleStylePreset, private val context: Context) {

    val captionStyle: CaptionStyleCompat
        get() = CaptionUtils.createStyle(context, stylePreset)

    val background: Drawable
        get() = SubtitlePresetShapeDrawable()

    val captionTextSize: Float
        get() = stylePreset.fontSize.itemSize

    val presetCues: List<Cue>
        get() = context.getString(R.string.caption_item_preview).let { CaptionUtils.createPreviewCue(it) }

    val captionCues: List<Cue>
        get() = presetCues

    /**
     * Paints the preset color as a filled circle, then outlines it with a second circle of the
     * same radius when a stroke paint was chosen.
     */
    private inner class SubtitlePresetShapeDrawable : Drawable() {

        private val fillPaint: Paint = Paint()
        private val strokePaint: Paint?
        private val strokeSize: Float = context.resources.getDimensionPixelSize(R.dimen.subtitle_preset_item_stroke_width).toFloat()

        init {
            fillPaint.color = stylePreset.color
            fillPaint.isAntiAlias = true

            // Selection wins over color: a selected white preset gets the selected stroke color
            // rather than gray, and an unselected preset of any other color gets no outline.
            strokePaint = if (stylePreset.isSelected) {
                val selectedStrokeColor = ContextCompat.getColor(context, R.color.subtitle_style_selected_stroke)
                createStrokePaintWithColor(selectedStrokeColor)
            } else if (stylePreset.color == PresetColor.TRANSPARENT.color || stylePreset.color == PresetColor.WHITE.color) {
                val medGray = ContextCompat.getColor(context, R.color.medium_gray)
                createStrokePaintWithColor(medGray)
            } else {
                null
            }
        }

        private fun createStrokePaintWithColor(color: Int): Paint {
            val paint = Paint()
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeSize
            paint.isAntiAlias = true
            paint.color = color
            return paint
        }

        @SuppressLint("CanvasSize")
        override fun draw(canvas: Canvas) {
            // draw the base shape
            canvas.drawCircle((canvas.width / 2).toFloat(), (canvas.height / 2).toFloat(), (canvas.height / 2 - strokeSize), fillPaint)

            strokePaint?.let {
                // draw the stroke over the shape
                canvas.drawCircle((canvas.width / 2).toFloat(), (canvas.height / 2).toFloat(), (canvas.height / 2 - strokeSize), it)
            }
        }

        override fun setAlpha(alpha: Int) {
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
        }

        override fun getOpacity(): Int {
            // Reported as translucent because the circle leaves the corners of its bounds
            // unpainted.
            return PixelFormat.TRANSLUCENT
        }
    }

}
