/*
 * Loads a Picasso request into the given leanback BackgroundManager, blurring and darkening the
 * image unless darken is false. The target is registered with the activity through addTarget
 * before loading starts.
 */
package com.tortario.androidtv.background

import android.graphics.Bitmap
import androidx.leanback.app.BackgroundManager
import com.ixtedex.common.picasso.BitmapTarget
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

internal fun RequestCreator.loadIntoBackgroundManager(backgroundManager: BackgroundManager, activity: UpdateBackgroundActivity, darken: Boolean = true) {
    val transitionTarget = object : BitmapTarget() {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            backgroundManager.setBitmap(bitmap)
        }
    }

    activity.addTarget(transitionTarget)

    if (darken) {
        transform(BlurDarkenTransformation(activity)).into(transitionTarget)
    } else {
        into(transitionTarget)
    }
}
