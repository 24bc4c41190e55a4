/*
 * Turns a stream of episode segment timestamps and a stream of playback positions into skip-button
 * behaviour: showing the button, dismissing it after a delay, hiding it, or skipping
 * automatically. Each series emission replaces the filtered segment list. Each progress tick
 * either makes one automatic skip attempt or finds the segment that contains the position and
 * drives the UI delegate. load() starts both subscriptions, which are held by the given
 * CompositeDisposable. skipClicked() seeks past activeTimestamp, and the delayed dismiss runs on
 * the delegate's Handler.
 */
package com.ixtedex.video.intro

import android.os.Handler
import com.ixtedex.common.rx2.subscribeUsing
import com.ixtedex.video.util.TimeUtils
import com.ixtedex.video.videoplayers.VideoPlayer
import com.tortario.common.api.api5.EpisodeTimestamp
import timber.log.Timber
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class SkipVideoIntroHelper(private val seriesDataFlowable: Flowable<List<EpisodeTimestamp>>,
                           private val videoProgressFlowable: Flowable<Long>,
                           private val disposables: CompositeDisposable,
                           private val videoPlayer: VideoPlayer,
                           private val skipVideoAutoPlayHelper: SkipVideoAutoPlayHelper,
                           private val skipIntroUiDelegate: SkipIntroUiDelegate) {

    interface SkipIntroUiDelegate {
        fun showSkip(timestamp: EpisodeTimestamp)
        fun hideSkip()
        fun dismissOverlay()

        fun getHandler(): Handler
    }

    /**
     * Holds only segments whose label is in supportedLabels; it is rebuilt in place on every
     * series emission.
     */
    private var timestamps: MutableList<EpisodeTimestamp> = mutableListOf()
    /**
     * Segment last shown or chosen for automatic skip; skipClicked seeks to its end.
     */
    private var activeTimestamp: EpisodeTimestamp? = null

    /**
     * Allows one automatic skip attempt per series emission; the first progress tick sets it
     * whether or not a segment is found.
     */
    private var isAutoPlaySkip = false
    private var showingSkip = false

    /**
     * A single instance is kept so that removeCallbacks can cancel the exact runnable that
     * postDelayed queued.
     */
    private val dismissRunnable = Runnable {
        skipIntroUiDelegate.dismissOverlay()
    }

    fun load() {
        // A new series clears the auto-skip flag, so the next progress tick may try an automatic
        // skip again.
        seriesDataFlowable.subscribeUsing(onNext = {

            isAutoPlaySkip = false
            timestamps.apply {
                clear()
                addAll(it.filter { EpisodeTimestamp.supportedLabels().contains(it.label()) })
            }
        },
        onError = {
            isAutoPlaySkip = false
            activeTimestamp = null
            Timber.e(it, "Error observing new series loaded")
        }).addTo(disposables)

        videoProgressFlowable.subscribeUsing(onNext = { progress ->
            if (skipVideoAutoPlayHelper.shouldSkipIntro() && !isAutoPlaySkip) {
                isAutoPlaySkip = true
                // Returning here skips the segment scan for this tick; when no segment qualifies,
                // the scan below runs as usual.
                activeTimestamp = getTimestamp()
                activeTimestamp?.let {
                    skipClicked()
                    return@subscribeUsing
                }
            }

            var hasActive = false
            timestamps.forEach {
                val start = TimeUtils.secondsToMillis(it.startInSeconds())
                val end = TimeUtils.secondsToMillis(it.endInSeconds())

                // The range is half-open: a 0–90 s segment covers 0 to 89 999 ms, and 90 000 ms is
                // already outside it.
                if (start <= progress && end > progress) {
                    hasActive = true
                    // Showing the button only on entry or on a change of segment keeps every tick
                    // from restarting the dismiss timer; after a dismiss, the same segment stays
                    // marked as shown and is not offered again.
                    if (!showingSkip || activeTimestamp != it) {
                        skipIntroUiDelegate.showSkip(it)
                        if (activeTimestamp != null) {
                            // Cancels any pending dismiss first, so the new segment gets a full 10
                            // s instead of an earlier timer closing it.
                            skipIntroUiDelegate.getHandler().removeCallbacks(dismissRunnable)
                        }
                        skipIntroUiDelegate.getHandler().postDelayed(dismissRunnable, TimeUnit.SECONDS.toMillis(DISMISS_SKIP_SECONDS))
                    }

                    activeTimestamp = it
                    showingSkip = true
                }
            }

            if (!hasActive && showingSkip) {
                skipIntroUiDelegate.hideSkip()
                skipIntroUiDelegate.getHandler().removeCallbacks(dismissRunnable)
                showingSkip = false
            }
        },
        onError = { Timber.e(it, "Error tracking stream progress") }).addTo(disposables)
    }

    private fun keyTimestamp(key: String): EpisodeTimestamp? {
        // First segment with that label, or null when none has it.
        return timestamps.filter { it.label() == key }.getOrNull(0)
    }

    // Picks the segment that opens the episode; when intro and recap are contiguous the later one is used
    private fun getTimestamp(): EpisodeTimestamp? {
        val introTimestamp = keyTimestamp("intro") ?: EpisodeTimestamp.defaultIntro()
        val recapTimestamp = keyTimestamp("recap") ?: EpisodeTimestamp.defaultRecap()

        return when {
            // Only a segment starting at exactly 0 ms qualifies; otherwise getTimestamp returns
            // null and no automatic skip happens.
            introTimestamp < recapTimestamp && TimeUtils.secondsToMillis(introTimestamp.startInSeconds()) == 0L -> {
                if (introTimestamp.isContiguousWith(recapTimestamp)) recapTimestamp else introTimestamp
            }
            recapTimestamp < introTimestamp && TimeUtils.secondsToMillis(recapTimestamp.startInSeconds()) == 0L -> {
               if (!recapTimestamp.isContiguousWith(introTimestamp)) recapTimestamp else introTimestamp
            }
            else -> null
        }
    }

    fun skipClicked() {
        activeTimestamp?.let {
            val skipToPosition = TimeUtils.secondsToMillis(it.endInSeconds())
            videoPlayer.seekTo(skipToPosition, false)
        }
        // Clearing showingSkip lets the button reappear, with a fresh timer, if the position after
        // the seek still lies in a segment.
        skipIntroUiDelegate.getHandler().removeCallbacks(dismissRunnable)
        showingSkip = false
    }

    companion object {
        private const val DISMISS_SKIP_SECONDS = 10L
    }
}
