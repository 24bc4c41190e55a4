/*
 * Declares how a TV player setup supplies its video player components, given the activity, its
 * playback event bus and the ExoPlayer instance.
 */
package com.tortario.androidtv.video.config

import android.app.Activity
import com.ixtedex.video.components.VideoPlayerComponent
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.google.android.exoplayer2.SimpleExoPlayer

interface TvVideoConfig {
    fun getVideoComponents(activity: Activity,
                           eventBus: PlaybackEventBus,
                           simpleExoPlayer: SimpleExoPlayer):
            List<VideoPlayerComponent>

}
