/*
 * Contract between the bootstrap screen and its presenter. The two-argument start binds the view
 * layer and then starts, and resume and pause do nothing by default. The second group of ViewLayer
 * methods are defaults that forward to the first, so an implementation has to supply only the six
 * abstract ones.
 */
package com.soltanex.android.tv.bootstrap

import android.app.PendingIntent
import com.tortario.androidtv.error.ErrorType
import io.reactivex.Flowable

interface BootstrapPresenter {

    fun bind(viewLayer: ViewLayer, pendingIntent: PendingIntent?)

    fun unbind()

    fun start()

    /**
     * Binding must come first, so that start has a view layer and pending intent to work with.
     */
    fun start(viewLayer: ViewLayer, pendingIntent: PendingIntent?) {
        bind(viewLayer, pendingIntent)
        start()
    }

    fun resume() {}

    fun pause() {}

    interface ViewLayer {
        fun playBootstrapVideo()

        fun bootstrapCompleted()

        fun getVideoEndedFlowable(): Flowable<Int>

        fun stopVideoLoop()

        fun showError(errorType: ErrorType, errorCode: String?)

        fun launchNext(pendingIntent: PendingIntent?)

        /**
         * Each default below forwards to one abstract method. For example, playBackgroundVideo
         * runs playBootstrapVideo.
         */
        fun playBackgroundVideo() = playBootstrapVideo()

        /** The session is in: the video ends after its current loop. */
        fun showBackgroundVideo() = stopVideoLoop()

        fun videoCompletion(): Flowable<Int> = getVideoEndedFlowable()

        fun hideBackgroundVideo() = bootstrapCompleted()

        fun startNextActivity(pendingIntent: PendingIntent?) = launchNext(pendingIntent)

        fun showErrorDialog(errorType: ErrorType, errorCode: String?) = showError(errorType, errorCode)
    }
}
