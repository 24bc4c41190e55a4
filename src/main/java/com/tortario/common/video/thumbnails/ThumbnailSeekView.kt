/*
 * Draws one bitmap thumbnail, enlarged by sizeMultiplier, centred over horizontalCenter and raised
 * bottomDistance pixels above the view's bottom edge. setThumbnail works out destRect from those
 * fields, padding and the current view size, then onDraw paints the bitmap into that rectangle
 * with thumbPaint. clearThumbnail drops the bitmap and sets the paint alpha to 0, so showThumbnail
 * must run before a later thumbnail becomes visible.
 */
package com.tortario.common.video.thumbnails

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.ixtedex.common.R
import com.ixtedex.common.extensions2.clamp

class ThumbnailSeekView(
        context: Context,
        attrs: AttributeSet
) : View(context, attrs) {

    var bottomDistance: Int = 0
    private var seekThumb: Bitmap? = null
    var thumbLeft: Int = 0
    var thumbTop: Int = 0
    var thumbRight: Int = 0
    var thumbBottom: Int = 0
    var horizontalCenter: Int = 0
    private val thumbPaint: Paint
    val padding = resources.getDimensionPixelSize(R.dimen.video_thumbnail_horizontal_padding)

    val sizeMultiplier: Float = 1.8f
    var scaledWidth: Int = 0
    var scaledHeight: Int = 0

    var destRect: Rect = Rect(0, 0, 0, 0)

    init {
        thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    // Makes the thumbnail paint fully opaque again.
    fun showThumbnail() {
        thumbPaint.alpha = 255
    }

    fun clearThumbnail() {
        seekThumb = null
        // Alpha 0 keeps the thumbnail hidden until showThumbnail() makes it opaque again.
        thumbPaint.alpha = 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val thumb = seekThumb
        if (thumb != null) {
            canvas.drawBitmap(thumb, null, destRect, thumbPaint)
        }
    }


    fun setThumbnail(thumbnail: Bitmap) {
        removeCallbacks(null)
        seekThumb = thumbnail
        // Example: a 100x60 bitmap gives scaledWidth 180 and scaledHeight 108.
        scaledWidth = (thumbnail.width * sizeMultiplier).toInt()
        scaledHeight = (thumbnail.height * sizeMultiplier).toInt()
        thumbLeft = (horizontalCenter - scaledWidth / 2).clamp(padding, width - padding - scaledWidth)
        thumbRight = thumbLeft + scaledWidth
        // Uses the view's width and height at call time, so a call made before layout computes the
        // rectangle from a size of 0.
        thumbBottom = height - bottomDistance
        thumbTop = thumbBottom - scaledHeight
        destRect.set(thumbLeft, thumbTop, thumbRight, thumbBottom)
        invalidate()
    }

    companion object

}
