/*
 * Builds request-parameter objects for the search backend and fills in the engine key from
 * appConfig.swiftypeKey, so callers pass only the query, page and filters. Each instance method
 * hands straight off to a factory on the target params type, and the key is read again on every
 * call. The companion's autocomplete builder is the exception: it takes the engine key from the
 * caller, so it needs no instance.
 */
package com.ixtedex.common.search.request

import com.ixtedex.common.application.AppConfig
import com.ixtedex.common.models.swiftype.AutocompleteParams
import com.ixtedex.common.models.swiftype.ComicBrowseRequestParams
import com.ixtedex.common.models.swiftype.SwiftypeRecordType
import com.ixtedex.common.models.swiftype.TvMoviesBrowseRequestParams

class SearchRequestCreator(private val appConfig: AppConfig) {

    companion object {
        fun createAutocompleteParams(engineKey: String, query: String, types: List<SwiftypeRecordType>): AutocompleteParams {
            return AutocompleteParams.create(engineKey, query, types)
        }
    }

    /**
     * The query is an Int here, not text, and is passed unchanged to createForActor.
     */
    fun createActorSearchRequest(query: Int, page: Int): ActorSearchParams {
        return ActorSearchParams.createForActor(appConfig.swiftypeKey, page, query)
    }

    fun createSeriesSearchRequest(query: String, page: Int): SeriesSearchParams {
        return SeriesSearchParams.createForSeries(appConfig.swiftypeKey, page, query)
    }

    /**
     * Takes a list of numeric ids instead of a text query.
     */
    fun createSeriesByIdSearchParams(query: List<Int>, page: Int): SeriesByIdSearchParams {
        return SeriesByIdSearchParams.createForSeriesById(appConfig.swiftypeKey, page, query)
    }

    fun createMoviesSearchParams(query: String, page: Int): MoviesSearchParams {
        return MoviesSearchParams.createForMovies(appConfig.swiftypeKey, page, query)
    }

    /**
     * This overload forwards a language to the factory; the two-argument form leaves it out.
     */
    fun createMoviesSearchParams(query: String, page: Int, language: String): MoviesSearchParams {
        return MoviesSearchParams.createForMovies(appConfig.swiftypeKey, page, query, language)
    }

    fun createEpisodeSearchParams(query: String, page: Int): EpisodeSearchParams {
        return EpisodeSearchParams.createForEpisodes(appConfig.swiftypeKey, page, query)
    }

    /**
     * The language handling is the same as for the movie overloads above.
     */
    fun createEpisodeSearchParams(query: String, page: Int, language: String): EpisodeSearchParams {
        return EpisodeSearchParams.createForEpisodes(appConfig.swiftypeKey, page, query, language)
    }

    /**
     * plan and includedWithPremium default to null, so callers that omit them pass null through to
     * createForComics.
     */
    fun createComicSearchParams(query: String, page: Int, plan: String? = null, includedWithPremium: Boolean? = null): ComicSearchParams {
        return ComicSearchParams.createForComics(appConfig.swiftypeKey, page, query, plan, includedWithPremium)
    }

    /**
     * Returns the same ComicSearchParams type as comic search, but built by the storyline factory.
     */
    fun createComicStorylineSearchParams(query: String, page: Int): ComicSearchParams {
        return ComicSearchParams.createForStorylines(appConfig.swiftypeKey, page, query)
    }

    fun createDcTvSeriesSearchParams(query: String, page: Int): TvMoviesSearchParams {
        return TvMoviesSearchParams.createForSeries(appConfig.swiftypeKey, page, query)
    }

    /**
     * It shares TvMoviesSearchParams with the series builder above and differs only in the factory
     * used.
     */
    fun createDcMoviesSearchParams(query: String, page: Int): TvMoviesSearchParams {
        return TvMoviesSearchParams.createForMovies(appConfig.swiftypeKey, page, query)
    }

    /**
     * Browse requests take only a page number and no query.
     */
    fun createComicBrowseRequestParams(pageNum: Int): ComicBrowseRequestParams {
        return ComicBrowseRequestParams.create(appConfig.swiftypeKey, pageNum)
    }

    fun createTvMovieBrowseRequestParams(pageNum: Int): TvMoviesBrowseRequestParams {
        return TvMoviesBrowseRequestParams.create(appConfig.swiftypeKey, pageNum)
    }
}
