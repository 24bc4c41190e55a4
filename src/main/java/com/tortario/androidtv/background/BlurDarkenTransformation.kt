package com.tortario.androidtv.background

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.squareup.picasso.Transformation

/**
 * Blurs and darkens an image a bit, this will also always return a mutable `Bitmap`
 */
internal class BlurDarkenTransformation(val activity: Activity) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        // A mutable copy is needed so the canvas can draw on it. The source is recycled below and
        // cannot be returned.
        val copiedBitmap = source.copy(Bitmap.Config.ARGB_8888, true)

        val rs = RenderScript.create(activity)

        // The blur reads from the source, and its result overwrites the copy.
        val input = Allocation.createFromBitmap(rs, source, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
        val tmpOut = Allocation.createTyped(rs, input.type)
        val theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        theIntrinsic.setRadius(BLUR_RADIUS)
        theIntrinsic.setInput(input)
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(copiedBitmap)
        theIntrinsic.destroy()
        tmpOut.destroy()
        input.destroy()
        rs.destroy()

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.colorFilter = LightingColorFilter(DARKEN_MULTIPLIER, DARK_ADDITION)

        val canvas = Canvas(copiedBitmap)
        // This draws the blurred bitmap onto itself through the darkening filter.
        canvas.drawBitmap(copiedBitmap, Matrix(), paint)

        // Picasso requires the source to be recycled when a transformation returns a different
        // bitmap.
        source.recycle()

        return copiedBitmap
    }

    /**
     * Every instance uses this same cache key.
     */
    override fun key() = "darken"

    companion object {
        /**
         * Blur radius in the range 0.0f < radius <= 25.0f.
         *
         * See [ScriptIntrinsicBlur.setRadius].
         */
        private const val BLUR_RADIUS = 15f

        /**
         * Darkens colors by about half: each of red, green and blue is scaled by `0x7F / 0xFF`
         */
        private const val DARKEN_MULTIPLIER = -0x808081 // 0x7F7F7F
        /**
         * With zero addition, colours are only scaled down and never brightened.
         */
        private const val DARK_ADDITION = 0
    }
}
