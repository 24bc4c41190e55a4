/*
 * Builds the Gson body for an autocomplete search request: engine key, query text, page size, and
 * document types and filters derived from the requested record types.
 */
package com.ixtedex.common.models.swiftype

import com.ixtedex.common.search.request.SwiftypeArgumentsHelper
import com.google.gson.annotations.SerializedName

class AutocompleteParams private constructor(
    @SerializedName(value = "engine_key") private val engineKey: String,
    @SerializedName(value = "q") private val query: String,
    @Transient val types: List<SwiftypeRecordType>,
    @SerializedName(value = "per_page") private val resultsPerPage: Int = 20
) {

    /**
     * Property initializers run after the constructor parameters are assigned, so types is already
     * set when these are computed.
     */
    @SerializedName(value = "document_types")
    private val documentTypes: List<String> = SwiftypeArgumentsHelper.documentTypes(types)

    @SerializedName(value = "filters")
    private val filters: Map<String, Map<String, String>> = SwiftypeArgumentsHelper.onlyApproved(types)

    companion object {

        @JvmStatic
        fun create(engineKey: String, query: String, types: List<SwiftypeRecordType>): AutocompleteParams {
            return AutocompleteParams(engineKey, query, types)
        }
    }

}
