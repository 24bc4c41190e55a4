package com.ixtedex.video.playbackbus

/**
 * Playback events published on the PlaybackEventBus. A constant carries the parameters last set on
 * it with withParam (the SEEK positions, for example).
 */
enum class PlaybackEvent {
    OPENED, STREAM_STARTED, PAUSE, RESUME, SEEK, SEEK_ENDED, VIDEO_COMPLETED, STOP;

    val params: MutableMap<String, Long> = HashMap()

    fun withParam(key: String, value: Long): PlaybackEvent {
        params[key] = value
        return this
    }
}

typealias VideoPlaybackEvent = PlaybackEvent
