/*
 * Connects the ExoPlayer instance to a media session and manages audio focus around the activity's
 * visible lifetime. setup builds the session, its connector and the focus helper, then subscribes
 * to lifecycle START and STOP events, which call start and stop. start activates the session and
 * requests transient focus that allows ducking, with a listener that ducks the video player. stop
 * abandons focus and deactivates the session. setup must run before any other method because the
 * lateinit fields are assigned only there, and destroy releases the session and ends the lifecycle
 * subscription.
 */
package com.ixtedex.video.components.mediasession

import android.app.Activity
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.AudioAttributesCompat
import com.ixtedex.common.activity.LifecycleEvent
import com.ixtedex.common.activity.LifecyclePublisher
import com.ixtedex.video.components.VideoPlayerComponent
import com.ixtedex.video.components.audioducking.AudioDuckable
import com.ixtedex.video.components.audioducking.AudioFocusHelper
import com.ixtedex.video.components.audioducking.AudioFocusRequest
import com.ixtedex.video.videoplayers.ExoVideoPlayer2
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class MediaSessionComponent @Inject constructor(
        private val activity: Activity,
        private val exoPlayer: SimpleExoPlayer,
        private val videoPlayer: ExoVideoPlayer2,
        private val lifecyclePublisher: LifecyclePublisher) : VideoPlayerComponent {
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaSessionConnector: MediaSessionConnector
    private lateinit var audioFocusHelper: AudioFocusHelper
    private val disposables = CompositeDisposable()

    override fun setup() {
        mediaSession = MediaSessionCompat(activity, MEDIA_SESSION_TAG)
        mediaSessionConnector = MediaSessionConnector(mediaSession)
        mediaSessionConnector.setPlayer(exoPlayer)
        audioFocusHelper = AudioFocusHelper(activity)
        // Only START and STOP are observed, so any other event falls to the empty branch and is
        // ignored.
        lifecyclePublisher.observeEvents(LifecycleEvent.START, LifecycleEvent.STOP)
                .subscribe { event ->
                    when (event) {
                        LifecycleEvent.START -> start()
                        LifecycleEvent.STOP -> stop()
                        else -> {
                        }
                    }
                }
                .addTo(disposables)
    }

    /**
     * On API 21 and above this returns platform AudioAttributes for movie content on the music
     * stream. Below that, the else block yields Unit, which is why the return type is Any.
     */
    fun createAudioAttributes(): Any {
        return if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
        } else {
            // Return Unit
        }
    }

    fun start() {
        mediaSession.isActive = true
        // The cast requires videoPlayer to implement AudioDuckable; otherwise it throws
        // ClassCastException.
        val audioFocusRequest = AudioFocusRequest.AudioFocusRequestBuilder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                .setOnAudioFocusChangeListener(audioFocusHelper.createAudioFocusListener(videoPlayer as AudioDuckable))
                .setAudioAttributes(AudioAttributesCompat.wrap(createAudioAttributes())).build()
        // A refused request is only logged, and the session stays active either way.
        val hasAudioFocus = audioFocusHelper.requestAudioFocus(audioFocusRequest)
        if (!hasAudioFocus) {
            Timber.d("Failed to request audio focus")
        }
    }

    fun stop() {
        audioFocusHelper.abandonAudioFocus()
        mediaSession.isActive = false
    }

    override fun destroy() {
        mediaSession.release()
        // Disposing stops later lifecycle events from calling start or stop on the released
        // session.
        disposables.dispose()
    }

    companion object {
        private const val MEDIA_SESSION_TAG = "VideoMediaSession"
    }
}
