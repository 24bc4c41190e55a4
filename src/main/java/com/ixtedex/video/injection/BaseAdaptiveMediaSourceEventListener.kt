package com.ixtedex.video.injection

import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener

/**
 * MediaSourceEventListener with empty bodies, plus the period callbacks that the player no longer
 * sends, so an implementation overrides only what it needs.
 */
interface BaseAdaptiveMediaSourceEventListener : MediaSourceEventListener {

    fun onMediaPeriodCreated(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId) {}

    fun onMediaPeriodReleased(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId) {}

    fun onReadingStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId) {}
}
