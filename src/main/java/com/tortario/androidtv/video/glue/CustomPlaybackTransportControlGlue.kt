/*
 * Adds the captions and audio actions after leanback's default secondary actions and handles their
 * clicks itself, passing every other action to the base glue. A click shows the track picker as a
 * guided step only when the track manager has tracks of that kind; with none, nothing opens. The
 * picked track comes back through setAudioTrack or setTextTrack. Each saves the track's language
 * as the preferred one and invalidates the tracks so that the selection is made again.
 */
package com.tortario.androidtv.video.glue

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.media.PlaybackTransportControlGlue
import androidx.leanback.widget.Action
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PlaybackControlsRow
import com.ixtedex.video.subtitles.factory.VideoTrackManager
import com.ixtedex.video.subtitles.models.Languages
import com.ixtedex.video.subtitles.models.MediaTracks
import com.tortario.androidtv.video.TvExoplayerAdapter
import com.tortario.androidtv.video.TvPlaybackFragment
import com.tortario.androidtv.video.VideoTrackSelectorDialog
import io.reactivex.disposables.CompositeDisposable

/**
 * Leanback's transport controls with two more actions: captions and audio, each opening the track
 * picker for the stream's tracks. A picked track becomes the selected language, and the player
 * picks its tracks again.
 */
class CustomPlaybackTransportControlGlue(playerAdapter: TvExoplayerAdapter,
                                         disposables: CompositeDisposable,
                                         private val fragmentManager: FragmentManager,
                                         private val activity: Activity,
                                         private val trackManager: VideoTrackManager,
                                         playbackFragment: TvPlaybackFragment)
    : PlaybackTransportControlGlue<TvExoplayerAdapter>(activity, playerAdapter) {

    /**
     * Held as fields so that onActionClicked can match a clicked action against the same instances
     * that were added to the row.
     */
    private val captionsAction = PlaybackControlsRow.ClosedCaptioningAction(activity)
    private val audioAction = PlaybackControlsRow.MoreActions(activity)

    override fun onCreateSecondaryActions(secondaryActionsAdapter: ArrayObjectAdapter) {
        // The defaults are added first, so the two extra actions sit after them.
        super.onCreateSecondaryActions(secondaryActionsAdapter)
        secondaryActionsAdapter.add(captionsAction)
        secondaryActionsAdapter.add(audioAction)
    }

    override fun onActionClicked(action: Action) {
        when (action) {
            captionsAction -> trackManager.subtitleTracks?.let {
                GuidedStepSupportFragment.add(fragmentManager, VideoTrackSelectorDialog.newTextTrackPickerInstance(it))
            }
            audioAction -> trackManager.audioTracks?.let {
                GuidedStepSupportFragment.add(fragmentManager, VideoTrackSelectorDialog.newAudioTrackPickerInstance(it))
            }
            else -> super.onActionClicked(action)
        }
    }

    fun setAudioTrack(track: MediaTracks.Track?) {
        // A null track changes neither the saved language nor the tracks.
        track ?: return
        Languages.setSelectedAudioLanguage(activity, track.language)
        trackManager.invalidateTracks()
    }

    fun setTextTrack(track: MediaTracks.Track?) {
        track ?: return
        Languages.setSelectedSubtitleLanguage(activity, track.language)
        trackManager.invalidateTracks()
    }
}
