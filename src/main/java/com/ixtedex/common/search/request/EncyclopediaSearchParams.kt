/*
 * Holds the body of an encyclopedia search, with Gson field names. The constructor is private, so
 * instances come only from create. Every request asks for 100 results per page and only the one
 * document type.
 */
package com.ixtedex.common.search.request

import com.google.gson.annotations.SerializedName

private const val SEARCH_KEY_ENCYCLOPEDIA = "encyclopedia"
private const val SEARCH_PAGE_AMOUNT = 100

class EncyclopediaSearchParams private constructor(
        @SerializedName("engine_key") private val engineKey: String,
        @SerializedName("page") private val page: Int,
        @SerializedName("q") private val query: String?) {

    @SerializedName("per_page")
    private val perPage = SEARCH_PAGE_AMOUNT

    @SerializedName("document_types")
    private val type: Array<String> = arrayOf(SEARCH_KEY_ENCYCLOPEDIA)

    companion object {
        // The argument order differs from the constructor: query comes before page here.
        fun create(engineKey: String, query: String?, page: Int): EncyclopediaSearchParams =
            EncyclopediaSearchParams(engineKey, page, query)
    }
}
