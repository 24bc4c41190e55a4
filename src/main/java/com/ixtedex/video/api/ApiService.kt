package com.ixtedex.video.api

import android.os.Bundle
import com.ixtedex.common.api.Api5
import com.ixtedex.common.optional.Optional
import com.ixtedex.common.session.UserSessionManager
import com.ixtedex.video.playbackinfo.series.SeriesData
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series
import com.tortario.common.api.user.model.user.User
import io.reactivex.Single
import javax.inject.Provider

/**
 * Resolves the series and episode of the start bundle (the parcels, or episode number episode_id
 * of series_id, the first by default) and fetches their stream. Whether the user may watch is the
 * server's answer to the stream request.
 */
class ApiService(private val api5: Api5,
                 private val user: Provider<Optional<User>>,
                 private val userSessionManager: UserSessionManager) : VideoInformationApi {

    override fun videoInformation(bundle: Bundle, streamApiDelegate: StreamApiDelegate): Single<SeriesData> {
        val series: Series? = bundle.getParcelable(KEY_SERIES)
        val episode: Episode? = bundle.getParcelable(KEY_EPISODE)
        val content = if (series != null && episode != null) {
            Single.just(series to episode)
        } else {
            val seriesId = series?.id ?: bundle.getInt(KEY_SERIES_ID)
            api5.getSeries(seriesId).zipWith(api5.getEpisode(seriesId, bundle.getInt(KEY_EPISODE_ID, FIRST_EPISODE)),
                    io.reactivex.functions.BiFunction<Series, Episode, kotlin.Pair<Series, Episode>> { s, e -> s to e })
        }
        return content.flatMap { (series, episode) ->
            streamApiDelegate.getStream(series, episode).map { stream -> SeriesData(series, episode, stream) }
        }
    }

    companion object {
        const val KEY_SERIES = "series_parcel"
        const val KEY_EPISODE = "episode_parcel"
        const val KEY_SERIES_ID = "series_id"
        const val KEY_EPISODE_ID = "episode_id"
        private const val FIRST_EPISODE = 1
    }
}
