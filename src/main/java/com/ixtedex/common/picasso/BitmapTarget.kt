package com.ixtedex.common.picasso

import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * A Picasso target that only cares about the loaded bitmap.
 */
abstract class BitmapTarget : Target {
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) = Unit

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
}
