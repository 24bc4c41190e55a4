/*
 * Checks several playback rules with RecordingVideoPlayer and small fakes: language preferences
 * the track selector takes from the stored Languages, the skip-intro button and seeks driven by a
 * progress stream, the watch-next preload timed by a TestScheduler, and the countdown text. The
 * preload test replaces the RxJava 1 schedulers through RxJavaHooks, so resetHooks restores them
 * after every test.
 */
package com.ixtedex.video

import android.graphics.Color
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.text.style.ForegroundColorSpan
import androidx.core.util.Pair
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.ixtedex.video.controller.VideoPlaybackInformation
import com.ixtedex.video.intro.SkipVideoAutoPlayHelper
import com.ixtedex.video.intro.SkipVideoIntroHelper
import com.ixtedex.video.logging.models.VideoLogEvent
import com.ixtedex.video.playback.tracking.PlaybackPositionTracker
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.ixtedex.video.playbackinfo.VideoDetails
import com.ixtedex.video.subtitles.models.Language
import com.ixtedex.video.subtitles.models.Languages
import com.ixtedex.video.trackselection.IxteDexTrackSelector
import com.ixtedex.video.watchnext.WatchNextData
import com.ixtedex.video.watchnext.WatchNextLoadHelper
import com.ixtedex.video.watchnext.countdown.CountdownPresenter
import com.ixtedex.common.optional.Optional
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.EpisodeTimestamp
import com.tortario.common.api.api5.Series
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rx.Single
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import rx.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

/** Track language preference, skip-intro segments, watch-next preload and the up-next countdown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VideoTestApp::class)
class PlaybackRulesTest {

    private val app = RuntimeEnvironment.getApplication() as VideoTestApp
    private val player = RecordingVideoPlayer(app)

    @After
    fun resetHooks() = RxJavaHooks.reset()

    @Test
    fun theStoredLanguagesAreThePlayersPreferenceAndASubtitleChangeIsPickedUp() {
        // The stored audio language is read when the selector is built; 1920 by 1080 becomes its
        // maximum video size.
        Languages.setSelectedAudioLanguage(app, Language.SPANISH)
        val selector = IxteDexTrackSelector(app, Point(1920, 1080), AdaptiveTrackSelection.Factory())
        assertEquals(listOf("es"), selector.parameters.preferredAudioLanguages)
        assertEquals(emptyList<String>(), selector.parameters.preferredTextLanguages)
        assertEquals(1920 to 1080, selector.parameters.maxVideoWidth to selector.parameters.maxVideoHeight)

        Languages.setSelectedSubtitleLanguage(app, Language.ENGLISH)
        // A subtitle change is not seen until updateTextTrack reads the stored languages again.
        selector.updateTextTrack()
        assertEquals(listOf("en"), selector.parameters.preferredTextLanguages)
    }

    /**
     * Records each UI call as a string; delayed UI work is posted through a handler on the main
     * looper.
     */
    private class Ui : SkipVideoIntroHelper.SkipIntroUiDelegate {
        val calls = mutableListOf<String>()
        private val handler = Handler(Looper.getMainLooper())
        override fun showSkip(timestamp: EpisodeTimestamp) { calls += "show ${timestamp.label}" }
        override fun hideSkip() { calls += "hide" }
        override fun dismissOverlay() { calls += "dismiss" }
        override fun getHandler() = handler
    }

    /**
     * Segment times are in seconds (intro 0 to 90, recap 90 to 120, credits 500 to 520), while
     * progress is sent in milliseconds.
     */
    private val segments = listOf(EpisodeTimestamp("intro", 0f, 90f), EpisodeTimestamp("recap", 90f, 120f), EpisodeTimestamp("credits", 500f, 520f))

    @Test
    fun theSkipButtonFollowsTheSegmentsAndSkipsToTheirEnd() {
        val progress = PublishProcessor.create<Long>()
        val ui = Ui()
        val helper = SkipVideoIntroHelper(io.reactivex.Flowable.just(segments), progress, CompositeDisposable(), player, SkipVideoAutoPlayHelper(), ui)
        helper.load()
        // Trace: 10 s shows intro and 50 s adds nothing; skip seeks to the intro's end at 90 000
        // ms; 95 s shows recap; idling 10 s lets the delayed dismiss run; 130 s hides the button;
        // 505 s in credits adds no call.
        progress.onNext(10_000)
        progress.onNext(50_000)
        helper.skipClicked()
        progress.onNext(95_000)
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        progress.onNext(130_000)
        progress.onNext(505_000)
        assertEquals(listOf(90_000L), player.seeks)
        assertEquals(listOf("show intro", "show recap", "dismiss", "hide"), ui.calls)
    }

    @Test
    fun autoPlayedEpisodesSkipTheWholeOpening() {
        val progress = PublishProcessor.create<Long>()
        // After an auto-play start the first progress seeks to 120 000 ms, the end of recap, so
        // intro and recap are skipped together, and later progress does not seek again.
        val autoPlay = SkipVideoAutoPlayHelper().apply { autoPlayStarted = true }
        SkipVideoIntroHelper(io.reactivex.Flowable.just(segments), progress, CompositeDisposable(), player, autoPlay, Ui()).load()
        progress.onNext(1_000)
        progress.onNext(2_000)
        assertEquals(listOf(120_000L), player.seeks)
    }

    @Test
    fun theNextEpisodeIsLoadedOnceTwentySecondsBeforeTheEnd() {
        // Computation time moves only when tick advances the TestScheduler, while IO work runs at
        // once.
        val clock = TestScheduler()
        RxJavaHooks.setOnComputationScheduler { clock }
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
        var requests = 0
        val next = WatchNextData(Optional.absent())
        val bus = PlaybackEventBus()
        val tracker = PlaybackPositionTracker(bus)
        val preloaded = mutableListOf<WatchNextData>()
        WatchNextLoadHelper(tracker, bus, dagger.Lazy { player }).watchAndPreloadData().subscribe { preloaded += it }
        // The watch-next loader counts its calls, so the test can show the load runs once.
        bus.newVideoLoaded(VideoPlaybackInformation(true, false, "12.3", false, null, null, null, VideoDetails(null, null, null, null, false, false),
                null, 0L, VideoLogEvent.newVideoLogEvent(), null, 600_000L, null, null, rx.functions.Func0 { requests++; Single.just(next) },
                null, null, null, null, null, null, null, null))
        // The tracker reads the position from the player on each interval.
        tracker.start(rx.functions.Func0 { player.positionMillis })
        // Each tick advances 500 ms of scheduler time and then drains the main looper.
        val tick = {
            clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // At 570 s of 600 s, 30 s remain and nothing loads; at 585 s, 15 s remain, which is within
        // 20 s, and two ticks still give one request.
        player.positionMillis = 570_000
        tick()
        assertEquals(0, requests)
        player.positionMillis = 585_000
        tick()
        tick()
        assertEquals(1, requests)
        assertEquals(listOf(next), preloaded)
    }

    @Test
    fun theCountdownShowsTheWholeSecondsLeftInRed() {
        val episode = Episode(id = 1, guid = "g-4", videoId = "v-4", seriesId = 12, title = "Four", episodeNumber = 4)
        val countdown = CountdownPresenter(app.resources, null, Pair(Series(12, "Show"), episode))
        // 14 999 ms is shown as 14, so the seconds are truncated, not rounded; only those digits
        // are wrapped in the red span.
        countdown.updateCountdown(14_999)
        val text = countdown.title.get()!!
        assertEquals(app.getString(R.string.episode_countdown, 4, "14"), text.toString())
        val red = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, red.foregroundColor)
        assertEquals("14", text.subSequence(text.getSpanStart(red), text.getSpanEnd(red)).toString())
    }
}
