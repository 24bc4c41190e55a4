/*
 * Delays background image changes so that only a URL that stays unchanged for DELAY_TIME
 * milliseconds is loaded. Callers push URLs through updateBackgroundWithDelay into a subject. The
 * debounced stream is observed on the main thread and passes each remaining URL to
 * updateBackground. updateBackground has Picasso load the image scaled to the screen size and set
 * it on the leanback BackgroundManager. The subscription goes into the caller's
 * CompositeDisposable, so disposing that stops updates. The last loaded URL is kept so
 * restoreBackground can reload it.
 */
package com.tortario.androidtv.background

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import androidx.leanback.app.BackgroundManager
import com.ixtedex.common.rx2.subscribeUsing
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.tortario.androidtv.R
import timber.log.Timber
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Manages background updates, applying them only after a short delay.
 */
class DelayBackgroundManager(
        activity: Activity,
        private val disposables: CompositeDisposable
) {

    /**
     * Set only when a load starts, so restoreBackground does nothing until at least one URL has
     * passed the debounce.
     */
    private var lastBackgroundUrl: String? = null
    private val backgroundChangePublisher = PublishSubject.create<String>()
    /**
     * Filled once in init from the default display and used as the target size for every load.
     */
    private val metrics = DisplayMetrics()
    private val backgroundManager = BackgroundManager.getInstance(activity)
    private val defaultBackgroundDrawable = ContextCompat.getDrawable(activity, R.drawable.home_default_background_drawable)

    /**
     * Kept in a field because Picasso holds targets weakly, so a local object could be collected
     * before the bitmap arrives.
     */
    private val backgroundManagerTarget = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            // Drops the bitmap when the BackgroundManager is no longer attached to a window.
            if (backgroundManager.isAttached) {
                backgroundManager.setBitmap(bitmap)
            }
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) = Unit
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
    }

    init {
        val wm = activity.windowManager
        wm.defaultDisplay.getMetrics(metrics)

        // For example, pushing A at 0 ms and B at 300 ms emits only B, at 800 ms. BUFFER keeps
        // every pushed value instead of dropping any under backpressure.
        val backgroundFlowable = backgroundChangePublisher
                .toFlowable(BackpressureStrategy.BUFFER)
                .debounce(DELAY_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())

        disposables.add(backgroundFlowable
                .subscribeUsing(
                        onNext = this::updateBackground,
                        onError = { Timber.e(it, "Failed to observe background updates, something went wrong") }
                ))
    }

    fun updateBackgroundWithDelay(url: String) {
        backgroundChangePublisher.onNext(url)
    }

    private fun updateBackground(url: String) {
        Picasso.get().load(url)
                .resize(metrics.widthPixels, metrics.heightPixels)
                .centerCrop()
                .into(backgroundManagerTarget)

        lastBackgroundUrl = url
    }

    fun restoreBackground() {
        // Reloads at once, bypassing the debounce.
        lastBackgroundUrl?.let(this::updateBackground)
    }

    fun setDefaultBackground() {
        // Skips reassigning when the default drawable is already set.
        if (backgroundManager.drawable != defaultBackgroundDrawable) {
            backgroundManager.drawable = defaultBackgroundDrawable
        }
    }

    companion object {
        const val DELAY_TIME = 500L
    }
}
