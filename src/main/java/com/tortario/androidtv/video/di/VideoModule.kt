package com.tortario.androidtv.video.di

import android.app.Activity
import com.google.android.exoplayer2.SimpleExoPlayer
import com.ixtedex.common.optional.Optional
import com.ixtedex.video.components.PlaybackController
import com.ixtedex.video.components.VideoPlayerComponent
import com.ixtedex.video.components.logging.VideoEventLoggingComponent
import com.ixtedex.video.components.mediasession.MediaSessionComponent
import com.ixtedex.video.controls.PlayerControls
import com.ixtedex.video.intro.SkipVideoAutoPlayHelper
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.ixtedex.video.playbackinfo.series.AppSeriesInfoMapperDelegate
import com.tortario.androidtv.video.TvSkipIntroControls
import com.tortario.androidtv.video.VideoEventListener
import com.tortario.androidtv.video.config.TvVideoConfig
import com.tortario.androidtv.video.player.VideoPresenter
import com.tortario.androidtv.video.player.VideoSession2
import dagger.Lazy
import dagger.Module
import dagger.Provides

/**
 * The parts of the TV player that start and stop with the playback: the player components (video
 * logging, media session and the app's own), watch next, the episode thumbnail and the skip intro
 * controls.
 */
@Module
class VideoModule {

    @Provides
    fun providePlayerControls(activity: Activity): PlayerControls = TvSkipIntroControls(activity)

    @Provides
    fun provideSkipVideoAutoPlayHelper() = SkipVideoAutoPlayHelper()

    /**
     * The TV app adds nothing to the mapped playback information.
     */
    @Provides
    fun provideSeriesInfoMapperDelegate(): Optional<AppSeriesInfoMapperDelegate<*>> = Optional.absent()

    @Provides
    fun providePlaybackControllers(loggingComponent: VideoEventLoggingComponent,
                                   videoPresenter: VideoPresenter,
                                   videoSession: VideoSession2,
                                   mediaSessionComponent: MediaSessionComponent,
                                   videoConfig: TvVideoConfig,
                                   playbackEventBus: PlaybackEventBus,
                                   player: SimpleExoPlayer,
                                   activity: Activity,
                                   videoEventListener: Lazy<VideoEventListener>): List<PlaybackController> {
        val components = listOf(loggingComponent, mediaSessionComponent) +
                videoConfig.getVideoComponents(activity, playbackEventBus, player)
        return components.map { ComponentController(it) } + listOf(videoPresenter, videoSession,
                object : PlaybackController {
                    override fun start() = videoEventListener.get().start()

                    override fun stop() = videoEventListener.get().stop()
                })
    }

    /**
     * A player component runs as a playback controller: set up on start, torn down on stop.
     */
    private class ComponentController(private val component: VideoPlayerComponent) : PlaybackController {
        override fun start() = component.setup()

        override fun stop() = component.destroy()
    }
}
