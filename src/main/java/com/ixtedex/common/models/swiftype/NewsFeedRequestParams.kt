/*
 * Gson request body for a paged news search. Besides the engine key, page and optional query,
 * every instance also sends 20 results per page, only the article document type, and a descending
 * sort on publish_date.
 */
package com.ixtedex.common.models.swiftype

import com.google.gson.annotations.SerializedName

class NewsFeedRequestParams private constructor(
    @SerializedName("engine_key") private val engineKey: String,
    @SerializedName("page") private val page: Int,
    @SerializedName("q") private val query: String?
) {
    companion object {
        private const val SEARCH_PAGE_AMOUNT: Int = 20
        private const val ARTICLE = "article"
        private const val PUBLISH_DATE = "publish_date"
        private const val DESC = "desc"

        /**
         * When query is null it is left out of the JSON, because Gson skips null fields by
         * default.
         */
        fun create(engineKey: String, page: Int, query: String? = null) = NewsFeedRequestParams(engineKey, page, query)
    }

    @SerializedName("per_page") private val perPage: Int = SEARCH_PAGE_AMOUNT
    @SerializedName("document_types") private val type: Array<String> = arrayOf(ARTICLE)
    @SerializedName("sort_field") private val sortFieldMap = mapOf(ARTICLE to PUBLISH_DATE)
    @SerializedName("sort_direction") private val sortDirectionMap = mapOf(ARTICLE to DESC)
}
