package com.ixtedex.common.picasso

import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import com.squareup.picasso.Transformation
import java.util.WeakHashMap

/**
 * Computes the palette of each loaded image on Picasso's thread, so the image's callback can take
 * it at once.
 */
class PaletteTransformation private constructor() : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val palette = Palette.from(source).generate()
        synchronized(PALETTES) { PALETTES[source] = palette }
        return source
    }

    override fun key() = "palette"

    companion object {
        private val PALETTES = WeakHashMap<Bitmap, Palette>()

        val instance = PaletteTransformation()

        /**
         * The palette computed for the bitmap, or a new one when there is none.
         */
        fun extractPalette(bitmap: Bitmap): Palette =
                synchronized(PALETTES) { PALETTES.remove(bitmap) } ?: Palette.from(bitmap).generate()
    }
}
