/*
 * Routes playback signals from the player to listeners through RxJava PublishSubjects. Callers
 * push values with the command-style methods, and subscribers read them from the exposed
 * observables or the watch helpers. Plain playback commands all go onto one event stream as
 * VideoPlaybackEvent values, while loaded videos, source info, series data, positions and errors
 * each have their own subject. PublishSubjects keep no history, so a subscriber sees only values
 * pushed after it subscribed, and listeners must attach before the player starts publishing.
 */
package com.ixtedex.video.playbackbus

import com.ixtedex.common.rx.RxUtils.isEqualTo as equalTo
import com.ixtedex.common.rx.logging.RxLogger
import com.ixtedex.video.controller.VideoPlaybackInformation
import com.ixtedex.video.playbackinfo.series.SeriesData
import com.ixtedex.video.progress.PositionEvent
import com.ixtedex.video.sourcebuilders.SourceInfo
import rx.Observable
import rx.Subscription
import rx.functions.Action1
import rx.subjects.PublishSubject

class PlaybackEventBus {
    private val videoLoadedPublisher = PublishSubject.create<VideoPlaybackInformation>()
    val videoLoadedObservable = videoLoadedPublisher.asObservable()

    private val rx2LoadedPublisher = io.reactivex.subjects.PublishSubject.create<VideoPlaybackInformation>()

    private val sourceInfoPublishSubject = PublishSubject.create<SourceInfo>()
    val sourceInfoObservable = sourceInfoPublishSubject.asObservable()

    private val playbackPublisher = PublishSubject.create<VideoPlaybackEvent>()
    val eventStream = playbackPublisher.asObservable()

    private val errorPublisher = PublishSubject.create<Exception>()
    private val errorObservable = errorPublisher.asObservable()

    private val positionPublisher = PublishSubject.create<PositionEvent>()
    val positionObservable = positionPublisher.asObservable()

    private val seriesDataPublisher = PublishSubject.create<SeriesData>()
    private val ratingsShownPublisher = PublishSubject.create<Any>()

    /**
     * Returns a filtered view of eventStream that keeps the values the equalTo predicate accepts
     * for the given event; nothing is subscribed until the caller subscribes.
     */
    fun watchEvent(event: VideoPlaybackEvent): Observable<VideoPlaybackEvent> {
        return eventStream.filter(equalTo(event))
    }

    @JvmOverloads
    fun watchEvent(
            event: VideoPlaybackEvent, onNextAction: Action1<VideoPlaybackEvent>,
            errorAction: Action1<Throwable> = RxLogger.logError
    ): Subscription {
        return eventStream.filter(equalTo(event)).subscribe(onNextAction, errorAction)
    }

    /**
     * Matching uses List.contains, so each pushed event is compared by equals against the varargs;
     * with no arguments, no event passes.
     */
    fun watchEvents(vararg events: VideoPlaybackEvent): Observable<VideoPlaybackEvent> {
        return eventStream.filter { videoPlaybackEvent ->
            listOf(*events).contains(videoPlaybackEvent)
        }
    }

    fun start() {
        playbackPublisher.onNext(VideoPlaybackEvent.STREAM_STARTED)
    }

    fun resume() {
        playbackPublisher.onNext(VideoPlaybackEvent.RESUME)
    }

    fun pause() {
        playbackPublisher.onNext(VideoPlaybackEvent.PAUSE)
    }

    fun seek(currentTime: Long, seekTime: Long) {
        // Attach the seek positions to the shared SEEK event before publishing it
        VideoPlaybackEvent.SEEK.withParam("time_before_seek", currentTime)
                .withParam("time_seek", seekTime)
        // Subscribers receive the SEEK instance itself, so the params set just above are already
        // in place when onNext delivers it.
        playbackPublisher.onNext(VideoPlaybackEvent.SEEK)
    }

    fun videoOpened() {
        playbackPublisher.onNext(VideoPlaybackEvent.OPENED)
    }

    fun stop() {
        playbackPublisher.onNext(VideoPlaybackEvent.STOP)
    }

    fun end() {
        playbackPublisher.onNext(VideoPlaybackEvent.VIDEO_COMPLETED)
    }

    /**
     * Pushes the same object to both the RxJava 1 subject and the RxJava 2 subject.
     */
    fun newVideoLoaded(playbackInformation: VideoPlaybackInformation) {
        videoLoadedPublisher.onNext(playbackInformation)
        rx2LoadedPublisher.onNext(playbackInformation)
    }

    fun seekEnded() {
        playbackPublisher.onNext(VideoPlaybackEvent.SEEK_ENDED)
    }

    fun error(e: Exception) {
        errorPublisher.onNext(e)
    }

    /**
     * Errors travel on their own subject, so eventStream subscribers never receive them.
     */
    fun watchForError(): Observable<Exception> {
        return errorObservable
    }

    fun sourceInfoLoaded(sourceInfo: SourceInfo) {
        sourceInfoPublishSubject.onNext(sourceInfo)
    }

    fun seriesDataLoaded(seriesData: SeriesData) {
        seriesDataPublisher.onNext(seriesData)
    }

    fun observeNewSeriesData(): Observable<SeriesData> {
        return seriesDataPublisher.asObservable()
    }

    fun publishPosition(positionEvent: PositionEvent) {
        positionPublisher.onNext(positionEvent)
    }
}
