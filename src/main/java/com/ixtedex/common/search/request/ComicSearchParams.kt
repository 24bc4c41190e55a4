/*
 * Builds the Gson-serialized body of a paged search request, picking which document types are
 * searched and which per-type filters go with them. The private constructor leaves the two
 * factories as the only way to build one. The comics factory searches series, books and
 * collections, with optional plan filters on books. The storylines factory searches collections
 * only. Both send the same browse-type filter on collections.
 */
package com.ixtedex.common.search.request

import com.google.gson.annotations.SerializedName

class ComicSearchParams private constructor(
        @SerializedName("engine_key") private val engineKey: String,
        @SerializedName("page") private val page: Int,
        @SerializedName("q") private val query: String,
        @SerializedName("filters") private val filter: Filter? = null,
        @SerializedName("document_types") private val type: Array<String>) {

    /**
     * Not a constructor parameter, so every instance serializes a page size of 20.
     */
    @SerializedName("per_page")
    private val perPage = SEARCH_PAGE_AMOUNT

    /**
     * Gson skips null fields by default, so a null map drops that document type's key from
     * "filters".
     */
    private data class Filter(@SerializedName("book") val bookFilters: Map<String, Any?>? = null,
                              @SerializedName("comicseries") val seriesFilters: Map<String, Any?>? = null,
                              @SerializedName("collection") val collectionsFilters: Map<String, Any?>? = null)

    companion object {
        private const val SEARCH_BROWSE_TYPE = "search-browse-type"
        private const val TOP_STORY_ARCS = "top-story-arcs"

        private const val SEARCH_PAGE_AMOUNT = 20
        private const val SEARCH_KEY_COMIC_BOOKS = "book"
        private const val SEARCH_KEY_COMIC_SERIES = "comicseries"
        private const val SEARCH_KEY_COLLECTION = "collection"
        private const val AVAILABLE_PLANS = "available_plans"
        private const val INCLUDED_WITH_PREMIUM = "included_with_premium"

        @JvmStatic
        fun createForComics(engineKey: String, page: Int, query: String, plan: String? = null, includedWithPremium: Boolean? = null): ComicSearchParams {

            val collectionsFilters = hashMapOf<String, Any>(SEARCH_BROWSE_TYPE to TOP_STORY_ARCS)
            // Always non-null, so with both options null an empty book filter object is still
            // sent.
            val plans = hashMapOf<String, Any>()
            if (plan != null) {
                plans[AVAILABLE_PLANS] = plan
            }

            if (includedWithPremium != null) {
                // The flag is sent as a number, so true serializes as 1 rather than a JSON
                // boolean.
                plans[INCLUDED_WITH_PREMIUM] = if (includedWithPremium) 1 else 0
            }

            val filter = Filter(
                    collectionsFilters = collectionsFilters,
                    bookFilters = plans
            )
            return ComicSearchParams(
                    engineKey = engineKey,
                    page = page,
                    query = query,
                    filter = filter,
                    type = arrayOf(SEARCH_KEY_COMIC_SERIES, SEARCH_KEY_COMIC_BOOKS, SEARCH_KEY_COLLECTION))
        }

        @JvmStatic
        fun createForStorylines(engineKey: String, page: Int, query: String): ComicSearchParams {

            // Book and series filters stay null here, so only the collection filter is serialized.
            val filters = Filter(collectionsFilters = hashMapOf(SEARCH_BROWSE_TYPE to TOP_STORY_ARCS))

            return ComicSearchParams(
                    engineKey = engineKey,
                    page = page,
                    query = query,
                    filter = filters,
                    type = arrayOf(SEARCH_KEY_COLLECTION))
        }
    }
}
