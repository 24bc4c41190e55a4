/*
 * Shows a preview thumbnail above the video seek bar while the user drags it, and reports to an
 * optional listener when thumbnails are shown or hidden. setup() adds the overlay to the
 * activity's content view and then, for each loaded video, gives the thumbnail loader a JWT
 * together with the video's guid. Bitmaps from the loader are drawn into the seek view only while
 * the video controls are visible. userSeek and userSeekFinished do nothing until setup() has
 * finished, because the seek view is only assigned there.
 */
package com.ixtedex.video.components.thumbnails

import android.app.Activity
import android.view.LayoutInflater
import com.ixtedex.common.api.Api5
import com.ixtedex.common.rx2.loggingSubscribe
import com.ixtedex.common.rx2.scheduleInBackground
import com.ixtedex.common.rx2.subscribeOnIo
import com.ixtedex.common.rx2.subscribeUsing
import com.ixtedex.common.rx2.toFlowable as toV2Flowable
import com.ixtedex.video.components.VideoPlayerComponent
import com.ixtedex.video.controls.TimestampSeekBar
import com.ixtedex.video.controls.VideoControlsDismissalTimer
import com.ixtedex.video.databinding.ViewVideoThumbnailOverlayBinding
import com.ixtedex.video.playbackbus.PlaybackEvent
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.tortario.common.video.thumbnails.ThumbnailSeekView
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ThumbnailDisplayComponent constructor(
        private val activity: Activity,
        private val thumbnailLoader: ThumbnailLoader,
        private val playbackEventBus: PlaybackEventBus,
        private val disposable: CompositeDisposable,
        private val videoControlsDismissalTimer: VideoControlsDismissalTimer,
        private val api5: Api5
) : VideoPlayerComponent {

    /**
     * Extra offset added to the seek bar height when placing the thumbnail; at 0 the thumbnail's
     * bottom distance equals the seek bar's height.
     */
    val base = 0
    /**
     * Becomes true only at the end of setup(), after the lateinit seek view has been assigned.
     */
    var setup: Boolean = false
    private var analyticsListener: ThumbnailAnalyticsListener? = null

    private lateinit var thumbnailSeekView: ThumbnailSeekView

    override fun destroy() {

    }

    override fun setup() {
        prepareCanvas()
        playbackEventBus.videoLoadedObservable
                .toV2Flowable()
                .flatMapSingle { playbackInfo ->
                    val guid = playbackInfo.guid
                    // A token carried in the playback info is used as is; otherwise one is fetched
                    // for the guid on the io scheduler.
                    val flowable = if (playbackInfo.jwtToken != null)
                        Single.just(playbackInfo.jwtToken)
                    else
                        api5.getJWTTokenForClip(guid).subscribeOn(Schedulers.io())

                    // Pairs the token with its guid so the subscriber can destructure both.
                    flowable.map { it to guid }
                }
                .loggingSubscribe("Error loading content", disposable) { (jwtToken, guid) ->
                    thumbnailLoader.bindJwtForEpisode(jwtToken, guid)
                }
        // Both subscriptions go into the shared disposable, so their lifetime follows it rather
        // than destroy().
        disposable.addAll(
                thumbnailLoader.bitmapsFlowable
                        .scheduleInBackground()
                        .subscribeUsing({ bitmap ->
                            if (!videoControlsDismissalTimer.isHidden())
                                thumbnailSeekView.setThumbnail(bitmap)
                        }, { t ->
                            thumbnailSeekView.clearThumbnail()
                            timber.log.Timber.d("error in bitmapsFlowable -> $t")
                        }),
                thumbnailLoader.bitmapsFlowable
                        .flatMap { playbackEventBus.watchEvent(PlaybackEvent.SEEK_ENDED).toV2Flowable() }
                        .subscribeOnIo()
                        .subscribeUsing({
                            // Each emitted bitmap starts a watch for SEEK_ENDED, so a seek that
                            // ends after a thumbnail arrived reports it as shown, but only while
                            // the controls are visible.
                            if (!videoControlsDismissalTimer.isHidden()) {
                                analyticsListener?.onThumbnailShown()
                            }
                        }, {
                            // An error on this stream is reported as the thumbnail being hidden.
                            analyticsListener?.onThumbnailHidden()
                        })
        )
        setup = true
    }

    fun setAnalyticsListener(analyticsListener: ThumbnailAnalyticsListener?) {
        this.analyticsListener = analyticsListener
    }

    private fun prepareCanvas() {
        // Attaching to the content view places the overlay over the whole activity layout.
        val binding = ViewVideoThumbnailOverlayBinding.inflate(
                LayoutInflater.from(activity),
                activity.findViewById(android.R.id.content),
                true
        )
        thumbnailSeekView = binding.thumbnailSeekView
    }

    fun userSeek(timestamp: Long, videoSeekbar: TimestampSeekBar) {
        if(!setup) return

        thumbnailLoader.requestThumbnailAtSecond(timestamp)

        val left = videoSeekbar.left
        val width = videoSeekbar.right - videoSeekbar.left
        // Converting to double avoids integer division, which would give 0 for any progress below
        // max.
        val pos = videoSeekbar.progress.toDouble() / videoSeekbar.max
        val pl = videoSeekbar.paddingLeft
        val pr = videoSeekbar.paddingRight

        val paddedWidth = width - pl - pr
        val paddedLeft = left + pl
        // For example, left 100, width 600 and paddings of 20 give paddedLeft 120 and paddedWidth
        // 560; progress 250 of max 1000 gives pos 0.25, so the center is 120 + 140 = 260.
        val thumbCenter = paddedLeft + paddedWidth * pos

        thumbnailSeekView.setBottomDistance(videoSeekbar.height + base)
        thumbnailSeekView.setHorizontalCenter(thumbCenter.toInt())
        thumbnailSeekView.showThumbnail()
    }

    fun userSeekFinished() {
        if(!setup) return
        // The thumbnail stays on screen for THUMB_DISAPPEAR_DELAY milliseconds after the seek
        // ends, and is then cleared and reported as hidden.
        thumbnailSeekView.postDelayed({
            thumbnailSeekView.clearThumbnail()
            analyticsListener?.onThumbnailHidden()
        }, THUMB_DISAPPEAR_DELAY)
    }

    companion object {
        private const val THUMB_DISAPPEAR_DELAY = 1500L
    }
}
