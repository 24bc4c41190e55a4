/*
 * Turns the stored attributes into one Picasso RequestCreator. It picks a single source, then
 * applies sizing, cropping, fading, the placeholder, the error image, transformations and priority
 * in a fixed order. The returned creator has not been started, so the caller decides where it
 * loads.
 */
package com.ixtedex.common.picasso

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation
import java.io.File

/**
 * The image of a view as its binding attributes give it: one source (url, resource, uri or file)
 * and how to fit, size, decorate and transform it. Zero means unset for ids and sizes.
 */
class ImageLoadRequest(
        private val target: ImageView,
        private val url: String?,
        private val drawableResId: Int,
        private val uri: Uri?,
        private val file: File?,
        private val centerCrop: Boolean,
        private val cropTop: Boolean,
        private val centerInside: Boolean,
        private val fit: Boolean,
        private val noFade: Boolean,
        private val resizeWidth: Float,
        private val resizeHeight: Float,
        private val placeholderDrawable: Drawable?,
        private val placeholderResId: Int,
        private val errorDrawable: Drawable?,
        private val errorResId: Int,
        private val transformation: Transformation?,
        private val transformations: List<Transformation>?,
        private val priority: Picasso.Priority?) : RequestCreatorFactory {

    override fun toRequestCreator(): RequestCreator {
        val picasso = Picasso.get()
        // Only one source is used, by precedence: url, then drawableResId, then uri, then file. If
        // url and uri are both set, uri is ignored. With no source, a null path is loaded, so
        // Picasso makes no request and shows only the placeholder, if there is one.
        val creator = when {
            url != null -> picasso.load(url)
            drawableResId != 0 -> picasso.load(drawableResId)
            uri != null -> picasso.load(uri)
            file != null -> picasso.load(file)
            else -> picasso.load(null as String?)
        }
        // Either positive dimension triggers resize, with both values truncated to Int, so 120.7
        // and 0 become resize(120, 0).
        if (resizeWidth > 0 || resizeHeight > 0) creator.resize(resizeWidth.toInt(), resizeHeight.toInt())
        if (fit) creator.fit()
        // cropTop takes precedence over centerCrop; it still crops to fill but keeps the top edge
        // instead of the centre.
        if (cropTop) creator.centerCrop(Gravity.TOP) else if (centerCrop) creator.centerCrop()
        if (centerInside) creator.centerInside()
        if (noFade) creator.noFade()
        // For both the placeholder and the error image, a drawable wins over a resource id, and a
        // zero id means none is set.
        if (placeholderDrawable != null) creator.placeholder(placeholderDrawable) else if (placeholderResId != 0) creator.placeholder(placeholderResId)
        if (errorDrawable != null) creator.error(errorDrawable) else if (errorResId != 0) creator.error(errorResId)
        // Transformations run in the order they are added, so the single transformation comes
        // before the list's entries.
        transformation?.let { creator.transform(it) }
        transformations?.let { creator.transform(it) }
        priority?.let { creator.priority(it) }
        return creator
    }
}
