/*
 * Gson request body for browsing the series catalogue. The constructor defaults, built by
 * SwiftypeArgumentsHelper for the SERIES record type, fill in the document types, the ascending
 * title sort, the approved-only filter and 80 results per page.
 */
package com.ixtedex.common.models.swiftype

import com.google.gson.annotations.SerializedName
import com.ixtedex.common.models.swiftype.SwiftypeRecordType.SERIES
import com.ixtedex.common.search.request.SwiftypeArgumentsHelper

private const val BROWSE_PAGE_AMOUNT: Int = 80
private const val BROWSE_SORT_FIELD_TITLE = "title"

/**
 * Request for a page of the series catalogue, approved only, sorted by title.
 */
class TvMoviesBrowseRequestParams private constructor(
    @SerializedName(value = "engine_key") private val engineKey: String,
    @SerializedName(value = "page") private val page: Int,
    @SerializedName(value = "document_types") private val type: List<String> = SwiftypeArgumentsHelper.documentTypes(SERIES),
    @SerializedName(value = "sort_direction") private val sortDirection: Map<String, String> = SwiftypeArgumentsHelper.sortAscending(SERIES),
    @SerializedName(value = "sort_field") private val sortField: Map<String, String> = SwiftypeArgumentsHelper.sortFields(SERIES to BROWSE_SORT_FIELD_TITLE),
    @SerializedName(value = "filters") private val filters: Map<String, Map<String, String>> = SwiftypeArgumentsHelper.onlyApproved(SERIES),
    @SerializedName(value = "per_page") private val perPage: Int = BROWSE_PAGE_AMOUNT
) {

    companion object {
        /**
         * JvmStatic exposes create as a static method to Java callers. Because create passes only
         * the engine key and page, every other field keeps its default.
         */
        @JvmStatic
        fun create(engineKey: String, page: Int): TvMoviesBrowseRequestParams {
            return TvMoviesBrowseRequestParams(engineKey, page)
        }
    }
}
