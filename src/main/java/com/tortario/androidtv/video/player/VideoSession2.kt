package com.tortario.androidtv.video.player

import com.ixtedex.video.components.PlaybackController
import com.ixtedex.video.playback.tracking.PlaybackPositionTracker
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.tortario.androidtv.di.PlaybackSettings
import rx.subscriptions.CompositeSubscription

/**
 * The thumbnail of the playing episode: fetched ahead into the image cache as each episode is
 * loaded, so the screens that show it afterwards have it at once.
 */
class VideoSession2(private val playbackEventBus: PlaybackEventBus,
                    positionTracker: PlaybackPositionTracker,
                    private val playbackSettings: PlaybackSettings) : PlaybackController {

    private val subscriptions = CompositeSubscription()

    override fun start() {
        subscriptions.add(playbackEventBus.observeNewSeriesData().subscribe {
            playbackSettings.fetchThumbnail(it.series.id, it.episode.number)
        })
    }

    override fun stop() {
        subscriptions.clear()
    }
}
