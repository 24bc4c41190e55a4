/*
 * Reports each new downstream track format's bitrate to the injected ProgressListener and then
 * runs the callbacks held in trackUpdatedListeners. Every other load and media-period override
 * only forwards to the BaseAdaptiveMediaSourceEventListener implementation, so all behaviour sits
 * in onDownstreamFormatChanged.
 */
package com.ixtedex.video.injection

import com.ixtedex.video.analytics.ProgressListener
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import java.io.IOException
import java.util.ArrayList

class AdaptiveMediaSourceEventListenerImpl(private val youbora: ProgressListener) : BaseAdaptiveMediaSourceEventListener {

    /**
     * Callbacks invoked in list order after every downstream format change, whether or not a
     * bitrate was reported.
     */
    private val trackUpdatedListeners = ArrayList<() -> Unit>()

    /**
     * This override and the other pass-throughs below only call super and add nothing of their
     * own.
     */
    override fun onMediaPeriodCreated(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId) {
        super.onMediaPeriodCreated(windowIndex, mediaPeriodId)
    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        super.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData)
    }

    override fun onLoadError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        super.onLoadError(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled)
    }

    override fun onMediaPeriodReleased(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId) {
        super.onMediaPeriodReleased(windowIndex, mediaPeriodId)
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        super.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData)
    }

    override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId, mediaLoadData: MediaLoadData) {
        super.onUpstreamDiscarded(windowIndex, mediaPeriodId, mediaLoadData)
    }

    override fun onReadingStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId) {
        super.onReadingStarted(windowIndex, mediaPeriodId)
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        super.onLoadCanceled(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData)
    }

    /**
     * Called when the format being played changes.
     */
    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData) {
        super.onDownstreamFormatChanged(windowIndex, mediaPeriodId, mediaLoadData)

        val format = mediaLoadData.trackFormat
        // Throws NullPointerException when the load data carries no track format, so neither the
        // bitrate report nor the callbacks run for that event.
        format!!

        // ExoPlayer uses Format.NO_VALUE (-1) for an unknown bitrate, which the check below drops.
        val bitrate = format.bitrate
        // Zero and negative values are skipped, so onBitrateChanged only ever receives positive
        // values.
        if (bitrate > 0) {
            youbora.onBitrateChanged(bitrate.toDouble())
        }

        // Runs after the bitrate report, so a callback sees the listener already updated for this
        // format.
        for (block in trackUpdatedListeners) {
            block()
        }
    }
}
