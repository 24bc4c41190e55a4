/*
 * Attaching to a host subscribes to five playback events and turns each into leanback callbacks.
 * Detaching stops progress updates and clears that subscription, so a later attach starts afresh.
 * The player sits behind dagger.Lazy, so it is created on the first control or query, and every
 * query reads it live rather than caching values.
 */
package com.tortario.androidtv.video

import androidx.leanback.media.PlaybackGlueHost
import androidx.leanback.media.PlayerAdapter
import com.ixtedex.video.playback.tracking.PlaybackPositionTracker
import com.ixtedex.video.playbackbus.PlaybackEvent
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.ixtedex.video.videoplayers.VideoPlayer
import dagger.Lazy
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Hands leanback's transport controls to the app's video player. Play state follows the playback
 * bus; the position follows the position tracker's ticks while progress updates are on.
 */
class TvExoplayerAdapter(private val videoPlayer: Lazy<VideoPlayer>,
                         private val playbackEventBus: PlaybackEventBus,
                         private val positionTracker: PlaybackPositionTracker) : PlayerAdapter() {

    /**
     * RxJava 1 clear unsubscribes everything but leaves the container usable for the next attach.
     */
    private val subscriptions = CompositeSubscription()
    private var progressSubscription: Subscription? = null

    override fun onAttachedToHost(host: PlaybackGlueHost) {
        subscriptions.add(playbackEventBus.watchEvents(PlaybackEvent.STREAM_STARTED, PlaybackEvent.PAUSE,
                PlaybackEvent.RESUME, PlaybackEvent.SEEK_ENDED, PlaybackEvent.VIDEO_COMPLETED)
                .subscribe { event ->
                    when (event) {
                        PlaybackEvent.STREAM_STARTED -> {
                            // The tracker starts only here, reading its position from the player.
                            positionTracker.start { videoPlayer.get().currentPosition }
                            callback.onPreparedStateChanged(this)
                            callback.onDurationChanged(this)
                            callback.onPlayStateChanged(this)
                        }
                        PlaybackEvent.VIDEO_COMPLETED -> callback.onPlayCompleted(this)
                        // Reports the new position at once instead of waiting for the next tick.
                        PlaybackEvent.SEEK_ENDED -> callback.onCurrentPositionChanged(this)
                        else -> callback.onPlayStateChanged(this)
                    }
                })
    }

    override fun onDetachedFromHost() {
        // Stops ticks first, so no position callback follows the detach.
        setProgressUpdatingEnabled(false)
        subscriptions.clear()
    }

    override fun play() = videoPlayer.get().play()

    override fun pause() = videoPlayer.get().pause()

    override fun seekTo(positionInMs: Long) = videoPlayer.get().seekTo(positionInMs, true)

    override fun getCurrentPosition(): Long = videoPlayer.get().currentPosition

    override fun getDuration(): Long = videoPlayer.get().duration

    override fun isPlaying(): Boolean = videoPlayer.get().isPlaying

    /**
     * Leanback's prepared state maps to the player's isReady.
     */
    override fun isPrepared(): Boolean = videoPlayer.get().isReady

    override fun setProgressUpdatingEnabled(enabled: Boolean) {
        // Dropping the old subscription first means enabling twice leaves one ticker subscription,
        // not two.
        progressSubscription?.unsubscribe()
        progressSubscription = if (enabled) {
            positionTracker.ticker.subscribe { callback.onCurrentPositionChanged(this) }
        } else {
            null
        }
    }
}
