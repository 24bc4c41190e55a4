package com.ixtedex.common.search.request

import com.ixtedex.common.models.swiftype.SwiftypeRecordType

/**
 * Convenience functions for generating different types of Swiftype query arguments.
 */
object SwiftypeArgumentsHelper {
    private const val APPROVED = "approved"
    /**
     * Flags are the strings "True" and "False", not booleans, so they fit the String values of the
     * filter maps.
     */
    private const val TRUE = "True"
    private const val FALSE = "False"
    private const val ASCENDING = "asc"

    /**
     * Restrict results to approved documents.
     *
     * @param types The [SwiftypeRecordType]s to check approval.
     * @return A filter map based on the parameters provided.
     */
    fun onlyApproved(types: List<SwiftypeRecordType>): Map<String, Map<String, String>> {
        // Spreads the list into the vararg overload so both forms build the same result.
        return onlyApproved(*types.toTypedArray())
    }

    /**
     * Restrict results to approved documents.
     *
     * @param types The [SwiftypeRecordType]s to check approval.
     * @return A filter map based on the parameters provided.
     */
    fun onlyApproved(vararg types: SwiftypeRecordType): Map<String, Map<String, String>> {
        // Duplicate types collapse to one entry because each maps to the same filter, and no types
        // gives an empty map. Two types yield two keys, each holding {"approved": "True"}.
        return types.map({ Pair(it.swiftypeValue, mapOf(APPROVED to TRUE)) })
                .toMap()
    }

    /**
     * Restrict the types of documents returned.
     *
     * @param types The [SwiftypeRecordType]s to allow.
     * @return A list of document types based on the parameters provided.
     */
    fun documentTypes(types: List<SwiftypeRecordType>): List<String> {
        return documentTypes(*types.toTypedArray())
    }

    /**
     * Restrict the types of documents returned.
     *
     * @param types The [SwiftypeRecordType]s to allow.
     * @return A list of document types based on the parameters provided.
     */
    fun documentTypes(vararg types: SwiftypeRecordType): List<String> {
        // Unlike the map-based helpers, this keeps duplicates and input order.
        return types.map({ it.swiftypeValue })
    }

    /**
     * Add the ability to sort results in ascending order by a specified field.
     *
     * @return A sort field map based on the parameters provided.
     */
    fun sortAscending(types: List<SwiftypeRecordType>): Map<String, String> {
        return sortAscending(*types.toTypedArray())
    }

    /**
     * Add the ability to sort results in ascending order by a specified field.
     *
     * @return A sort field map based on the parameters provided.
     */
    fun sortAscending(vararg types: SwiftypeRecordType): Map<String, String> {
        return types.map { Pair(it.swiftypeValue, ASCENDING) }
                .toMap()
    }

    /**
     * Add sort directions to sort fields.
     *
     * @param sorting The record types paired with their sort directions.
     * @return A sort field map based on the parameters provided.
     */
    fun sortFields(sorting: List<Pair<SwiftypeRecordType, String>>): Map<String, String> {
        return sortFields(*sorting.toTypedArray())
    }

    /**
     * Add sort directions to sort fields.
     *
     * @param sorting The record types paired with their sort directions.
     * @return A sort field map based on the parameters provided.
     */
    fun sortFields(vararg sorting: Pair<SwiftypeRecordType, String>): Map<String, String> {
        // A type listed twice keeps only its last direction: (A, "asc"), (A, "desc") gives {A:
        // "desc"}. Entries keep the order in which types first appear.
        return sorting.map { Pair(it.first.swiftypeValue, it.second) }
                .toMap()
    }
}
