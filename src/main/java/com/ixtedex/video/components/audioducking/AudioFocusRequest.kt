package com.ixtedex.video.components.audioducking

import android.media.AudioManager
import androidx.media.AudioAttributesCompat

/**
 * What to ask the audio manager for: the kind of focus, the attributes of the sound and who hears
 * about focus changes.
 */
class AudioFocusRequest private constructor(
        val focusGain: Int,
        val onAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener?,
        val audioAttributes: AudioAttributesCompat?
) {

    class AudioFocusRequestBuilder(private val focusGain: Int) {
        private var listener: AudioManager.OnAudioFocusChangeListener? = null
        private var attributes: AudioAttributesCompat? = null

        fun setOnAudioFocusChangeListener(listener: AudioManager.OnAudioFocusChangeListener) = apply { this.listener = listener }

        fun setAudioAttributes(attributes: AudioAttributesCompat?) = apply { this.attributes = attributes }

        fun build() = AudioFocusRequest(focusGain, listener, attributes)
    }
}
