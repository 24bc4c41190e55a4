package com.ixtedex.video.subtitles.factory

import com.ixtedex.video.subtitles.models.MediaTracks

/**
 * Holds the subtitle and audio tracks found in the current stream.
 */
abstract class VideoTrackManager {

    var subtitleTracks: MediaTracks? = null
        private set
    var audioTracks: MediaTracks? = null
        private set

    fun setTracks(subtitleTracks: MediaTracks, audioTracks: MediaTracks) {
        this.subtitleTracks = subtitleTracks
        this.audioTracks = audioTracks
    }

    /**
     * Called after the stored language choice changed, so the player picks its tracks again.
     */
    open fun invalidateTracks() {
    }
}
