package com.tortario.androidtv.video

import android.app.Activity
import com.ixtedex.common.rx2.toFlowable
import com.ixtedex.video.components.PlaybackController
import com.ixtedex.video.controls.PlayerControls
import com.ixtedex.video.intro.SkipVideoAutoPlayHelper
import com.ixtedex.video.intro.SkipVideoIntroHelper
import com.ixtedex.video.playback.tracking.PlaybackPositionTracker
import com.ixtedex.video.playbackbus.PlaybackEvent
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.ixtedex.video.videoplayers.VideoPlayer
import io.reactivex.disposables.CompositeDisposable
import rx.subscriptions.CompositeSubscription

/**
 * The TV player's answer to playback events: the skip intro or recap button follows the position
 * through the episode's segments, and a video that plays to its end lets the next one, which
 * watch-next starts on its own, skip its opening.
 */
class VideoEventListener(positionTracker: PlaybackPositionTracker,
                         private val playbackEventBus: PlaybackEventBus,
                         videoPlayer: VideoPlayer,
                         activity: Activity,
                         private val playerControls: PlayerControls,
                         private val skipVideoAutoPlayHelper: SkipVideoAutoPlayHelper,
                         disposables: CompositeDisposable) : PlaybackController {

    private val subscriptions = CompositeSubscription()

    private val skipVideoIntroHelper = SkipVideoIntroHelper(
            playbackEventBus.observeNewSeriesData().toFlowable().map { it.episode.timestamps.orEmpty() },
            positionTracker.ticker.toFlowable(),
            disposables,
            videoPlayer,
            skipVideoAutoPlayHelper,
            playerControls)

    override fun start() {
        playerControls.setSkipClickListener { skipVideoIntroHelper.skipClicked() }
        skipVideoIntroHelper.load()
        subscriptions.add(playbackEventBus.watchEvent(PlaybackEvent.VIDEO_COMPLETED)
                .subscribe { skipVideoAutoPlayHelper.autoPlayStarted = true })
    }

    override fun stop() {
        subscriptions.clear()
        playerControls.dismissOverlay()
    }
}
