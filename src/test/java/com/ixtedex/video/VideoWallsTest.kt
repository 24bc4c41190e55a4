/*
 * Runs VideoPresenter.loadVideo with an info extractor whose Single always fails, then reads which
 * wall or message the presenter chose from the list the CacheManager object records into. Before
 * each test the IO scheduler is replaced with an immediate one, and the hooks are reset
 * afterwards. The main looper is idled after each load, so every load has finished before its
 * result is read. Errors arrive in three forms: the presenter's own wall exceptions, 404 HTTP
 * errors whose JSON body ApiErrorParser reads, or any other Throwable.
 */
@file:Suppress("DEPRECATION")

package com.ixtedex.video

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.ixtedex.common.api.ApiError
import com.ixtedex.common.api.ApiErrorParser
import com.ixtedex.common.gson.GsonModule
import com.ixtedex.video.api.NoAccessException
import com.ixtedex.video.api.VideoPayWalledException
import com.ixtedex.video.api.VideoRegWalledException
import com.ixtedex.video.cache.CacheManager
import com.ixtedex.video.controller.InfoExtractor
import com.ixtedex.video.controller.VideoPlaybackInformation
import com.ixtedex.video.controls.ControlsView
import com.ixtedex.video.playback.tracking.PlaybackPositionTracker
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.ixtedex.video.presenter2.VideoPresenter
import com.ixtedex.video.subtitles.SubtitleLayoutHandler
import com.ixtedex.video.subtitles.SubtitleStyleDelegate
import com.ixtedex.video.subtitles.models.SubtitleStylePreset
import com.ixtedex.video.videoplayers.VideoPlayer
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Converter
import retrofit2.adapter.rxjava.HttpException
import retrofit2.Response
import rx.Single
import rx.plugins.RxJavaHooks
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/** Load errors of the player screen lead to the paywall, the registration wall, no access, geo-block or a message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VideoTestApp::class)
class VideoWallsTest {

    private val app = RuntimeEnvironment.getApplication() as VideoTestApp
    /**
     * Labels of every wall or message in the order the presenter asked for them; load clears the
     * list first, so each result covers one load only.
     */
    private val shown = mutableListOf<String>()
    private val walls = object : CacheManager {
        override fun reportError(error: Throwable) { shown += "error" }
        override fun showErrorMessage(message: Int) { shown += app.getString(message) }
        override fun showPaywall(error: Throwable) { shown += "paywall" }
        override fun showRegistrationWall() { shown += "registration" }
        override fun showAccessDenied() { shown += "no access" }
        override fun showGeoBlocked() { shown += "geo" }
    }

    @Before
    fun immediateIo() = RxJavaHooks.setOnIOScheduler { Schedulers.immediate() }

    @After
    fun resetHooks() = RxJavaHooks.reset()

    /**
     * drm defaults to the dummy manager, so only a test that passes null reaches the presenter
     * without DRM support.
     */
    private fun load(error: Throwable, drm: DrmSessionManager? = DrmSessionManager.DUMMY): List<String> {
        shown.clear()
        presenter(drm).loadVideo(object : InfoExtractor {
            override fun loadVideo(isConsumingOffline: Boolean?): Single<VideoPlaybackInformation> = Single.error(error)
        })
        // Idling the main looper runs whatever the presenter queued there, so the result is in
        // shown before the list is copied.
        shadowOf(Looper.getMainLooper()).idle()
        // A copy, so the next load's clear does not change a list a test already holds.
        return shown.toList()
    }

    /**
     * Builds a presenter whose player, controls and subtitle delegate do nothing, so the only
     * thing the tests can observe is what the walls object records.
     */
    private fun presenter(drm: DrmSessionManager?): VideoPresenter {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val bus = PlaybackEventBus()
        val gson = GsonModule().provideGson()
        // The converter reads the whole error body as text and maps it onto ApiError with the
        // module's Gson.
        val parser = ApiErrorParser(Converter<okhttp3.ResponseBody, ApiError> { gson.fromJson(it.string(), ApiError::class.java) }, app.resources, gson)
        val styles = object : SubtitleStyleDelegate {
            override fun setStyle(subtitleStylePreset: SubtitleStylePreset) {}
            override val subtitleView: View = View(activity)
        }
        val player = object : VideoPlayer {
            override fun loadVideo(videoPlaybackInfo: VideoPlaybackInformation, startPlayback: Boolean) {}
            override fun release() {}
            override fun getCurrentPosition() = 0L
            override fun getDuration() = 0L
            override fun play() {}
            override fun pause() {}
            override fun seekTo(position: Long, fromUser: Boolean) {}
            override fun isReady() = false
            override fun isPlaying() = false
            override fun getPlayerView() = FrameLayout(activity)
            override fun finish() {}
        }
        val container = FrameLayout(activity)
        val controls = object : ControlsView {
            override fun getVideoContainer() = container
            override fun onShow() {}
            override fun onHide() {}
            override fun release() {}
            override fun bind(information: VideoPlaybackInformation) {}
            override fun setVisible(visible: Boolean) {}
            override fun showBuffering(buffering: Boolean) {}
            override fun showLoading(loading: Boolean) {}
        }
        return VideoPresenter(walls, null, player, PlaybackPositionTracker(bus), emptyList(), bus, parser,
                SubtitleLayoutHandler(app.database, CompositeSubscription(), styles), controls, drm)
    }

    private fun notFound(message: String) = notFoundWithBody("{\"message\":\"$message\"}")

    /**
     * Wraps a 404 response with a JSON body in Retrofit's HttpException, the form the parser
     * reads; notFound puts its text under message.
     */
    private fun notFoundWithBody(json: String) = HttpException(Response.error<Any>(404,
            ResponseBody.create(MediaType.parse("application/json"), json)))

    @Test
    fun wallExceptionsOpenTheirWalls() {
        assertEquals(listOf("paywall"), load(VideoPayWalledException()))
        assertEquals(listOf("registration"), load(VideoRegWalledException()))
        assertEquals(listOf("no access"), load(NoAccessException()))
    }

    @Test
    fun notFoundCodesPickTheWallAndOtherErrorsShowTheMessage() {
        // The message may carry words after the code and still leads to the registration wall.
        assertEquals(listOf("registration"), load(notFound("S07 registration required")))
        assertEquals(listOf("paywall"), load(notFound("S06")))
        assertEquals(listOf("geo"), load(notFound("S01")))
        val noCode = app.getString(R.string.video_error_message_no_code)
        // An unknown code, a body without a message and an error that is not an HTTP one all fall
        // back to the no-code message.
        assertEquals(listOf(noCode), load(notFound("S99")))
        assertEquals(listOf(noCode), load(notFoundWithBody("{\"errors\":{\"video\":\"missing\"}}")))
        assertEquals(listOf(noCode), load(IllegalStateException("offline")))
    }

    @Test
    fun withoutDrmNothingLoads() {
        // With no DRM manager the only result is the unsupported-DRM message, even though the
        // extractor's error would otherwise open the paywall.
        assertEquals(listOf(app.getString(R.string.drm_not_supported)), load(VideoPayWalledException(), drm = null))
    }
}
