/*
 * Builds the Gson body for browsing comic series one page at a time.
 */
package com.ixtedex.common.models.swiftype

import com.ixtedex.common.models.swiftype.SwiftypeRecordType.COMICSERIES
import com.ixtedex.common.search.request.SwiftypeArgumentsHelper
import com.google.gson.annotations.SerializedName

private const val BROWSE_SORT_FIELD_TITLE = "title"
private const val BROWSE_PAGE_AMOUNT = 80

/**
 * The constructor is private and create passes only the engine key and page. Every other field
 * therefore keeps its default: comic series only, sorted ascending by title, restricted to
 * approved records, 80 results per page.
 */
class ComicBrowseRequestParams private constructor(
    @SerializedName(value = "engine_key") private val engineKey: String,
    @SerializedName(value = "page") private val page: Int,
    @SerializedName(value = "document_types") private val type: List<String> = SwiftypeArgumentsHelper.documentTypes(COMICSERIES),
    @SerializedName(value = "sort_direction") private val sortDirection: Map<String, String> = SwiftypeArgumentsHelper.sortAscending(COMICSERIES),
    @SerializedName(value = "sort_field") private val sortField: Map<String, String> = SwiftypeArgumentsHelper.sortFields(COMICSERIES to BROWSE_SORT_FIELD_TITLE),
    @SerializedName(value = "filters") private val filters: Map<String, Map<String, String>> = SwiftypeArgumentsHelper.onlyApproved(COMICSERIES),
    @SerializedName(value = "per_page") private val perPage: Int = BROWSE_PAGE_AMOUNT
) {

    companion object {
        @JvmStatic
        fun create(engineKey: String, page: Int): ComicBrowseRequestParams {
            // The page number is passed through as given, with no range check.
            return ComicBrowseRequestParams(engineKey, page)
        }
    }
}
