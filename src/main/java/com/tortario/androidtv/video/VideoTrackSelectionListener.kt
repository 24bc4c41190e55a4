package com.tortario.androidtv.video

import com.ixtedex.video.subtitles.models.MediaTracks

/**
 * Told of the track picked in the track selector dialog; null when the picked action had none.
 */
interface VideoTrackSelectionListener {
    fun onAudioTrackSelected(track: MediaTracks.Track?)
    fun onSubtitleTrackSelected(track: MediaTracks.Track?)
}
