package com.ixtedex.video.logging

import android.net.ConnectivityManager
import com.ixtedex.common.logging.ContainerInfo
import com.ixtedex.video.api.VideoApi
import com.ixtedex.video.controller.VideoPlaybackInformation
import com.ixtedex.video.logging.models.VideoLogEvent
import com.ixtedex.video.logging.models.VideoLoggingEventType
import com.ixtedex.video.logging.session.VideoSessionProvider
import com.ixtedex.video.logging.store.VideoLogRequestFactory
import com.ixtedex.video.videoplayers.VideoPlayer
import rx.Subscription
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Turns playback events into log events of the loaded video: each is stored in stream_log_events
 * and sent, with the events not yet sent, to the log endpoint. A watch event carries the span
 * watched since the last play, seek end or watch; the others carry the position they happened at.
 */
class VideoEventLogger(
        private val videoApi: VideoApi,
        private val videoPlayer: VideoPlayer,
        private val videoLogger: VideoLogger,
        private val requestFactory: VideoLogRequestFactory,
        private val sessionProvider: VideoSessionProvider,
        private val connectivityManager: ConnectivityManager,
        private val containerInfo: ContainerInfo
) {

    private var template: VideoLogEvent? = null
    private var spanStart = 0L
    private val pending = ArrayList<VideoLogEvent>()
    private var sending: Subscription? = null
    private var inFlight = false

    fun logVideoLoaded(info: VideoPlaybackInformation) {
        template = info.videoEvent
        spanStart = TimeUnit.MILLISECONDS.toSeconds(info.startPosition)
    }

    /**
     * Events before the first loaded video are dropped.
     */
    fun logEvent(type: VideoLoggingEventType) {
        val base = template ?: return
        val position = TimeUnit.MILLISECONDS.toSeconds(videoPlayer.currentPosition)
        val event = base.copy(
                eventType = type,
                timestampSec = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),
                isOffline = !isOnline(),
                timeStart = if (type == VideoLoggingEventType.WATCH) spanStart else position,
                timeEnd = position,
                containerType = containerInfo.containerType().toString(),
                containerUuid = containerInfo.containerUuid())
        if (type == VideoLoggingEventType.WATCH || type == VideoLoggingEventType.PLAY || type == VideoLoggingEventType.SEEK_END) {
            spanStart = position
        }
        videoLogger.insertLogEvent(event)
        pending.add(event)
        send()
    }

    private fun send() {
        if (inFlight || pending.isEmpty() || !isOnline()) {
            return
        }
        val batch = ArrayList(pending)
        inFlight = true
        sending = videoApi.logVideoEvent(requestFactory.create(batch)).subscribe({
            inFlight = false
            pending.removeAll(batch)
            if (pending.isEmpty()) {
                videoLogger.deleteLogEvents(sessionProvider.session)
            }
            send()
        }, { error ->
            inFlight = false
            Timber.e(error, "Error sending video log events")
        })
    }

    @Suppress("DEPRECATION")
    private fun isOnline(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    fun stop() {
        sending?.unsubscribe()
        inFlight = false
    }
}

typealias VideoPlaybackEventLogger = VideoEventLogger
