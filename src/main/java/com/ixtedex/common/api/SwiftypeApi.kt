/*
 * Retrofit declarations for the search host.
 */
package com.ixtedex.common.api

import com.ixtedex.common.search.request.EpisodeSearchParams
import com.ixtedex.common.search.request.MoviesSearchParams
import com.ixtedex.common.search.response.EpisodeSearchResponse
import com.ixtedex.common.search.response.MovieSearchResponse
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Single

/**
 * The search host; each search posts its parameters as a JSON body.
 */
interface SwiftypeApi {
    /**
     * Both searches post to the same endpoint; only the parameter type and the response type they
     * are read into differ.
     */
    @POST("public/engines/search.json")
    fun searchEpisodes(@Body params: EpisodeSearchParams): Single<EpisodeSearchResponse>

    @POST("public/engines/search.json")
    fun searchMovies(@Body params: MoviesSearchParams): Single<MovieSearchResponse>
}
