/*
 * Runs episode and movie searches through SwiftypeApi and returns each result as an RxJava 2
 * Single. Both methods build their request parameters from the configured engine key, the page and
 * the query. They add the user's selected language only when localized search is enabled in
 * AppConfig.
 */
package com.ixtedex.common.search

import com.ixtedex.common.api.SwiftypeApi
import com.ixtedex.common.application.AppConfig
import com.ixtedex.common.rx2.toV2Single
import com.ixtedex.common.search.request.EpisodeSearchParams
import com.ixtedex.common.search.request.MoviesSearchParams
import com.ixtedex.common.search.response.EpisodeSearchResponse
import com.ixtedex.common.search.response.MovieSearchResponse
import com.tortario.common.locale.AppLanguageHelper
import io.reactivex.Single

class SwiftypeHelper(
        private val swiftypeApi: SwiftypeApi,
        private val appConfig: AppConfig,
        private val languageHelper: AppLanguageHelper) {

    fun searchEpisodes(query: String, page: Int): Single<EpisodeSearchResponse> {
        val params: EpisodeSearchParams

        // The flag and the language are read on every call, so a change applies from the next
        // search on.
        if (appConfig.isLocalizedSearchEnabled) {
            val locale = languageHelper.getSelectedLanguage()
            params = EpisodeSearchParams.createForEpisodes(appConfig.swiftypeEngineKey, page,
                    query, locale)

        } else {
            params = EpisodeSearchParams.createForEpisodes(appConfig.swiftypeEngineKey, page, query)
        }

        // toV2Single adapts the API result into the io.reactivex Single that callers subscribe to.
        return swiftypeApi.searchEpisodes(params).toV2Single()
    }

    fun searchMovies(query: String, page: Int): Single<MovieSearchResponse> {

        val params: MoviesSearchParams

        // Uses the same flag-driven choice as searchEpisodes, applied to movie parameters.
        if (appConfig.isLocalizedSearchEnabled) {
            val locale = languageHelper.getSelectedLanguage()
            params = MoviesSearchParams.createForMovies(appConfig.swiftypeEngineKey, page, query,
                    locale)

        } else {
            params = MoviesSearchParams.createForMovies(appConfig.swiftypeEngineKey, page, query)
        }

        return swiftypeApi.searchMovies(params).toV2Single()
    }
}
