/*
 * Wraps the deprecated AudioManager focus calls. createAudioFocusListener builds a listener that
 * changes a duckable's volume. requestAudioFocus registers a request's listener and remembers it,
 * and abandonAudioFocus releases focus with that same listener.
 */
package com.ixtedex.video.components.audioducking

import android.app.Activity
import android.content.Context
import android.media.AudioManager

/**
 * Requests and gives up audio focus for the player. While another app holds transient focus that
 * allows ducking, the player plays at DUCK_VOLUME.
 */
class AudioFocusHelper(activity: Activity) {

    private val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var listener: AudioManager.OnAudioFocusChangeListener? = null

    /**
     * Only the two cases below act; a full or transient loss leaves the volume as it is.
     */
    fun createAudioFocusListener(duckable: AudioDuckable) = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> duckable.setVolume(DUCK_VOLUME)
            AudioManager.AUDIOFOCUS_GAIN -> duckable.setVolume(FULL_VOLUME)
        }
    }

    @Suppress("DEPRECATION")
    fun requestAudioFocus(request: AudioFocusRequest): Boolean {
        // Kept so that abandonAudioFocus can pass the same listener the request registered.
        listener = request.onAudioFocusChangeListener
        // Without attributes, the request falls back to STREAM_MUSIC.
        val streamType = request.audioAttributes?.legacyStreamType ?: AudioManager.STREAM_MUSIC
        // Returns true only for AUDIOFOCUS_REQUEST_GRANTED; any other result gives false.
        return audioManager.requestAudioFocus(listener, streamType, request.focusGain) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    @Suppress("DEPRECATION")
    fun abandonAudioFocus() {
        audioManager.abandonAudioFocus(listener)
        listener = null
    }

    companion object {
        private const val DUCK_VOLUME = 0.2f
        private const val FULL_VOLUME = 1f
    }
}
