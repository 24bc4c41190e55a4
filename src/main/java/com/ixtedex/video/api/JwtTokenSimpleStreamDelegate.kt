/*
 * Resolves a playable stream by exchanging an episode's video id for a JWT token, then that token
 * for a manifest, and returning the manifest URL together with the token; the id-based overload
 * first fetches the series and episode together.
 */
package com.ixtedex.video.api

import com.ixtedex.common.api.Api5
import com.ixtedex.common.rx2.scheduleInBackground
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

open class JwtTokenSimpleStreamDelegate(private val api: Api5) : StreamApiDelegate() {

    override fun getStream(seriesId: Int, episodeNumber: Int): Single<ApiStreamData> {
        // Zip waits for both requests, and if either one fails, the whole stream fails.
        return Singles
                .zip(api.getSeries(seriesId), api.getEpisode(seriesId, episodeNumber))
                .flatMap { (series, episode) -> getStream(series, episode) }
    }

    override fun getStream(series: Series, episode: Episode): Single<ApiStreamData> {
        val stream = api.getJWTToken(episode.videoId)
                .flatMap { jwtToken ->
                    api.getManifestWithJwtTokenStream(jwtToken)
                            .map { ApiStreamData(it.url, jwtToken) }
                }

        return stream.scheduleInBackground()
    }

}
