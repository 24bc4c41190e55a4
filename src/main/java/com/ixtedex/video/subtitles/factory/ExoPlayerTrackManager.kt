/*
 * Builds the subtitle and audio track lists for a video from the player's current track groups and
 * hands them to the VideoTrackManager base through setTracks. The scan runs each time the playback
 * bus emits STREAM_STARTED, through a subscription made at construction and held in the caller's
 * CompositeSubscription. Only WebVTT, TTML and MP4-wrapped VTT text formats and AAC audio formats
 * are read; every other format is ignored. Changing the active track is delegated to the
 * IxteDexTrackSelector.
 */
package com.ixtedex.video.subtitles.factory

import android.text.TextUtils
import com.ixtedex.common.rx.ErrorSubscriber
import com.ixtedex.video.playbackbus.PlaybackEvent
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.ixtedex.video.subtitles.models.Language
import com.ixtedex.video.subtitles.models.MediaTracks
import com.ixtedex.video.trackselection.IxteDexTrackSelector
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.MimeTypes
import rx.subscriptions.CompositeSubscription
import java.util.Locale

class ExoPlayerTrackManager(private val ixteDexTrackSelector: IxteDexTrackSelector, compositeSubscription: CompositeSubscription, playbackEventBus: PlaybackEventBus, private val player: SimpleExoPlayer)// Watch for the video being ready to add the available tracks into the VideoTrackManager
    : VideoTrackManager() {

    /**
     * The subscription lives in the passed CompositeSubscription, so clearing or unsubscribing
     * that composite stops further rescans.
     */
    init {
        compositeSubscription.add(playbackEventBus.watchEvent(PlaybackEvent.STREAM_STARTED)
                .subscribe(object : ErrorSubscriber<PlaybackEvent>("Error watching for stream start") {
                    override fun onNext(videoPlaybackEvent: PlaybackEvent) {
                        findAvailableTracks()
                    }
                }))
    }

    /**
     * Walks every format of every track group, so a group holding several formats of one language
     * adds one subtitle entry per format, while audio entries are de-duplicated by code.
     */
    private fun findAvailableTracks() {
        val subtitleTracks = mutableListOf<MediaTracks.Track>()
        val audioTracks = mutableListOf<MediaTracks.Track>()
        val trackGroups = player.currentTrackGroups
        val subtitleLanguages = mutableListOf<String>()
        var currStreamTrack: Format
        var code: String?
        var locale: Locale
        for (i in 0 until trackGroups.length) {
            val trackGroup = trackGroups.get(i)
            for (j in 0 until trackGroup.length) {
                currStreamTrack = trackGroup.getFormat(j)
                when (currStreamTrack.sampleMimeType) {
                    MimeTypes.TEXT_VTT, MimeTypes.APPLICATION_TTML, MimeTypes.APPLICATION_MP4VTT -> {
                        code = currStreamTrack.language
                        // Codes are cut to two letters, so "eng" becomes "en"; subtitle formats
                        // with a null language are skipped.
                        code = if (code != null && code.length > 2) code.substring(0, 2) else code
                        if (code != null) {
                            locale = Locale(code)
                            subtitleTracks.add(MediaTracks.Track.Typical(-1, Language.build(locale.getDisplayLanguage(), code)))
                        }
                    }
                    MimeTypes.AUDIO_AAC -> {
                        code = currStreamTrack.language
                        // A null or empty audio language falls back to the default language's
                        // code, so unlabelled audio still yields one entry, and "deu" becomes
                        // "de".
                        code = if (TextUtils.isEmpty(code)) Language.DEFAULT_LANGUAGE.code() else if (code != null && code.length > 2) code.substring(0, 2) else code
                        // Each audio language is listed only once
                        if (!subtitleLanguages.contains(code)) {
                            locale = Locale(code)
                            if (code != null) {
                                // The display name comes from Locale(code) in the device's default
                                // locale, for example Locale("en") giving its localized name for
                                // English.
                                audioTracks.add(MediaTracks.Track.Typical(-1, Language.build(locale.getDisplayLanguage(), code)))
                                subtitleLanguages.add(code)
                            }
                        }
                    }
                }
            }
        }
        // Both lists are wrapped by MediaTracks.Factory before reaching the base class, and each
        // STREAM_STARTED event rebuilds them from scratch.
        this.setTracks(MediaTracks.Factory.forSubtitle(subtitleTracks), MediaTracks.Factory.forAudio(audioTracks))
    }

    /**
     * Only the selector's text track is updated here; audio selection is not touched.
     */
    override fun invalidateTracks() {
        ixteDexTrackSelector.updateTextTrack()
    }
}
