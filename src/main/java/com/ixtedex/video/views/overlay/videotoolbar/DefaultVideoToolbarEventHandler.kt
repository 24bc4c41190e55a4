/*
 * Handles toolbar input for the video overlay: the navigation button finishes the activity, and
 * the captions menu item pauses the player, opens the subtitle settings dialog and then notifies
 * the menu callback. Track lists and playback information live in mutable fields that bind fills,
 * so until bind runs the dialog is given null track lists.
 */
package com.ixtedex.video.views.overlay.videotoolbar

import com.ixtedex.video.overlay.toolbar.VideoToolbarEventHandler
import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.BaseObservable
import androidx.fragment.app.FragmentManager
import com.ixtedex.video.R
import com.ixtedex.video.controller.VideoPlaybackInformation
import com.ixtedex.video.subtitles.models.MediaTracks
import com.ixtedex.video.subtitles.settings.SubtitlesSettingsDialog
import com.ixtedex.video.videoplayers.VideoPlayer
import dagger.Lazy
import rx.functions.Action0

/**
 * The player is wrapped in Lazy, so it is not resolved until the captions item is tapped.
 */
class DefaultVideoToolbarEventHandler(private val fragmentManager: FragmentManager,
                                      private val videoPlayer: Lazy<VideoPlayer>,
                                      private val activity: Activity,
                                      private val menuClickListener: Action0) : BaseObservable(), VideoToolbarEventHandler {

    private var playbackInformation: VideoPlaybackInformation? = null
    private var audioTracks: MediaTracks? = null
    private var subtitleTracks: MediaTracks? = null

    override fun getPlaybackInformation(): VideoPlaybackInformation? {
        return playbackInformation
    }

    /**
     * The second argument holds the subtitle tracks and the third the audio tracks; each call
     * replaces all three fields.
     */
    fun bind(info: VideoPlaybackInformation, mediaTracks: MediaTracks, audioTracks: MediaTracks) {
        playbackInformation = info
        subtitleTracks = mediaTracks
        this.audioTracks = audioTracks
    }

    /**
     * Each call builds a new listener, which returns true only for the captions item so the
     * toolbar treats every other item as unhandled.
     */
    fun menuClickListener(): Toolbar.OnMenuItemClickListener {
        return Toolbar.OnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_captions) {
                timber.log.Timber.d("Pausing Video - User opened subtitles dialog")

                videoPlayer.get().pause()
                SubtitlesSettingsDialog.newInstance(subtitleTracks, audioTracks)
                        .show(fragmentManager, null)
                // The caller's callback runs only after the player is paused and the dialog is
                // shown.
                menuClickListener.call()

                true
            } else {
                false
            }
        }
    }

    fun navigationClickListener(): View.OnClickListener {
        return View.OnClickListener { activity.finish() }
    }

    override fun getNavigationClickListener() = navigationClickListener()

    override fun createMenuItemClickListener() = menuClickListener()
}
