package com.ixtedex.video.logging.models

import android.content.ContentValues
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * One playback event for the video log: a row of stream_log_events and an entry of the request
 * body sent to the log endpoint. Positions are in seconds.
 */
data class VideoLogEvent(
        @SerializedName("content_id") val contentId: String,
        @SerializedName("episode_index") val episodeNumber: Int?,
        @SerializedName("channel_id") val channelId: String?,
        @SerializedName("event_type") val eventType: VideoLoggingEventType,
        @SerializedName("session_id") val sessionId: String,
        @SerializedName("timestamp_sec") val timestampSec: Long,
        @SerializedName("content_type") val contentType: VideoLoggingContentType,
        @SerializedName("is_offline") val isOffline: Boolean,
        @SerializedName("time_start") val timeStart: Long,
        @SerializedName("time_end") val timeEnd: Long,
        @SerializedName("app_session_id") val videoSessionId: String?,
        @SerializedName("container_type") val containerType: String?,
        @SerializedName("container_uuid") val containerUuid: String?
) {

    enum class VideoLoggingContentType {
        @SerializedName("video")
        VIDEO
    }

    companion object {

        /**
         * A template for the events of one playback, with its own playback session id.
         */
        @JvmStatic
        fun newVideoLogEvent() = VideoLogEvent("", null, null, VideoLoggingEventType.WATCH,
                UUID.randomUUID().toString(), 0, VideoLoggingContentType.VIDEO, false, 0, 0, null, null, null)

        @JvmStatic
        fun newContentValues(event: VideoLogEvent): ContentValues {
            val values = ContentValues()
            values.put("content_id", event.contentId)
            values.put("episode_index", event.episodeNumber)
            values.put("channel_id", event.channelId)
            values.put("event_type", event.eventType.name)
            values.put("session_id", event.sessionId)
            values.put("timestamp_sec", event.timestampSec)
            values.put("content_type", event.contentType.name)
            values.put("is_offline", event.isOffline)
            values.put("time_start", event.timeStart)
            values.put("time_end", event.timeEnd)
            values.put("app_session_id", event.videoSessionId)
            values.put("container_type", event.containerType)
            values.put("container_uuid", event.containerUuid)
            return values
        }
    }
}
