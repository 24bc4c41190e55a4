/*
 * Turns playback bus events into logged video events for one player session. Setup subscribes
 * handlers that share the isLoggingEnabled gate and one CompositeDisposable. The load handler
 * opens the gate and video completion closes it, so any gated event outside that window is
 * dropped. Each start-type event also launches a one-minute watch timer that runs until a
 * stop-type event arrives. Destroy disposes every subscription, including running timers, and then
 * stops the logger.
 */
package com.ixtedex.video.components.logging

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.ixtedex.common.util.CompatMutableBoolean
import com.ixtedex.common.rx2.loggingSubscribe
import com.ixtedex.common.rx2.toFlowable
import com.ixtedex.video.components.VideoPlayerComponent
import com.ixtedex.video.logging.VideoPlaybackEventLogger
import com.ixtedex.video.logging.VideoLogDatabaseManager
import com.ixtedex.video.logging.models.VideoLoggingEventType
import com.ixtedex.video.logging.videosession.AppVideoSessionHandler
import com.ixtedex.video.playbackbus.VideoPlaybackEvent
import com.ixtedex.video.playbackbus.PlaybackEventBus
import timber.log.Timber
import java.util.concurrent.TimeUnit

class VideoEventLoggingComponent(
        private val playbackEventBus: PlaybackEventBus,
        private val eventLogger: VideoPlaybackEventLogger,
        private val videoLogDatabaseManager: VideoLogDatabaseManager,
        private val appVideoSessionHandler: AppVideoSessionHandler
) : VideoPlayerComponent {

    /**
     * Gate checked by every playback handler except the load handler.
     */
    private val isLoggingEnabled = CompatMutableBoolean(false)
    private val isPaused = CompatMutableBoolean(true)

    /**
     * Owns every subscription made in setup, including the timer subscriptions that are added
     * later from inside the start-event handler.
     */
    private val disposables = CompositeDisposable()

    override fun setup() {
        // This handler is not gated, so a load that arrives after completion reopens logging for
        // the next video.
        playbackEventBus.videoLoadedObservable
                .toFlowable()
                .loggingSubscribe("Error watching video loaded", disposables) {
                eventLogger.logVideoLoaded(it)
                // The gate opens only after the load is logged, so the load entry always comes
                // before any PLAY, PAUSE or WATCH entry for that video.
                isLoggingEnabled.value = true
        }

        playbackEventBus.watchEvent(VideoPlaybackEvent.STREAM_STARTED)
                .toFlowable()
                .filter { isLoggingEnabled.isTrue }
                .doOnNext { isPaused.value = false }
                .loggingSubscribe("Error watching stream started", disposables) {
                    // The filter runs before doOnNext, so isPaused changes only while logging is
                    // enabled.
                    eventLogger.logEvent(VideoLoggingEventType.PLAY)
                }

        // The doOnNext runs before the subscriber, so each pause writes PAUSE and then WATCH, in
        // that order.
        playbackEventBus.watchEvent(VideoPlaybackEvent.PAUSE)
                .toFlowable()
                .filter { isLoggingEnabled.isTrue }
                .doOnNext { isPaused.value = true }
                .doOnNext { eventLogger.logEvent(VideoLoggingEventType.PAUSE) }
                .loggingSubscribe("Error watching stream paused", disposables) {
                    eventLogger.logEvent(VideoLoggingEventType.WATCH)
                }

        playbackEventBus.watchEvent(VideoPlaybackEvent.RESUME)
                .toFlowable()
                .filter { isLoggingEnabled.isTrue }
                .doOnNext { isPaused.value = false }
                .loggingSubscribe("Error watching resume event", disposables) {
                eventLogger.logEvent(VideoLoggingEventType.PLAY)
                }

        // A seek first writes WATCH for the time played so far, then SEEK_BEGIN; SEEK_END follows
        // from the SEEK_ENDED handler.
        playbackEventBus.watchEvent(VideoPlaybackEvent.SEEK)
                .toFlowable()
                .filter {  isLoggingEnabled.isTrue }
                .doOnNext { eventLogger.logEvent(VideoLoggingEventType.WATCH) }
                .loggingSubscribe("Error watching seek event", disposables) {
                eventLogger.logEvent(VideoLoggingEventType.SEEK_BEGIN)
                }

        playbackEventBus.watchEvent(VideoPlaybackEvent.VIDEO_COMPLETED)
                .toFlowable()
                .filter {  isLoggingEnabled.isTrue }
                .doOnNext { eventLogger.logEvent(VideoLoggingEventType.WATCH) }
                .loggingSubscribe("Error watching video completed event", disposables) { isLoggingEnabled.value = false }

        playbackEventBus.watchEvent(VideoPlaybackEvent.SEEK_ENDED)
                .toFlowable()
                .filter {  isLoggingEnabled.isTrue }
                .loggingSubscribe("Error watching seek_ended event", disposables) {
                    eventLogger.logEvent(VideoLoggingEventType.SEEK_END)
                }

        playbackEventBus.watchEvent(VideoPlaybackEvent.STOP)
                .toFlowable()
                .filter {  isLoggingEnabled.isTrue }
                .loggingSubscribe("Error watching stop event", disposables) {
                    // Unlike completion, STOP leaves the gate open, so a later start event is
                    // still logged.
                    eventLogger.logEvent(VideoLoggingEventType.WATCH)
                }

        // Logs a watch event every minute until playback stops, pauses, seeks or completes
        playbackEventBus.watchEvents(VideoPlaybackEvent.STREAM_STARTED, VideoPlaybackEvent.RESUME, VideoPlaybackEvent.SEEK_ENDED)
                .toFlowable()
                .loggingSubscribe("Error Stopping watch event timer", disposables) {
                Timber.d("Starting watch timer")
                // Each STREAM_STARTED, RESUME or SEEK_ENDED starts a new timer whose first tick
                // comes one minute later. It ends on the next STOP, PAUSE, SEEK or VIDEO_COMPLETED.
                // Its subscription joins the shared disposables, so destroy also cancels a running
                // timer.
                Flowable.interval(1, TimeUnit.MINUTES)
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(playbackEventBus.watchEvents(VideoPlaybackEvent.STOP, VideoPlaybackEvent.PAUSE, VideoPlaybackEvent.SEEK, VideoPlaybackEvent.VIDEO_COMPLETED).toFlowable())
                        .filter { isLoggingEnabled.isTrue }
                        .loggingSubscribe("Error logging watch events", disposables) {
                            // For example, STREAM_STARTED followed by PAUSE after 2.5 minutes
                            // gives two WATCH entries from timer ticks, then PAUSE and WATCH from
                            // the pause handler.
                            eventLogger.logEvent(VideoLoggingEventType.WATCH)
                        }
                }

        // The session is inserted once per setup call, after all handlers are subscribed.
        videoLogDatabaseManager.insertSession(appVideoSessionHandler.getSession())
    }

    override fun destroy() {
        // Disposing first stops all handlers and timers, so nothing can call the logger after it
        // is stopped on the next line.
        disposables.dispose()
        eventLogger.stop()
    }
}
