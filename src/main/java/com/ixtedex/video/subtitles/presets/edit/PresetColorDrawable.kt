/*
 * Draws a preset color as a filled circle with a gray outline. It leaves out the fill for a fully
 * transparent color and adds a diagonal slash for the transparent preset. The circle is centered
 * in the bounds, with a radius of half the bounds width minus the stroke width.
 */
package com.ixtedex.video.subtitles.presets.edit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixtedex.video.R
import com.ixtedex.video.subtitles.presets.colors.PresetColor

internal class PresetColorDrawable(private val color: Int, context: Context) : Drawable() {
    private val paint: Paint = Paint()
    private val strokePaint: Paint = Paint()
    private val strokeWidth: Int

    init {
        paint.color = color

        strokeWidth = context.resources.getDimensionPixelSize(R.dimen.preset_color_stroke_width)
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth.toFloat()
        strokePaint.color = ContextCompat.getColor(context, R.color.gray)
        paint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        // Color.TRANSPARENT is 0, so only a zero color skips the fill; the outline is still drawn.
        if (color != Color.TRANSPARENT) {
            canvas.drawCircle((bounds.width() / 2).toFloat(), (bounds.height() / 2).toFloat(), (bounds.width() / 2 - strokeWidth).toFloat(), paint)
        }
        canvas.drawCircle((bounds.width() / 2).toFloat(), (bounds.height() / 2).toFloat(), (bounds.width() / 2 - strokeWidth).toFloat(), strokePaint)

        if (color == PresetColor.TRANSPARENT.color) {
            // Diagonal strike-through marking the transparent preset
            val radius = (bounds.width() / 2 - strokeWidth).toDouble()
            // The endpoints lie at 140 and 320 degrees on a circle of the inner radius centered at
            // (radius, radius). With a radius of 40, the line runs from about (9.4, 65.7) to
            // (70.6, 14.3), which is lower left to upper right on screen.
            canvas.drawLine((Math.cos(Math.toRadians(140.0)) * radius + radius).toFloat(), (Math.sin(Math.toRadians(140.0)) * radius + radius).toFloat(), (Math.cos(Math.toRadians(320.0)) * radius + radius).toFloat(), (radius + Math.sin(Math.toRadians(320.0)) * radius).toFloat(), strokePaint)
        }
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
