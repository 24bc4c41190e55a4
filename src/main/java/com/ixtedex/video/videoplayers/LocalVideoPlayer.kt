/*
 * Plays a video bundled in the app's assets through an ExoPlayer shown in the given PlayerView,
 * with controls hidden and the picture fitted to the view. play builds a progressive media source
 * from an asset URI, sets the repeat mode, prepares the player and starts it. The player reports
 * back to this class as its listener: reaching the ended state emits on videoEndedFlowable, and a
 * playback error calls the callback stored by the last play call. stopAfterLoopDone and stopLoop
 * switch repeating off while the video runs, and destroy stops and releases the player, which
 * cannot be used afterwards.
 */
package com.ixtedex.video.videoplayers

import android.app.Activity
import android.net.Uri
import com.ixtedex.common.application.CommonApp
import com.ixtedex.video.player.EmptyPlayerListener
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

class LocalVideoPlayer(val simpleExoPlayerView: PlayerView, private val activity: Activity): EmptyPlayerListener() {
    companion object { }

    var onErrorAction: (() -> Unit)? = null

    private val videoEndedPublisher: PublishSubject<Int> = PublishSubject.create<Int>()
    /**
     * LATEST keeps only the newest end event when a subscriber falls behind; every event carries
     * the value 1.
     */
    val videoEndedFlowable: Flowable<Int> = videoEndedPublisher.toFlowable(BackpressureStrategy.LATEST)
    private val exoplayer: SimpleExoPlayer = SimpleExoPlayer.Builder(activity).setTrackSelector(DefaultTrackSelector(activity)).setLoadControl(DefaultLoadControl()).build()
    private var loopVideo = true

    init {
        simpleExoPlayerView.useController = false
        simpleExoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        simpleExoPlayerView.player = exoplayer
        // Registering this instance routes state changes and errors to the overrides below.
        exoplayer.addListener(this)
    }

    fun play(videoPath: String, loopVideo: Boolean, onError: (() -> Unit)? = null) {
        this.loopVideo = loopVideo
        onErrorAction = onError

        val userAgent = Util.getUserAgent(activity, CommonApp.get(activity).versionName)
        val videoSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(activity, userAgent))
                .setExtractorsFactory(DefaultExtractorsFactory())
                .createMediaSource(getVideoUri(videoPath))

        // With REPEAT_MODE_ALL the single source restarts instead of reaching STATE_ENDED, so an
        // end event is emitted only for non-looping playback or after repeating is switched off.
        exoplayer.repeatMode = if(loopVideo) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
        exoplayer.prepare(videoSource)
        exoplayer.playWhenReady = true
    }

    fun destroy() {
        exoplayer.stop()
        exoplayer.release()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if(playbackState == Player.STATE_ENDED){
            videoEndedPublisher.onNext(1)
        }
    }

    private fun getVideoUri(videoName: String): Uri {
        return Uri.parse(String.format("asset:///%s", videoName))
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        onErrorAction?.invoke()
    }

    fun stopAfterLoopDone() {
        exoplayer.repeatMode = Player.REPEAT_MODE_OFF
        // Rewinding to the start and pausing leaves the player idle at position 0 rather than
        // letting it reach the ended state.
        exoplayer.seekTo(0)
        exoplayer.playWhenReady = false
    }

    fun stopLoop() {
        exoplayer.repeatMode = Player.REPEAT_MODE_OFF
    }
}
