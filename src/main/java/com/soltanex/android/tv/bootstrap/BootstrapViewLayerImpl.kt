/*
 * Implements the bootstrap presenter's view layer on top of an Activity. It plays a startup video,
 * shows errors through ErrorActivity and sends the user on to the next screen. The video player is
 * passed in after construction, and the presenter then calls these methods. launchNext initialises
 * the default channel and then checks the latest policies in the background. If they need showing,
 * it opens the terms screen. Otherwise it marks the intro as seen and fires the given
 * PendingIntent, falling back to HomeActivity.
 */
package com.soltanex.android.tv.bootstrap

import android.app.Activity
import android.app.PendingIntent
import com.boomerang.androidtv.R
import com.soltanex.android.tv.termsandconditions.TermsActivity
import com.ixtedex.common.agreements.AgreementsHelper
import com.ixtedex.common.rx2.loggingSubscribe
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.video.videoplayers.LocalVideoPlayer
import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.channel.DefaultChannelInitializer
import com.tortario.androidtv.error.ErrorActivity
import com.tortario.androidtv.error.ErrorType
import com.tortario.androidtv.home.HomeActivity
import io.reactivex.Flowable
import java.util.Random

class BootstrapViewLayerImpl(
        private val activity: Activity,
        private val agreementsHelper: AgreementsHelper,
        private val defaultChannelInitializer: DefaultChannelInitializer,
        private val analyticsHelper: AnalyticsHelper) : BootstrapPresenter.ViewLayer {

    /**
     * Must be assigned before any method that uses it is called; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoPlayer: LocalVideoPlayer

    override fun playBootstrapVideo() {
        val videoFilePath = if (agreementsHelper.hasSeenIntro()) {
            // pick one of the bootstrap videos at random
            val randomID = Random().nextInt(BOOTSTRAP_VIDEO_COUNT) + 1
            activity.getString(R.string.bootstrap_video_asset, randomID)
        } else {
            activity.getString(R.string.intro_video_asset)
        }
        videoPlayer.play(videoFilePath, true)
    }

    override fun bootstrapCompleted() {
        analyticsHelper.trackEvent("Boom Loader Completed")
        videoPlayer.stopAfterLoopDone()
        videoPlayer.destroy()
    }

    override fun getVideoEndedFlowable(): Flowable<Int> = videoPlayer.videoEndedFlowable

    override fun stopVideoLoop() {
        videoPlayer.stopLoop()
    }

    override fun showError(errorType: ErrorType, errorCode: String?) {
        // The request code comes from the error type, so the returned result can be matched to the
        // error that was shown.
        activity.startActivityForResult(
                ErrorActivity.newIntent(activity,
                        errorHeading(errorCode),
                        errorMessage(errorType, errorCode),
                        buttonText(errorType)), errorType.requestCode)
    }

    private fun errorMessage(errorType: ErrorType, errorCode: String?): String {
        // SESSION and MAINTENANCE get fixed messages; any other type shows the code-formatted text
        // if a code exists, or the connection hint if the code is null.
        return when (errorType) {
            ErrorType.SESSION -> activity.getString(R.string.session_error)
            ErrorType.MAINTENANCE -> activity.getString(R.string.maintenance_error)
            else -> errorCode?.let { activity.getString(R.string.something_went_wrong, errorCode) }
                    ?: activity.getString(R.string.check_internet_connection)
        }
    }

    private fun errorHeading(errorCode: String?): String {
        // The heading depends only on whether a code is present, not on the error type.
        return errorCode?.let { activity.getString(R.string.ruh_oh) } ?: activity.getString(R.string.not_connected)
    }

    private fun buttonText(errorType: ErrorType): String {
        return when (errorType) {
            ErrorType.SESSION -> activity.getString(R.string.got_it)
            else -> activity.getString(R.string.retry)
        }
    }

    override fun launchNext(pendingIntent: PendingIntent?) {
        defaultChannelInitializer.initialize()
        agreementsHelper.shouldShowLatestPolicies().scheduleInBackground().loggingSubscribe("Error while getting latest policies") {
            if (it) {
                val termsIntent = TermsActivity.newIntent(activity)
                activity.startActivity(termsIntent)
            } else {
                agreementsHelper.markIntroSeen()
                // With a null PendingIntent, or one that throws CanceledException on send,
                // HomeActivity is opened instead.
                pendingIntent?.let {
                    try {
                        it.send()
                    } catch (e: PendingIntent.CanceledException) {
                        activity.startActivity(HomeActivity.newIntent(activity))
                    }
                } ?: activity.startActivity(HomeActivity.newIntent(activity))
            }
        }
        // finish is called right after subscribing, so the activity closes without waiting for the
        // policy check's callback.
        exit()
    }

    private fun exit() = activity.finish()

    companion object {
        private const val BOOTSTRAP_VIDEO_COUNT = 3
    }
}
