/*
 * Data-binding adapters for image loading, visibility, pager adapters and typefaces. loadImage
 * packs its image attributes into an ImageLoadRequest and then takes one of three routes. Without
 * a palette listener, a PicassoRequestImageView gets the request itself, and any other ImageView
 * gets a Picasso load with callbacks. With a palette listener, the load adds the palette
 * transformation and reads the palette once the image is shown. The other adapters each set one
 * view property.
 */
package com.ixtedex.common.databinding

import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.databinding.BindingAdapter
import androidx.palette.graphics.Palette
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixtedex.common.picasso.ImageLoadRequest
import com.ixtedex.common.picasso.PaletteTransformation
import com.ixtedex.common.view.PicassoRequestImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation
import timber.log.Timber
import java.io.File
import rx.functions.Action0
import rx.functions.Action1

/**
 * Custom DataBinding attributes.
 */
object BindingAdapters {
	/**
	 * With requireAll = false a layout may set any subset of these attributes. Unset ones arrive
	 * as null, false, 0 or 0f, so a placeholderResId of 0 means no resource placeholder.
	 */
	@JvmStatic
	@BindingAdapter(value = ["requestUrl", "requestDrawable", "requestUri", "requestFile", "centerCrop", "cropTop", "centerInside", "fit", "noFade", "requestWidth", "requestHeight", "placeholder", "placeholderResId", "errorImage", "errorImageResId", "transformation", "transformations", "onPalette", "creatorCallback", "onError", "onSuccess"], requireAll = false)
	@MainThread
	fun loadImage(target: ImageView, url: String?, drawableResId: Int, uri: Uri?, picassoImageFile: File?, centerCrop: Boolean, cropTop: Boolean, centerInside: Boolean, fit: Boolean, noFade: Boolean, resizeWidth: Float, resizeHeight: Float, placeholderDrawable: Drawable?, placeholderResId: Int, errorDrawable: Drawable?, errorResId: Int, transformation: Transformation?, transformationList: List<Transformation>?, paletteAction: Action1<Palette>?, priority: Picasso.Priority?, errorAction: Action1<Exception?>?, successAction: Action0?) {
		val request = ImageLoadRequest(target, url, drawableResId, uri, picassoImageFile, centerCrop, cropTop, centerInside, fit, noFade, resizeWidth, resizeHeight, placeholderDrawable, placeholderResId, errorDrawable, errorResId, transformation, transformationList, priority)
		// The creator is built before the branch, but the PicassoRequestImageView route does not
		// use it. That view receives the request instead.
		val creator = request.toRequestCreator()

		if (paletteAction == null) {
			if (target is PicassoRequestImageView) {
				target.setRequestCreator(request)
			} else {

				//fallback
				val callbackWrapper = object : Callback {
					override fun onSuccess() {
						successAction?.call()
					}

					override fun onError(e: Exception) {
						errorAction?.call(e)
					}
				}

				fulfillCreatorWithPlaceholder(creator, placeholderDrawable, placeholderResId, target, callbackWrapper)

			}

		} else {

			val paletteCallback = object : Callback {
				override fun onSuccess() {
					// Takes the bitmap Picasso has just displayed, after all transformations, and
					// derives the palette from it before success is reported.
					val extractBitmap = (target.drawable as BitmapDrawable).bitmap

					paletteAction.call(PaletteTransformation.extractPalette(extractBitmap))
					successAction?.call()

				}

				override fun onError(e: Exception) {
					errorAction?.call(e)
				}

			}

			val preparedCreator = creator.transform(PaletteTransformation.Companion.instance)

			Timber.d("Palette Transformation")

			fulfillCreatorWithPlaceholder(preparedCreator, placeholderDrawable, placeholderResId, target, paletteCallback)
		}
	}

	/**
	 * A Drawable placeholder wins over a resource id, and id 0 counts as none. For example, a null
	 * drawable with resId 0 loads with no placeholder.
	 */
	private fun fulfillCreatorWithPlaceholder(creator: RequestCreator, placeholderDrawable: Drawable?, placeholderResId: Int, target: ImageView, callback: Callback) {
		if (placeholderDrawable != null) {
			creator.placeholder(placeholderDrawable).into(target, callback)
		} else if (placeholderResId != 0) {
			creator.placeholder(placeholderResId).into(target, callback)
		} else {
			creator.into(target, callback)
		}
	}

	@JvmStatic
	@BindingAdapter("android:visibility")
	fun setVisibility(view: View, visible: Boolean) {
		// False maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
		view.visibility = if (visible) View.VISIBLE else View.GONE
	}

	@JvmStatic
	@BindingAdapter(value = ["android:adapter"], requireAll = true)
	fun setAdapter(viewPager: ViewPager, pagerAdapter: PagerAdapter?) {
		viewPager.adapter = pagerAdapter
	}

	@JvmStatic
	@BindingAdapter(value = ["fontStyle"], requireAll = true)
	fun setFontStyle(textView: TextView?, typeface: Typeface?) {
		// A null typeface leaves the current one in place instead of resetting it.
		if (textView != null && typeface != null) {
			textView.typeface = typeface
		}
	}
}
