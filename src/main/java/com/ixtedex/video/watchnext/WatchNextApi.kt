/*
 * Finds the episode that should play after a given one and emits it as a WatchNextData wrapping an
 * optional series/episode pair. The container-based lookup asks the API for the next item of a
 * collection or series and turns empty lists or errors into an absent value. The page-based lookup
 * walks the series episode list through a delegate, one page request at a time, until it finds the
 * current episode, and takes the entry after it. That entry is then reloaded by combining separate
 * series and episode requests.
 */
package com.ixtedex.video.watchnext

import androidx.core.util.Pair
import com.ixtedex.common.api.Api5
import com.ixtedex.common.extensions2.toOptional
import com.ixtedex.common.optional.Optional
import com.ixtedex.common.logging.ContainerInfo
import com.ixtedex.common.logging.ContentType
import com.ixtedex.common.rx2.scheduleInBackground
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.EpisodeList
import com.tortario.common.api.api5.Series
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.zipWith
import timber.log.Timber

class WatchNextApi(private val api5: Api5) {

    /**
     * The branch is chosen by container type. Collection items carry only a series id, so the
     * series is fetched separately, while series lookups reuse the series passed in. Any other
     * type yields an absent result without a request.
     */
    fun getWatchNextDataFromNextObject(series: Series, episode: Episode, containerInfo: ContainerInfo): Single<WatchNextData> {
        Timber.d("calling getWatchNextDataFromNextObject with episode: ${episode.title} \n ${episode.guid} \n Series: ${series.title}")
        return when (containerInfo.containerType) {
            ContentType.COLLECTION -> {
                // Errors anywhere in this chain, including the series fetch, are logged and
                // replaced by an absent result rather than reaching the subscriber.
                api5.getListOfNextEpisodesFromCollection(containerInfo.containerUuid, episode.guid)
                        .flatMap { nextObjectList ->
                            if (nextObjectList.isNotEmpty()) {
                                // Only the first entry of the returned list is used, and any later
                                // ones are ignored.
                                val newEpisode = nextObjectList.first().episode
                                scheduleInBackground(api5.getSeries(newEpisode.seriesId))
                                        .map { series2 -> NewWatchNextData(series2, newEpisode).toOptional() }
                            } else {
                                Single.just(Optional.absent<NewWatchNextData>())
                            }
                        }
                        .flatMap(NewDataToWatchNextData::toWatchNextData)
                        .doOnError(NoNextEpisodeErrorHandler)
                        .onErrorReturnItem(WatchNextData(Optional.absent<Pair<Series, Episode>>()))
            }
            ContentType.SERIES -> {
                // Any error from this request also becomes an absent result.
                api5.getListOfNextEpisodesFromSeries(containerInfo.containerUuid, episode.guid)
                        .flatMap { seriesNextObjectList ->
                            if (seriesNextObjectList.isNotEmpty()) {
                                val newEpisode = seriesNextObjectList.first()
                                Timber.d("NEXT EPISODE: \n ${newEpisode.title} \n ${newEpisode.guid}")
                                // The caller's series is paired with the new episode, so no
                                // further request is made here.
                                Single.just(WatchNextData(Pair(series, newEpisode).toOptional()))
                            } else {
                                Timber.d("No next episode found")
                                Single.just(WatchNextData(Optional.absent<Pair<Series, Episode>>()))
                            }
                        }
                        .onErrorReturn {
                            Timber.d("No next episode found")
                            WatchNextData(Optional.absent<Pair<Series, Episode>>())
                        }
            }
            else -> {
                Timber.d("No next episode found")
                Single.just(WatchNextData(Optional.absent<Pair<Series, Episode>>()))
            }
        }
    }


    fun getWatchNextData(series: Series, episode: Episode): Single<WatchNextData> {
        // This is a precondition check: episode 10 of a 12-episode series passes (11 <= 12), but
        // episode 12 of 12 throws synchronously instead of emitting an error through the Single.
        if (episode.episodeNumber + 1 <= series.episodeCount) {
            // The delegate requests the series episode list EPISODE_PAGE_COUNT entries at a time,
            // and the search starts at page 1.
            return getNextEpisode(object : WatchNextApiDelegate {
                override fun getInformationForPage(page: Int): Single<WatchNextApiInformation> {
                    return scheduleInBackground(api5.getSeriesEpisodeList(series.id, page, EPISODE_PAGE_COUNT, null)
                        .map(EpisodeListMapper::mapEpisodeList))
                }
            }, series.id, episode.episodeNumber, 1)
        } else {
            throw IllegalStateException("You must check if the episode is not the last in the series before calling getWatchNextData")
        }
    }

    /**
     * Each call requests one page and scans it for the current episode. On a miss it recurses with
     * the following page, so a match near the end of a long list costs one request per page before
     * it.
     */
    private fun getNextEpisode(watchNextApiDelegate: WatchNextApiDelegate, currentSeriesId: Int, currentEpisodeNumber: Int, pageNumber: Int): Single<WatchNextData> {
        return scheduleInBackground(watchNextApiDelegate.getInformationForPage(pageNumber).flatMap { watchNextInfo ->
            for (i in 0 until watchNextInfo.episodes.size) {
                val currentEpisode = watchNextInfo.episodes[i]
                // A match needs both the series id and the episode number to be equal.
                if (currentEpisode.seriesId == currentSeriesId && currentEpisode.episodeNumber == currentEpisodeNumber) {
                    if (i < watchNextInfo.episodes.size - 1) {
                        val nextEpisode = watchNextInfo.episodes[i + 1]
                        return@flatMap getWatchNextDataWithSeriesEpisode(nextEpisode.seriesId, nextEpisode)
                    } else {
                        // The match is the last entry of the last page, so there is no next
                        // episode.
                        if (watchNextInfo.numPages == watchNextInfo.page) {
                            return@flatMap Single.just(WatchNextData(Optional.absent<Pair<Series, Episode>>()))
                        } else {
                            // The match is the last entry of a page that is not the last one. For
                            // example, with 20 entries per page, a match at index 19 of page 1
                            // leads to a request for page 2, and its entry at index 0 is used.
                            return@flatMap watchNextApiDelegate.getInformationForPage(watchNextInfo.page + 1).flatMap { nextInfo ->
                                val nextEpisode = nextInfo.episodes[0]
                                return@flatMap getWatchNextDataWithSeriesEpisode(nextEpisode.seriesId, nextEpisode)
                            }
                        }
                    }
                }
            }
            // Nothing on this page matched. The search ends with an absent result on the last page
            // and otherwise continues on the next page.
            if (watchNextInfo.page == watchNextInfo.numPages) {
                return@flatMap Single.just(WatchNextData(Optional.absent<Pair<Series, Episode>>()))
            } else {
                return@flatMap getNextEpisode(watchNextApiDelegate, currentSeriesId, currentEpisodeNumber, watchNextInfo.page + 1)
            }
        })
    }

    /**
     * Both requests run in the background and are zipped. The result is emitted only when both
     * succeed, and if either fails, the returned Single errors.
     */
    private fun getWatchNextDataWithSeriesEpisode(seriesId: Int, episode: Episode): Single<WatchNextData> {
        return scheduleInBackground(api5.getSeries(seriesId))
                .zipWith(scheduleInBackground(api5.getEpisode(seriesId, episode.episodeNumber))) { series, nextEpisode ->
                    WatchNextData(Pair(series, nextEpisode).toOptional())
                }
    }

    /**
     * page and numPages come straight from the episode list, and the code treats the two being
     * equal as the last page.
     */
    class WatchNextApiInformation(val episodes: List<Episode>, val page: Int, val numPages: Int)

    private object EpisodeListMapper {
        fun mapEpisodeList(episodeList: EpisodeList): WatchNextApiInformation {
            return WatchNextApiInformation(episodeList.episodes, episodeList.page, episodeList.numPages)
        }
    }

    private interface WatchNextApiDelegate {
        fun getInformationForPage(page: Int): Single<WatchNextApiInformation>
    }

    private class NewWatchNextData(val series: Series, val episode: Episode)

    private object NewDataToWatchNextData {
        /**
         * Converts the optional next item into a WatchNextData, logging which case was taken, and
         * wraps it in an already-completed Single so it can be used in flatMap.
         */
        fun toWatchNextData(newData: Optional<NewWatchNextData>): Single<WatchNextData> {
            val newWatchNextData = newData.orNull()
            val watchNextData: WatchNextData
            if (newWatchNextData != null) {
                Timber.d("NEXT EPISODE: \n ${newWatchNextData.episode.title} \n ${newWatchNextData.episode.guid}")
                watchNextData = WatchNextData(Pair(newWatchNextData.series, newWatchNextData.episode).toOptional())
            } else {
                Timber.d("No next episode found")
                watchNextData = WatchNextData(Optional.absent<Pair<Series, Episode>>())
            }
            return Single.just(watchNextData)
        }
    }

    private object NoNextEpisodeErrorHandler : Consumer<Throwable> {
        /**
         * Only logs the error. The fallback value is supplied by onErrorReturnItem in the
         * collection chain.
         */
        override fun accept(e: Throwable) {
            Timber.d("No next episode found")
            WatchNextData(Optional.absent<Pair<Series, Episode>>())
        }
    }

    companion object {

        private const val INVALID_ID = -1

        // Number of episodes requested per page of the series episode list
        private var EPISODE_PAGE_COUNT = 20
    }

}
