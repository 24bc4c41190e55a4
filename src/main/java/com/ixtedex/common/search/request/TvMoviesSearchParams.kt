package com.ixtedex.common.search.request

import com.google.gson.annotations.SerializedName

private const val SEARCH_PAGE_AMOUNT = 20

private const val APPROVED = "approved"
private const val TRUE = "True"

private const val IS_EPISODIC = "is_episodic"
private const val FALSE = "False"

private const val SEARCH_KEY_SERIES = "series"
private const val DOC_TYPE_SERIES = "series"

/**
 * Swiftype query arguments to request all series or movies matching the term provided
 *
 * @param engineKey The Swiftype key for the engine to use
 * @param page The page of results to request
 * @param query The term to search for
 */
class TvMoviesSearchParams private constructor(@SerializedName("engine_key") private val engineKey: String,
                                               @SerializedName("page") private val page: Int,
                                               @SerializedName("q") private val query: String) {
    @SerializedName("per_page") private val perPage: Int = SEARCH_PAGE_AMOUNT
    @SerializedName("document_types") private val type = arrayOf(DOC_TYPE_SERIES)
    @SerializedName("filters") private var filters: Map<String, Map<String, String>>

    @Transient private val searchMap: MutableMap<String, String> = mutableMapOf()

    init {
        // Must run after searchMap is initialized, since initializers run in declaration order.
        filters = mapOf(SEARCH_KEY_SERIES to searchMap)
    }

    companion object {
        /**
         * Returns search parameters to retrieve an approved list of series that match the query parameters
         *
         * @return The Swiftype parameters for the series search
         */
        @JvmStatic
        fun createForSeries(engineKey: String, page: Int, query: String): TvMoviesSearchParams {
            val params = TvMoviesSearchParams(engineKey, page, query)
            // Serializes filters as {"series": {"approved": "True", "is_episodic": "True"}}.
            params.searchMap.put(APPROVED, TRUE)
            params.searchMap.put(IS_EPISODIC, TRUE)

            return params
        }

        /**
         * Returns search parameters to retrieve an approved list of non-episodic content that match the query parameters
         *
         * @return The Swiftype parameters for the movie search
         */
        @JvmStatic
        fun createForMovies(engineKey: String, page: Int, query: String): TvMoviesSearchParams {
            val params = TvMoviesSearchParams(engineKey, page, query)
            params.searchMap.put(APPROVED, TRUE)
            // Movies use the same series document type and filter key. Only is_episodic "False"
            // separates them from series.
            params.searchMap.put(IS_EPISODIC, FALSE)

            return params
        }
    }
}
