/*
 * Wraps batches of VideoLogEvent into VideoLogRequest objects, stamping each with a user id kept
 * in SharedPreferences, the current video session id and the app version name.
 */
package com.ixtedex.video.logging.store

import android.app.Application
import android.content.SharedPreferences
import com.ixtedex.common.application.CommonApp
import com.ixtedex.video.logging.models.VideoLogEvent
import com.ixtedex.video.logging.videosession.AppVideoSessionHandler
import java.util.UUID

class VideoLogRequestFactory(sharedPreferences: SharedPreferences, application: Application, private val videoSessionHandler: AppVideoSessionHandler) {

    /**
     * Read once per instance: when no id is stored, a random UUID is created and saved with
     * apply(), so later instances reuse the same id.
     */
    private val userId = sharedPreferences.getString(KEY_USER_SESSION_ID, null).let { userId ->
        when (userId) {
            null -> {
                UUID.randomUUID().toString().apply {
                    sharedPreferences.edit().putString(KEY_USER_SESSION_ID, this).apply()
                }
            }

            else -> userId
        }
    }

    private val version = CommonApp[application].versionName

    /**
     * The session id is read on each call, while userId and version stay fixed from construction.
     */
    fun create(events: List<VideoLogEvent>) = VideoLogRequest(userId, videoSessionHandler.session.sessionId, version, events)

    companion object {
        private const val KEY_USER_SESSION_ID = "video_user_session_id"
    }

}
