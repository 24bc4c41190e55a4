/*
 * onCreate fills the screen with a PlayerView, wraps it in a LocalVideoPlayer, subscribes to the
 * end-of-video flow and starts the path from the intent. onDestroy releases the subscription and
 * then the player.
 */
package com.tortario.androidtv.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.exoplayer2.ui.PlayerView
import com.ixtedex.video.videoplayers.LocalVideoPlayer
import com.tortario.androidtv.injection.InjectActivity
import io.reactivex.disposables.Disposable

/**
 * Plays a video bundled with the app (an asset path) once, full screen, and closes at its end or
 * on an error.
 */
class LocalVideoActivity : InjectActivity() {

    private lateinit var localVideoPlayer: LocalVideoPlayer
    private var videoEnded: Disposable? = null

    companion object {
        private const val KEY_VIDEO_PATH = "video_path"

        fun newIntent(context: Context, videoPath: String): Intent =
                Intent(context, LocalVideoActivity::class.java).putExtra(KEY_VIDEO_PATH, videoPath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonActivityComponent.inject(this)
        val playerView = PlayerView(this)
        setContentView(playerView)
        localVideoPlayer = LocalVideoPlayer(playerView, this)
        // Kept so onDestroy can dispose it and stop finish calls after teardown.
        videoEnded = localVideoPlayer.videoEndedFlowable.subscribe { finish() }
        // The !! throws NullPointerException when the intent lacks the path; newIntent always sets
        // it.
        localVideoPlayer.play(intent.getStringExtra(KEY_VIDEO_PATH)!!, false) { finish() }
    }

    override fun onDestroy() {
        // Disposed before the player is destroyed, so the end flow cannot reach finish during
        // teardown.
        videoEnded?.dispose()
        localVideoPlayer.destroy()
        super.onDestroy()
    }
}
