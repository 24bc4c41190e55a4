/*
 * Builds the TV player's collaborators by hand around one PlaybackEventBus, a
 * PlaybackPositionTracker fed from a RecordingVideoPlayer's position, and an Rx TestScheduler
 * installed as the computation scheduler, so time moves only when tick advances it. The watch-next
 * tests construct a VideoPresenter, publish a video with a chosen next episode, move the player
 * near its end and then signal the end on the bus. They read the outcome from the loaded requests,
 * the extractor's captured bundles and the activity's finishing state. The skip-intro test drives
 * VideoEventListener in the same way and checks which overlay calls the controls receive and where
 * the player seeks.
 */
package com.tortario.androidtv.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.util.Pair
import com.ixtedex.common.application.AppConfig
import com.ixtedex.common.images.ImageAssetBuilder
import com.ixtedex.common.models.premium.PremiumInformation
import com.ixtedex.common.models.premium.PremiumResource
import com.ixtedex.common.optional.Optional
import com.ixtedex.video.analytics.VideoEventBuilder
import com.ixtedex.video.api.ApiStreamData
import com.ixtedex.video.api.StreamApiDelegate
import com.ixtedex.video.api.VideoInformationApi
import com.ixtedex.video.controller.InfoExtractor
import com.ixtedex.video.controller.PlayerController
import com.ixtedex.video.controller.VideoPlaybackInformation
import com.ixtedex.video.controls.PlayerControls
import com.ixtedex.video.data.VideoDataSource
import com.ixtedex.video.intro.SkipVideoAutoPlayHelper
import com.ixtedex.video.logging.session.VideoSessionProvider
import com.ixtedex.video.playback.tracking.PlaybackPositionTracker
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.ixtedex.video.playbackinfo.series.PlaybackInfo
import com.ixtedex.video.playbackinfo.series.SeriesData
import com.ixtedex.video.playbackinfo.series.SeriesInfoExtractor
import com.ixtedex.video.playbackinfo.series.SeriesInformationMapper
import com.ixtedex.video.RecordingVideoPlayer
import com.ixtedex.video.watchnext.WatchNextApi
import com.ixtedex.video.watchnext.WatchNextData
import com.ixtedex.video.watchnext.WatchNextLoadHelper
import com.tortario.androidtv.premium.PremiumIntentHelper
import com.tortario.androidtv.video.player.VideoPresenter
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.EpisodeTimestamp
import com.tortario.common.api.api5.Series
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rx.Single
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import rx.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/** Watch next and the skip intro button of the TV player, as its video graph joins them. */
@RunWith(RobolectricTestRunner::class)
class TvPlayerRulesTest {

    /**
     * Installed in the first field initializer so the hooks are in place before any later field or
     * test code asks for a scheduler; IO work runs immediately on the calling thread, and
     * resetHooks undoes both after each test.
     */
    private val clock = TestScheduler().also { clock ->
        RxJavaHooks.setOnComputationScheduler { clock }
        RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }
    }
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val bus = PlaybackEventBus()
    private val tracker = PlaybackPositionTracker(bus)
    private val player = RecordingVideoPlayer(activity)

    @After
    fun resetHooks() = RxJavaHooks.reset()

    /**
     * A dynamic proxy for a dependency that must not be used: any method call throws
     * UnsupportedOperationException carrying the method name, so an unexpected call fails the
     * test. T must be an interface, as Proxy requires.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T

    /**
     * Advances the fake clock by 500 ms so work on the computation scheduler runs, then drains the
     * main looper so work posted back to it runs too.
     */
    private fun tick() {
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val series = Series(12, "Show")
    /**
     * An episode of series 12 whose id and episode number both equal number, free unless told
     * otherwise and without timestamps unless given.
     */
    private fun episode(number: Int, free: Boolean = true, timestamps: List<EpisodeTimestamp>? = null) =
            Episode(id = number, guid = "g-$number", videoId = "v-$number", seriesId = 12, title = "E$number", episodeNumber = number,
                    isFree = free, timestamps = timestamps)

    // --- Watch next

    private val requested = mutableListOf<Bundle>()
    /**
     * Every InfoExtractor handed to the data source's loadVideo, so a non-empty list means the
     * presenter started another video.
     */
    private val loaded = mutableListOf<InfoExtractor>()
    /**
     * The real series extractor with stub APIs: videoInformation records each request bundle and
     * never completes, and both stream calls never emit, so loadVideo can be inspected through the
     * bundle without any playback following.
     */
    private val extractor = SeriesInfoExtractor(
            object : VideoInformationApi {
                override fun videoInformation(bundle: Bundle, streamApiDelegate: StreamApiDelegate): io.reactivex.Single<PlaybackInfo> {
                    requested += bundle
                    return io.reactivex.Single.never()
                }
            },
            object : StreamApiDelegate() {
                override fun getStream(seriesId: Int, episodeNumber: Int): io.reactivex.Single<ApiStreamData> = io.reactivex.Single.never()
                override fun getStream(series: Series, episode: Episode): io.reactivex.Single<ApiStreamData> = io.reactivex.Single.never()
            },
            SeriesInformationMapper(activity.resources, WatchNextApi(unused()), VideoSessionProvider(null), ImageAssetBuilder(unused<AppConfig>()),
                    VideoEventBuilder(null, null, null), activity, Optional.absent(), PlayerController()),
            bus)

    /**
     * Builds and starts a presenter, publishes a video whose watch-next data holds the given
     * episode of series (absent for null), starts the tracker, moves the position to 590 000 ms,
     * ticks once and ends playback on the bus; the presenter is returned so a test can stop it.
     */
    private fun watchNext(next: Episode?, premium: Boolean) = VideoPresenter(activity,
            dagger.Lazy {
                object : VideoDataSource {
                    override fun loadVideo(videoRequest: InfoExtractor) { loaded += videoRequest }
                    override fun replay() {}
                }
            },
            extractor,
            WatchNextLoadHelper(tracker, bus, dagger.Lazy { player }),
            bus,
            if (premium) Optional.of(PremiumInformation(PremiumResource(isPremium = true))) else Optional.absent(),
            object : PremiumIntentHelper {
                override fun createIntent(context: Context) = Intent("upsell")
            }).also { presenter ->
        presenter.start()
        bus.newVideoLoaded(videoInfo(WatchNextData(Optional.fromNullable(next?.let { Pair(series, it) }))))
        tracker.start(rx.functions.Func0 { player.positionMillis })
        player.positionMillis = 590_000
        tick()
        bus.end()
    }

    /**
     * The watch-next supplier wraps the given data in a Single that emits it at once.
     */
    private fun videoInfo(next: WatchNextData) = VideoPlaybackInformation(true, false, "12.3", false, null, null, null,
            com.ixtedex.video.playbackinfo.VideoDetails(null, null, null, null, false, false), null, 0L,
            com.ixtedex.video.logging.models.VideoLogEvent.newVideoLogEvent(), null, 600_000L, null, null,
            rx.functions.Func0 { Single.just(next) }, null, null, null, null, null, null, null, null)

    @Test
    fun theFollowingEpisodePlaysWhenTheVideoEnds() {
        watchNext(episode(4), premium = false)
        // The presenter passes the shared extractor itself; calling loadVideo on it then shows,
        // through the captured bundle, which episode and series it was pointed at.
        assertEquals(listOf<InfoExtractor>(extractor), loaded)
        extractor.loadVideo(false)
        assertEquals(episode(4), requested.single().getParcelable<Episode>("episode_parcel"))
        assertEquals(series, requested.single().getParcelable<Series>("series_parcel"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPremiumEpisodePlaysForPremiumUsersAndSendsOthersToTheUpsell() {
        // Premium user and a non-free episode give one load; stop is called before a second
        // presenter ends playback on the same bus, and the count of 1 below then holds for both
        // presenters.
        watchNext(episode(5, free = false), premium = true).stop()
        assertEquals(1, loaded.size)

        // Same episode without premium: nothing more is loaded, the helper's upsell intent is
        // started and the activity finishes.
        watchNext(episode(5, free = false), premium = false)
        assertEquals(1, loaded.size)
        assertEquals("upsell", shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withNothingToFollowThePlayerCloses() {
        watchNext(null, premium = false)
        assertTrue(loaded.isEmpty())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    // --- Skip intro

    private class Controls : PlayerControls {
        /**
         * Records every overlay call in order, either a shown timestamp's label or hidden /
         * dismissed, so the test can assert the exact sequence.
         */
        val shown = mutableListOf<String>()
        /**
         * The listener VideoEventListener registers for the skip button; the test invokes it
         * directly.
         */
        var click: View.OnClickListener? = null
        override fun showSkip(timestamp: EpisodeTimestamp) { shown += timestamp.label }
        override fun hideSkip() { shown += "hidden" }
        override fun dismissOverlay() { shown += "dismissed" }
        override fun getHandler() = Handler(Looper.getMainLooper())
        override fun setSkipClickListener(listener: View.OnClickListener?) { click = listener }
    }

    @Test
    fun theSkipButtonSkipsTheSegmentAndAnEndedVideoLetsTheNextSkipItsOpening() {
        val controls = Controls()
        val autoPlay = SkipVideoAutoPlayHelper()
        val listener = VideoEventListener(tracker, bus, player, activity, controls, autoPlay, CompositeDisposable())
        listener.start()
        // Episode 1 with a single intro segment from 10 to 70 seconds, as the 70 000 ms seek below
        // shows.
        bus.seriesDataLoaded(SeriesData(series, episode(1, timestamps = listOf(EpisodeTimestamp("intro", 10f, 70f))),
                ApiStreamData("https://cdn/1.mpd", "jwt")))
        tracker.start(rx.functions.Func0 { player.positionMillis })
        // At 5 000 ms the position is before the segment's start of 10 s, so nothing is shown; at
        // 20 000 ms it is inside, and the controls get showSkip exactly once.
        player.positionMillis = 5_000
        tick()
        player.positionMillis = 20_000
        tick()
        assertEquals(listOf("intro"), controls.shown)

        // The click seeks to the segment's end: 70 s times 1000 gives 70 000 ms.
        controls.click!!.onClick(View(activity))
        assertEquals(listOf(70_000L), player.seeks)

        // During this video the helper does not ask for a skip; the end event sets it so the next
        // video skips its opening.
        assertFalse(autoPlay.shouldSkipIntro())
        bus.end()
        assertTrue(autoPlay.shouldSkipIntro())

        // Stopping the listener dismisses the overlay, which must be its last call.
        listener.stop()
        assertEquals("dismissed", controls.shown.last())
    }
}
