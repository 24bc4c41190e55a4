/*
 * Wires VideoEventLoggingComponent to a PlaybackEventBus with a real VideoEventLogger, a VideoApi
 * that records each posted request, and a RecordingVideoPlayer whose position the test sets. A
 * start before any video is loaded posts nothing. After a load, start, pause and seek become log
 * events, WATCH spans whose bounds come from player positions, and a JSON body that carries the
 * session and user ids. The test ends by counting rows in the app's database.
 */
package com.ixtedex.video

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixtedex.common.logging.ContainerInfo
import com.ixtedex.common.models.api5.SimpleResponse
import com.ixtedex.video.api.VideoApi
import com.ixtedex.video.components.logging.VideoEventLoggingComponent
import com.ixtedex.video.controller.VideoPlaybackInformation
import com.ixtedex.video.logging.VideoEventLogger
import com.ixtedex.video.logging.VideoLogger
import com.ixtedex.video.logging.models.VideoLogEvent
import com.ixtedex.video.logging.session.VideoSessionProvider
import com.ixtedex.video.logging.store.VideoLogRequest
import com.ixtedex.video.logging.store.VideoLogRequestFactory
import com.ixtedex.video.playbackbus.PlaybackEventBus
import com.ixtedex.video.playbackinfo.VideoDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rx.Single

/** Playback events of a loaded video become log events, stored and posted to the log endpoint with the session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = VideoTestApp::class)
class PlaybackLogTest {

    /**
     * VideoTestApp provides the database that the session provider and loggers share.
     */
    private val app = RuntimeEnvironment.getApplication() as VideoTestApp
    private val posted = mutableListOf<VideoLogRequest>()

    /**
     * Records every request body and answers ok, so each post succeeds at once and stays readable
     * in posted.
     */
    private val api = object : VideoApi {
        override fun logVideoEvent(body: VideoLogRequest): Single<SimpleResponse> {
            posted += body
            return Single.just(SimpleResponse("log", "ok"))
        }
    }
    private val player = RecordingVideoPlayer(app)

    /**
     * A loaded video whose log event carries content id 12, episode 3 and the current session id,
     * so those values can be matched in the posted body.
     */
    private fun video(sessions: VideoSessionProvider) = VideoPlaybackInformation(
            playable = true, lockedForUser = false, uniqueStreamDataString = "12.3", live = false, streamData = null,
            source = "http://localhost/manifest.mpd", title = "Episode 3", videoDetails = VideoDetails("3", "m-3", null, null, false, false),
            coverPhotoUrl = null, startTimeMillis = 0L,
            videoEvent = VideoLogEvent.newVideoLogEvent().copy(contentId = "12", episodeNumber = 3, videoSessionId = sessions.session.sessionId),
            youboraMetaData = null, duration = 600_000L, slug = null, thumbUrl = null, watchNextData = null, bundle = null,
            contentKey = null, seriesSlug = null, relatedVideoId = null, seasonNumber = null, episodeNumber = 3,
            playerTitle = null, episodeSequenceNumber = null)

    @Test
    fun playPauseAndSeekOfALoadedVideoArePostedAsWatchedSpans() {
        val bus = PlaybackEventBus()
        val sessions = VideoSessionProvider(app.database)
        val videoLogger = VideoLogger(app.database)
        val prefs = app.getSharedPreferences("video_log_test", Context.MODE_PRIVATE)
        val eventLogger = VideoEventLogger(api, player, videoLogger, VideoLogRequestFactory(prefs, app, sessions), sessions,
                app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager, ContainerInfo.noneAvailable())
        // setup subscribes to the bus, so it has to run before any bus event.
        VideoEventLoggingComponent(bus, eventLogger, videoLogger, sessions).setup()

        // No video is loaded yet, so this start is expected to post nothing.
        bus.start()
        assertEquals(0, posted.size)

        bus.newVideoLoaded(video(sessions))
        // Positions are read from the player when each event fires: start at 30 000 ms and pause
        // at 90 000 ms.
        player.positionMillis = 30_000
        bus.start()
        player.positionMillis = 90_000
        bus.pause()
        bus.seek(90_000, 120_000)

        val events = posted.flatMap { it.events }
        // Events are flattened over every posted request, so the order holds across posts.
        assertEquals(listOf("PLAY", "PAUSE", "WATCH", "WATCH", "SEEK_BEGIN"), events.map { it.eventType.name })
        val watched = events[2]
        // The first WATCH span runs from 30 to 90, the player positions of 30 000 and 90 000 ms in
        // whole seconds.
        assertEquals(30L to 90L, watched.timeStart to watched.timeEnd)

        // The last request is serialized to check wire names: ids sit under session_id and
        // user_id, and event types go out in lower case.
        val body = Gson().toJsonTree(posted.last()).asJsonObject
        assertEquals(sessions.session.sessionId, body["session_id"].asString)
        // The user id is the value stored under video_user_session_id in the prefs passed to the
        // request factory.
        assertEquals(prefs.getString("video_user_session_id", null), body["user_id"].asString)
        val event = body["events"].asJsonArray[0] as JsonObject
        assertEquals("seek_begin", event["event_type"].asString)
        assertEquals("12", event["content_id"].asString)
        assertEquals(sessions.session.sessionId, event["app_session_id"].asString)

        // Counts a table's rows by mapping each to 1 and taking the first emitted list.
        val rows = { table: String -> app.database.createQuery(table, "SELECT * FROM $table").mapToList { 1 }.toBlocking().first().size }
        assertEquals(1, rows("app_video_sessions"))
        // With every post successful the test expects no rows left in stream_log_events.
        assertEquals(0, rows("stream_log_events"))
    }
}
