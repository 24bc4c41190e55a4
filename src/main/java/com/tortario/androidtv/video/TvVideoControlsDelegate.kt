package com.tortario.androidtv.video

import android.view.View
import android.view.ViewGroup
import com.ixtedex.video.controller.VideoPlaybackInformation
import com.ixtedex.video.controls.VideoControlsDelegate
import dagger.Lazy

/**
 * The player screen's controls on TV: leanback's transport controls (through the player adapter)
 * over the container that holds the video view. Leanback's glue shows the title and the play state
 * itself, so binding and the buffering and loading states need nothing here.
 */
class TvVideoControlsDelegate(private val adapter: Lazy<TvExoplayerAdapter>,
                              private val container: ViewGroup) : VideoControlsDelegate {

    override fun getVideoContainer(): ViewGroup = container

    override fun onShow() = adapter.get().setProgressUpdatingEnabled(true)

    override fun onHide() = adapter.get().setProgressUpdatingEnabled(false)

    override fun release() = container.removeAllViews()

    override fun bind(information: VideoPlaybackInformation) {}

    override fun setVisible(visible: Boolean) {
        container.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showBuffering(buffering: Boolean) {}

    override fun showLoading(loading: Boolean) {}
}
