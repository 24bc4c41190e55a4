/*
 * Declares two overloads: one takes a series id and episode number, the other takes a loaded
 * Series and Episode. ApiService calls the second.
 */
package com.ixtedex.video.api

import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series
import io.reactivex.Single

/**
 * Fetches the stream of an episode.
 */
abstract class StreamApiDelegate {

    abstract fun getStream(seriesId: Int, episodeNumber: Int): Single<ApiStreamData>

    abstract fun getStream(series: Series, episode: Episode): Single<ApiStreamData>
}
