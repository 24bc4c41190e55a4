/*
 * Keeps the preloaded next-episode data in watchNextData and acts on it when the video completes.
 * Subscriptions made in start are dropped in stop. Each newly loaded video clears the stored data,
 * so a completion that comes before the new preload closes the player instead of playing from the
 * previous video's data.
 */
package com.tortario.androidtv.video.player

import android.app.Activity
import com.ixtedex.common.models.premium.PremiumInformation
import com.ixtedex.common.optional.Optional
import com.ixtedex.video.components.PlaybackController
import com.ixtedex.video.data.VideoDataSource
import com.ixtedex.video.playbackbus.PlaybackEvent
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.ixtedex.video.playbackinfo.series.SeriesInfoExtractor
import com.ixtedex.video.watchnext.WatchNextData
import com.ixtedex.video.watchnext.WatchNextLoadHelper
import com.tortario.androidtv.premium.PremiumIntentHelper
import dagger.Lazy
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * Watch next on TV: the episode that follows is preloaded near the end of the video and played
 * when the video completes. A premium episode plays only for a premium user; anyone else is sent
 * to the upsell screen. With nothing to follow, the player closes.
 */
class VideoPresenter(private val activity: Activity,
                     private val videoDataSource: Lazy<VideoDataSource>,
                     private val seriesInfoExtractor: SeriesInfoExtractor,
                     private val watchNextLoadHelper: WatchNextLoadHelper,
                     private val playbackEventBus: PlaybackEventBus,
                     private val premiumInformation: Optional<PremiumInformation>,
                     private val premiumIntentHelper: PremiumIntentHelper) : PlaybackController {

    private val subscriptions = CompositeSubscription()
    private var watchNextData: WatchNextData? = null

    override fun start() {
        // Cleared on each load; until the helper emits for this video, a completion finds nothing
        // and finishes the activity.
        subscriptions.add(playbackEventBus.videoLoadedObservable.subscribe { watchNextData = null })
        subscriptions.add(watchNextLoadHelper.watchAndPreloadData()
                .subscribe({ watchNextData = it }, { Timber.e(it, "Error preloading the next episode") }))
        subscriptions.add(playbackEventBus.watchEvent(PlaybackEvent.VIDEO_COMPLETED).subscribe { playNext() })
    }

    override fun stop() {
        subscriptions.clear()
    }

    private fun playNext() {
        val next = watchNextData?.next?.orNull()
        if (next == null) {
            activity.finish()
            return
        }
        val series = next.first!!
        val episode = next.second!!
        // Only an isPremium of exactly true lets a premium episode play; an absent Optional or a
        // null value counts as not premium and sends the user to the upsell.
        if (episode.isPremium && premiumInformation.orNull()?.isPremium != true) {
            activity.startActivity(premiumIntentHelper.createIntent(activity))
            activity.finish()
            return
        }
        // Loads the next episode into the same player, so the activity stays open.
        videoDataSource.get().loadVideo(seriesInfoExtractor.bind(series, episode))
    }
}
