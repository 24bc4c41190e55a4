/*
 * Sends "Video Started" and "Video Ended" analytics events for each video the player loads. Each
 * new series data item becomes a property map of movie or series and episode fields. That map may
 * gain playlist show fields, and it always gets an autoroll flag. setup holds the same map until
 * the stream starts, stamps it with the player's audio language, caption state and position, and
 * tracks the start. It then waits for completion, stamps the map again and tracks the end. destroy
 * disposes compositeDisposable, which setup passes to its subscriber.
 */
package com.tortario.boomerang.common.analytics

import android.app.Activity
import com.ixtedex.common.api.Api5
import com.ixtedex.common.rx.logErrorOnThrowable
import com.ixtedex.common.rx2.subscribeOnIoThread
import com.ixtedex.common.rx2.toV2Observable
import com.ixtedex.video.components.VideoPlayerComponent
import com.ixtedex.video.playbackbus.PlaybackEvent
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.ixtedex.video.player2.areCaptionsEnabled
import com.ixtedex.video.player2.currentAudioLanguage
import com.ixtedex.video.playbackinfo.series.SeriesData
import com.google.android.exoplayer2.SimpleExoPlayer
import com.tortario.analytics.AnalyticsHelper
import com.tortario.analytics.PropertyMap
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function

open class AnalyticsVideoComponent(
        private val playbackEventBus: PlaybackEventBus,
        private val activity: Activity,
        private val api: Api5,
        private val exoplayer: SimpleExoPlayer,
        private val analyticsHelper: AnalyticsHelper) : VideoPlayerComponent {
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun setup() {
        getPropertiesObservable()
                .delay {
                    // delay with a function holds each map until the returned observable emits, so
                    // nothing is tracked before the stream has actually started.
                    playbackEventBus.watchEvent(PlaybackEvent.STREAM_STARTED).toV2Observable()
                }
                .doOnNext { properties ->
                    setupProperties(properties)
                    analyticsHelper.track("Video Started", properties)
                }
                .delay {
                    // The same map instance moves on to this step, so the second stamp overwrites
                    // language, cc and timestamp with their values at completion, while fields set
                    // earlier, such as autoroll, stay as they were.
                    playbackEventBus.watchEvents(PlaybackEvent.VIDEO_COMPLETED).toV2Observable()
                }
                .doOnNext { properties ->
                    setupProperties(properties)
                    analyticsHelper.track("Video Ended", properties)
                }
                .subscribe(logErrorOnThrowable("Error Loading Video Properties for Segment", compositeDisposable))

    }

    /**
     * Each call creates one AutorollFunction and applies it after the playlist step, so its
     * counter is shared by every map the returned observable emits.
     */
    open fun getPropertiesObservable(): Observable<PropertyMap> {
        val observable: Observable<PropertyMap> = playbackEventBus.observeNewSeriesData().toV2Observable().map(VideoProperties.mapFromSeriesData())
        val playlistId: String? = activity.intent.extras?.getString("playlist_id", null)

        // Without a playlist_id extra, or when it is blank, maps pass straight through with no
        // show fields.
        return if (playlistId == null || playlistId.isBlank()) {
            observable
        } else {
            // Each map waits for the collection lookup, run on the IO thread, and gains show_id
            // and show_name before it is emitted downstream.
            observable.delay { videoProperties ->
                api.getCollectionBySlug(playlistId).subscribeOnIoThread().toObservable()
                        .doOnNext { collection ->
                            videoProperties.put("show_id", playlistId)
                            videoProperties.put("show_name", collection.name)
                        }
            }
        }.map(AutorollFunction())

    }

    /**
     * Reads live player state when called, so the timestamp is the playback position at start or
     * at end, depending on which step calls it.
     */
    private fun setupProperties(map: PropertyMap) {
        map.put("language", exoplayer.currentAudioLanguage().languageTag)
        map.put("cc", exoplayer.areCaptionsEnabled())
        map.put("timestamp", exoplayer.currentPosition)
    }

    override fun destroy() {
        compositeDisposable.dispose()
    }

    companion object

    /**
     * Movies and series fill separate sets of keys, so a consumer sees either the movie fields or
     * the series and episode fields.
     */
    class VideoProperties(seriesData: SeriesData) : PropertyMap() {
        companion object {
            fun mapFromSeriesData(): Function<SeriesData, PropertyMap> {
                return MapFromSeriesData
            }

            private object MapFromSeriesData : Function<SeriesData, PropertyMap> {
                override fun apply(t: SeriesData): PropertyMap {
                    return VideoProperties(t)
                }
            }
        }

        init {
            // An episode that is not free sits behind the paywall.
            put("paywall required", !seriesData.episode.isFree)
            put("offline", false)
            if (seriesData.series.isMovie) {
                // The series id gets a literal ".1" suffix; for example, series id 42 gives
                // "42.1".
                put("movie_id", "${seriesData.series.id}.1")
                put("movie_name", seriesData.episode.title)
            } else {
                put("series_id", seriesData.series.id)
                put("series_name", seriesData.series.title)
                put("episode_id", seriesData.episode.id)
                put("episode_name", seriesData.episode.title)
            }
        }
    }

    // Marks every video after the first one in this session as autoroll.
    private class AutorollFunction : Function<PropertyMap, PropertyMap> {
        private var videoStartIndex: Int = 1;

        override fun apply(t: PropertyMap): PropertyMap {
            // Post-increment compares the old value: the first map tests 1 > 1, which is false,
            // and every later map tests 2 or more against 1, which is true.
            t.put("autoroll", videoStartIndex++ > 1)
            return t
        }
    }

}
