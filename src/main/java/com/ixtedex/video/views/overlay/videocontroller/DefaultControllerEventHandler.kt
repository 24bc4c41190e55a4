/*
 * Handles taps and drags on the video controls overlay and keeps the play/pause button, seek bar
 * and shown timestamp in step with the player. Button handlers pass the action on to the lazily
 * fetched player, the dismissal timer or the renderer size manager. The seek bar listener turns
 * bar progress into a timestamp from the stored duration and the bar's max. It previews that
 * timestamp while the bar moves and seeks when tracking stops. setDuration and setVideoSeekbar
 * must be called before progress maps to real times, and updateTimestamp notifies data-binding
 * observers so getTimestamp and getProgress are read again.
 */
package com.ixtedex.video.views.overlay.videocontroller

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.SeekBar
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.ixtedex.video.R
import com.ixtedex.video.components.thumbnails.ThumbnailDisplayComponent
import com.ixtedex.video.controller.VideoPlaybackInformation
import com.ixtedex.video.controls.VideoControlsDismissalTimer
import com.ixtedex.video.controls.TimestampSeekBar
import com.ixtedex.video.videosize.VideoRendererSizeManager
import com.ixtedex.video.util.TimeUtils
import com.ixtedex.video.videoplayers.VideoPlayer
import com.tortario.common.accessibility.AccessibilityHelper
import dagger.Lazy
import timber.log.Timber
import java.util.concurrent.TimeUnit

class DefaultControllerEventHandler(private val videoPlayer: Lazy<VideoPlayer>, private val controlsDismissalTimer: VideoControlsDismissalTimer, private val videoRendererSizeManager: VideoRendererSizeManager, private val accessibilityHelper: AccessibilityHelper, private val thumbnailDisplayComponent: ThumbnailDisplayComponent) : BaseObservable() {

    companion object {
    }

    fun aspectButtonClicked(view: View) {
        videoRendererSizeManager.toggleAspectRatio()
    }

    fun closeControlsButtonClicked(view: View) {
        controlsDismissalTimer.hideNow()
    }

    fun forwardClicked(view: View) {
        // The skip_seconds resource is in seconds and is turned into milliseconds, so a value of
        // 10 adds 10000 ms; no upper clamp is applied here.
        videoPlayer.get().seekTo(videoPlayer.get().currentPosition + TimeUnit.SECONDS.toMillis(view.context.resources.getInteger(R.integer.skip_seconds).toLong()), true)
    }

    fun rewindClicked(view: View) {
        // Clamped at 0, so at 4000 ms with a 10 s skip the player seeks to 0 rather than -6000.
        videoPlayer.get().seekTo(Math.max(0L, videoPlayer.get().currentPosition - TimeUnit.SECONDS.toMillis(view.context.resources.getInteger(R.integer.skip_seconds).toLong())), true)
    }

    private fun playClicked() {
        videoPlayer.get().play()
        controlsDismissalTimer.resetHide()
    }

    private fun pauseClicked() {
        Timber.d("Pausing Video - User clicked pause")
        videoPlayer.get().pause()
        controlsDismissalTimer.cancelHide()
    }

    fun handlePlayPause(view: View) {
        // The choice uses isVideoPlaying as last set through setIsPlaying; this method itself does
        // not change the flag.
        if (isVideoPlaying.get()) {
            pauseClicked()
        } else {
            playClicked()
        }

        updatePlayPauseButton(view)

        if (accessibilityHelper.isAccessibilityEnabled()) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
        }
    }

    private fun updatePlayPauseButton(view: View) {
        // The view is cast to ImageView, so passing any other view type throws ClassCastException.
        if (isVideoPlaying.get()) {
            (view as ImageView).setImageResource(R.drawable.ic_pause)
            view.setContentDescription(view.context.resources.getString(R.string.video_pause_button))
        } else {
            (view as ImageView).setImageResource(R.drawable.ic_play)
            view.setContentDescription(view.context.resources.getString(R.string.video_play_button))
        }
    }

    fun seekBarChangeListener(): SeekBar.OnSeekBarChangeListener {
        return object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // With accessibility on, each user-made change seeks at once through
                // onStopTrackingTouch instead of waiting for a touch to end.
                if (fromUser && accessibilityHelper.isAccessibilityEnabled()) {
                    userSeeking = true
                    onStopTrackingTouch(bar)
                }

                // Until playback information is set, bar changes do not update the timestamp or
                // thumbnails.
                if (videoPlaybackInformation == null) {
                    return
                }

                // Computed from the progress, the stored duration and the bar's max, so a duration
                // of 0 from an unset duration gives no real time.
                val newTimestamp: Long = TimeUtils.scaleByPercent(progress, duration, bar.getMax())

                // Update the current time text in real time to reflect the current seek
                val seekBar: TimestampSeekBar? = videoSeekbar
                if (seekBar != null) {
                    seekBar.setTimestamp(newTimestamp)
                    if (fromUser) {
                        // Thumbnails are shown only for user-made changes, not for progress set
                        // from code.
                        thumbnailDisplayComponent.userSeek(newTimestamp, seekBar)
                    }

                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                userSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Timber.d("Seeking to progress %d with duration %d", seekBar.getProgress(), duration)
                // The seek target is computed again from the bar's final progress at release.
                videoPlayer.get().seekTo(TimeUtils.scaleByPercent(seekBar.getProgress(), duration, seekBar.getMax()), true)
                userSeeking = false
                thumbnailDisplayComponent.userSeekFinished()
            }
        }
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setIsPlaying(isPlaying: Boolean, playPauseButton: ImageView) {
        isVideoPlaying.set(isPlaying)
        updatePlayPauseButton(playPauseButton)
    }

    fun setVideoSeekbar(videoSeekbar: TimestampSeekBar) {
        this.videoSeekbar = videoSeekbar
    }

    fun updateTimestamp(timestamp: Long) {
        currentTimestamp = timestamp
        // notifyChange invalidates every bound property of this observable, so views bound to
        // getTimestamp and getProgress refresh.
        notifyChange()
    }

    private var userSeeking = false
    private var duration: Long = 0
    var isVideoPlaying: ObservableBoolean = ObservableBoolean()
    var videoPlaybackInformation: VideoPlaybackInformation? = null
    private var videoSeekbar: TimestampSeekBar? = null
    private var currentTimestamp: Long = 0

    fun getTimestamp(): Long = currentTimestamp

    /**
     * Uses 0 as the scale when no seek bar has been set yet.
     */
    fun getProgress(): Int = TimeUtils.percentOf(currentTimestamp, duration, videoSeekbar?.max ?: 0)
}
