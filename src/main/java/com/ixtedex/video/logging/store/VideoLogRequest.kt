package com.ixtedex.video.logging.store

import com.google.gson.annotations.SerializedName
import com.ixtedex.video.logging.models.VideoLogEvent

/**
 * The body of POST log/: the device's user id, the app's video session, the app version and the
 * events.
 */
data class VideoLogRequest(
        @SerializedName("user_id") val userId: String,
        @SerializedName("session_id") val sessionId: String,
        @SerializedName("version") val version: String,
        @SerializedName("events") val events: List<VideoLogEvent>
)
