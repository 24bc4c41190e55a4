/*
 * Holds the fixed data for one video, plus two mutable fields that the player fills in later. The
 * getters below expose several constructor values under second names, and withStartPosition makes
 * a copy that starts at another position.
 */
package com.ixtedex.video.controller

import android.os.Bundle
import com.ixtedex.video.logging.models.VideoLogEvent
import com.ixtedex.video.playbackinfo.VideoDetails
import com.ixtedex.video.watchnext.WatchNextData
import rx.Single
import rx.functions.Func0

/**
 * Everything the player screen needs about one video: the stream, where to start, the titles and
 * images, the log event template and the watch-next provider.
 */
data class VideoPlaybackInformation(
        val playable: Boolean,
        val lockedForUser: Boolean,
        val uniqueStreamDataString: String,
        val live: Boolean,
        val streamData: String?,
        val source: String?,
        val title: String?,
        val videoDetails: VideoDetails,
        val coverPhotoUrl: String?,
        val startTimeMillis: Long,
        val videoEvent: VideoLogEvent,
        val youboraMetaData: Any?,
        val duration: Long,
        val slug: String?,
        val thumbUrl: String?,
        val watchNextData: Func0<Single<WatchNextData>>?,
        val bundle: Bundle?,
        val contentKey: String?,
        val seriesSlug: String?,
        val relatedVideoId: String?,
        val seasonNumber: Int?,
        val episodeNumber: Int?,
        val playerTitle: String?,
        val episodeSequenceNumber: Int?,
        val jwtToken: String? = null,
        val guid: String = ""
) {

    /** Shown on the paused overlay once the player reports them. */
    var codecName: String? = null
    /**
     * Like codecName, this is declared in the body, so it is left out of equals, hashCode and
     * copy.
     */
    var bitrate: String? = null

    val url: String?
        get() = source

    /**
     * startPosition and position both return startTimeMillis.
     */
    val startPosition: Long
        get() = startTimeMillis

    val position: Long
        get() = startTimeMillis

    val videoId: String?
        get() = videoDetails.mediaId

    val subtitle: String?
        get() = playerTitle

    val thumbnailUrl: String?
        get() = thumbUrl

    val nextProvider: Func0<Single<WatchNextData>>?
        get() = watchNextData

    companion object {

        /**
         * copy carries only constructor properties, so the result has codecName and bitrate set
         * back to null. For example, a copy made with 90000 ms keeps every other constructor value
         * and changes only startTimeMillis.
         */
        @JvmStatic
        fun withStartPosition(info: VideoPlaybackInformation, startPosition: Long): VideoPlaybackInformation =
                info.copy(startTimeMillis = startPosition)
    }
}
