package com.ixtedex.video.watchnext

import com.ixtedex.video.components.timer.StreamProgressTracker
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.ixtedex.video.videoplayers.VideoPlayer
import dagger.Lazy
import rx.Observable
import java.util.concurrent.TimeUnit

class WatchNextLoadHelper(private val streamProgressTracker: StreamProgressTracker,
                          private val playbackEventBus: PlaybackEventBus,
                          private val videoPlayer: Lazy<VideoPlayer>) {

    fun watchAndPreloadData(): Observable<WatchNextData> {
        // Each playback preloads at most once. The first tick within 20 s of the end triggers it:
        // for a 1,500,000 ms duration, that is a tick above 1,480,000 ms. switchMap drops earlier
        // tickers when a new video loads.
        return playbackEventBus.videoLoadedObservable
                .switchMap { playbackInformation ->
                    streamProgressTracker.getTicker()
                            .filter { x -> videoPlayer.get().getDuration() - x < TimeUnit.SECONDS.toMillis(20) }
                            .take(1)
                            .flatMap(WatchNextPreloadFunc(playbackInformation))
                }
    }
}
