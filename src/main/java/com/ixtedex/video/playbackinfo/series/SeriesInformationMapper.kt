/*
 * Maps a SeriesData into the VideoPlaybackInformation the player consumes, combining series and
 * episode fields, logging and Youbora metadata, image URLs, a resume position and a lazily run
 * watch-next lookup. Callers must hand over the argument bundle through setBundle before call
 * runs, because call reads the resume timestamp from it. calculateStartTime picks the start
 * position from that bundle, then from the local position tracker, and resets it to zero near the
 * episode end. The optional delegate sees each finished result before it is returned.
 */
package com.ixtedex.video.playbackinfo.series

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import com.ixtedex.common.optional.Optional
import com.ixtedex.common.images.ImageAssetBuilder
import com.ixtedex.common.logging.ContainerInfo
import com.ixtedex.common.logging.ContentType
import com.ixtedex.common.rx2.toV1Single
import com.ixtedex.video.R
import com.ixtedex.video.logging.models.VideoLogEvent
import com.ixtedex.video.watchnext.containerType
import com.ixtedex.common.models.api5.getDuration
import com.ixtedex.video.watchnext.fallback
import com.ixtedex.video.logging.videosession.AppVideoSessionHandler
import com.ixtedex.video.playbackinfo.LocalVideoPositionTracker
import com.ixtedex.video.playbackinfo.VideoDetails
import com.ixtedex.video.controller.VideoPlaybackInformation
import com.ixtedex.video.watchnext.WatchNextApi
import com.ixtedex.video.watchnext.WatchNextData
import com.ixtedex.video.youbora.YouboraMetaDataBuilder
import com.tortario.common.api.api5.Episode
import hu.akarnokd.rxjava.interop.RxJavaInterop
import java.util.Locale
import javax.inject.Inject
import rx.Single
import rx.functions.Func0
import rx.functions.Func1

class SeriesInformationMapper @Inject constructor(
        private val resources: Resources,
        private val watchNextApi: WatchNextApi,
        private val appVideoSessionHandler: AppVideoSessionHandler,
        private val imageAssetBuilder: ImageAssetBuilder,
        private val youboraMetaDataBuilder: YouboraMetaDataBuilder,
        private val activity: Activity,
        private val seriesInfoMapperDelegate: Optional<AppSeriesInfoMapperDelegate<*>>,
        private val localVideoPositionTracker: LocalVideoPositionTracker
) : Func1<SeriesData, VideoPlaybackInformation> {

    companion object {
        /**
         * Used as the episodeSequenceNumber for movies, which carry no episode sequence.
         */
        const val EPISODE_ONE = 1
        const val EXTRA_CONTAINER_INFO = "container_info"

        @JvmField
        val DEFAULT_ADVERTISING_ID = "0"
        @JvmField
        val KEY_RESUME_TIMESTAMP = "resume_timestamp"
        @JvmField
        val RESTART_VIDEO_PERCENTAGE = 0.95f
    }

    /**
     * Shared between setBundle and call, so the bundle must be set before each mapping that
     * depends on it.
     */
    private var bundle: Bundle? = null

    fun setBundle(bundle: Bundle) {
        this.bundle = bundle
    }

    override fun call(seriesData: SeriesData): VideoPlaybackInformation {

        // Fails fast rather than mapping without the caller's arguments.
        val activeBundle = bundle ?: throw IllegalStateException("You must set the bundle")

        val series = seriesData.series
        val episode = seriesData.content.episode

        // Falls back when the activity has no intent or the intent has no container extra.
        val containerInfo: ContainerInfo = activity.intent?.getParcelableExtra(EXTRA_CONTAINER_INFO) ?: ContainerInfo.fallback()
        // A null or empty episode title uses the series title instead.
        val title = if (episode.title.isNullOrEmpty()) series.title else episode.title

        val startTime = calculateStartTime(activeBundle, seriesData, episode)

        val mediaId: String? = episode.mediaId

        // This local bundle shadows the field and is the one handed to the player, holding only
        // the two parcels.
        val bundle = android.os.Bundle()
        bundle.putParcelable("series_parcel", seriesData.series)
        bundle.putParcelable("episode_parcel", seriesData.episodeParcel)

        val data = VideoLogEvent.newVideoLogEvent()
                .copy(
                        isOffline = false,
                        contentId = series.id.toString(),
                        episodeNumber = episode.number,
                        contentType = VideoLogEvent.VideoLoggingContentType.VIDEO,
                        videoSessionId = appVideoSessionHandler.session.sessionId)

        val runningLength = seriesData.streamInfo.streamId

        // The local bundle never receives this key, so the value here is the startTime computed
        // above.
        val resumeTimeStamp = bundle.getLong(KEY_RESUME_TIMESTAMP, startTime)

        val playbackInformation = VideoPlaybackInformation(
                playable = episode.isFree,
                lockedForUser = episode.isLocked,
                uniqueStreamDataString = createUniqueStreamDataString(seriesData),
                live = false,
                streamData = runningLength,
                source = seriesData.streamInfo.mediaUrl,
                title = title,
                videoDetails = VideoDetails(
                        episode.displayNumber,
                        mediaId,
                        if (!series.isMovie) series.name else null,
                        if (!series.isMovie) series.posterUrl else null,
                        series.isMovie,
                        false),
                coverPhotoUrl = imageAssetBuilder.box(series.id),
                startTimeMillis = resumeTimeStamp,
                videoEvent = data,
                youboraMetaData = youboraMetaDataBuilder.buildEvent(seriesData),
                duration = episode.getDuration().millis,
                slug = episode.slug,
                thumbUrl = imageAssetBuilder.episode(seriesId = series.id, episodeNumber = seriesData.episodeParcel.number),
                watchNextData = if (containerInfo.containerType == ContentType.COLLECTION) {
                    // Each branch is wrapped in a Func0, so no watch-next request runs until the
                    // player invokes it.
                    Func0<Single<WatchNextData>> {
                        watchNextApi.getWatchNextDataFromNextObject(series, seriesData.episodeParcel, containerInfo).toV1Single()
                    }
                } else {
                    // The last episode or a movie gets an absent result; for example episode 10 of
                    // a 10-episode series skips the network call.
                    if (!series.isMovie && episode.number < series.episodeCount) {
                        Func0<Single<WatchNextData>> {
                            RxJavaInterop.toV1Single(watchNextApi.getWatchNextData(series, episode))
                        }
                    } else {
                        Func0<Single<WatchNextData>> {
                            Single.just(WatchNextData(Optional.absent()))
                        }
                    }
                },
                bundle = bundle,
                contentKey = episode.contentSource?.url,
                seriesSlug = series.slug,
                relatedVideoId = if (series.isMovie) series.movieId.toString() else episode.displayNumber,
                seasonNumber = if (!series.isMovie) episode.seasonNumber else null,
                episodeNumber = if (!series.isMovie) episode.number else null,
                playerTitle = if (series.isMovie) series.name else if (!resources.getBoolean(R.bool.video_title_has_no_episode_info)) {
                    if (resources.getBoolean(R.bool.title_includes_episode_title)) {
                        resources.getString(R.string.series_with_episode_title, series.name, episode.title)
                    } else {
                        resources.getString(R.string.series_with_episode, series.name, episode.number)
                    }
                } else { series.name },
                episodeSequenceNumber = if (series.isMovie) EPISODE_ONE else episode.sequence
        )

        // The cast is unchecked; the delegate receives the finished object alongside the input,
        // and the same object is returned afterwards.
        if (seriesInfoMapperDelegate.isPresent) {
            (seriesInfoMapperDelegate.get() as AppSeriesInfoMapperDelegate<SeriesData>).call(
                    seriesData,
                    playbackInformation
            )
        }
        return playbackInformation
    }

    private fun calculateStartTime(args: Bundle, playbackInfo: SeriesData, episode: Episode): Long {
        // A stored zero counts as absent, so the tracker is consulted instead.
        val resumeTimeStamp = if (args.containsKey(KEY_RESUME_TIMESTAMP) && args.getLong(KEY_RESUME_TIMESTAMP) != 0L) {
            args.getLong(KEY_RESUME_TIMESTAMP)
        } else {
            val metadata = playbackInfo.content.metadata
            val mediaId: String? = episode.mediaId

            val savedPosition = localVideoPositionTracker.savedPositionOf(mediaId)

            // The tracker's resumeTimestamp is used only when both metadata and a media id exist;
            // otherwise the saved position, then zero.
            if (metadata != null && mediaId != null) {
                localVideoPositionTracker.resumeTimestamp(mediaId, metadata.contentKey, lastModified = metadata.lastModified)
            } else if (savedPosition != null) {
                savedPosition.timestamp
            } else {
                0L
            }
        }

        // Start over when the saved position is near the end of the episode
        val resumePercentage = resumeTimeStamp / episode.getDuration().millis.toFloat()
        // With a 1,000,000 ms duration, a 960,000 ms position gives 0.96 and restarts at 0, while
        // 900,000 gives 0.9 and resumes. A zero duration yields Infinity or NaN, and both end at
        // 0.
        return if (resumePercentage > RESTART_VIDEO_PERCENTAGE) 0L else resumeTimeStamp
    }

    /**
     * Series id 42 and episode 3 give "42.3"; the fixed locale keeps the digits ASCII on every
     * device.
     */
    private fun createUniqueStreamDataString(playbackInfo: SeriesData): String = String.format(Locale.ENGLISH, "%d.%d", playbackInfo.series.id, playbackInfo.content.episode.number)
}
