package com.ixtedex.video

import android.content.Context
import android.widget.FrameLayout
import com.ixtedex.video.controller.VideoPlaybackInformation
import com.ixtedex.video.videoplayers.VideoPlayer

/** A player for the playback rules' tests: it stands at positionMillis of a ten-minute video and records the seeks. */
class RecordingVideoPlayer(private val context: Context) : VideoPlayer {
    var positionMillis = 0L
    val seeks = mutableListOf<Long>()

    override fun loadVideo(videoPlaybackInfo: VideoPlaybackInformation, startPlayback: Boolean) {}
    override fun release() {}
    override fun getCurrentPosition() = positionMillis
    override fun getDuration() = 600_000L
    override fun play() {}
    override fun pause() {}
    override fun seekTo(position: Long, fromUser: Boolean) { seeks += position }
    override fun isReady() = true
    override fun isPlaying() = true
    override fun getPlayerView() = FrameLayout(context)
    override fun finish() {}
}
