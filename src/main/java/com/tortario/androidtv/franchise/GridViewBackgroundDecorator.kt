/*
 * Paints a two-band background behind the rows of a vertical grid. A darker strip of fixed height
 * ends just above the reference row's top padding, and the base color fills from there to the
 * bottom of the canvas. The reference row is the second child when position 0 is selected and the
 * first child otherwise. Nothing is drawn when the grid has fewer than two children.
 */
package com.tortario.androidtv.franchise

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Region
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build

import androidx.annotation.ColorInt
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

import com.tortario.androidtv.R

class GridViewBackgroundDecorator(private val gridView: VerticalGridView, @ColorInt private val color: Int, private val activity: Activity) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val clipBounds = canvas.clipBounds

        // A negative inset grows the rect. For example, a clip spanning x 0 to 1920 becomes -100
        // to 2020.
        clipBounds.inset(-100, 0) // Widen the clip region by 100 pixels on each side

        // Only apply the widened clip below API 28
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // From API 28, region ops other than intersect and difference are rejected, so this
            // widening is applied only on older versions.
            canvas.clipRect(clipBounds, Region.Op.REPLACE)
        }

        if (parent.childCount > 1) {
            val child = if (gridView.selectedPosition == 0) parent.getChildAt(1) else parent.getChildAt(0)

            val contentTopPadding = activity.resources.getDimensionPixelSize(R.dimen.franchise_content_top_padding)
            val darkContentHeight = activity.resources.getDimensionPixelSize(R.dimen.content_dark_section_height)

            val darkenedColorDrawable = ShapeDrawable(RectShape())
            darkenedColorDrawable.paint.color = darkenColor(color)
            // Worked example: with child.top 500, padding 40 and a dark height of 120, the dark
            // band covers y 340 to 460, and the base color then runs from 460 to the canvas
            // height.
            darkenedColorDrawable.setBounds(0, child.top - contentTopPadding - darkContentHeight, canvas.width, child.top - contentTopPadding)

            darkenedColorDrawable.draw(canvas)

            val colorDrawable = ShapeDrawable(RectShape())
            colorDrawable.paint.color = color
            colorDrawable.setBounds(0, child.top - contentTopPadding, canvas.width, canvas.height)

            colorDrawable.draw(canvas)
        }
    }

    @ColorInt
    private fun darkenColor(@ColorInt color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)

        // Only brightness changes, while hue and saturation are kept. A value of 1.0 becomes 0.8.
        hsv[2] *= .8f // value component

        return Color.HSVToColor(hsv)
    }

}
