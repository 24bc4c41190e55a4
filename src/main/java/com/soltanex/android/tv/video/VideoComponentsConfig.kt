/*
 * Supplies the TV player with its list of extra components, built on each call from the activity,
 * playback event bus and player it receives. The only component returned is an analytics
 * component, and it shares this config's Api5 and AnalyticsHelper.
 */
package com.soltanex.android.tv.video

import android.app.Activity
import com.ixtedex.common.api.Api5
import com.ixtedex.video.components.VideoPlayerComponent
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.google.android.exoplayer2.SimpleExoPlayer
import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.video.config.TvVideoConfig
import com.tortario.boomerang.common.analytics.AnalyticsVideoComponent

class VideoComponentsConfig(private val api: Api5,
                            private val analyticsHelper: AnalyticsHelper): TvVideoConfig {

    override fun getVideoComponents(activity: Activity,
                                    eventBus: PlaybackEventBus,
                                    simpleExoPlayer: SimpleExoPlayer): List<VideoPlayerComponent> {
        // A new component is created on each call, so each player setup gets its own instance.
        return listOf(
                AnalyticsVideoComponent(eventBus, activity, api, simpleExoPlayer, analyticsHelper)
        )
    }
}
