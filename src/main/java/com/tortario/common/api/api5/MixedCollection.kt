package com.tortario.common.api.api5

/**
 * One page of a collection whose items have mixed types (see MixedCollectionTypeAdapter).
 */
data class MixedCollection(val items: List<MixedCollectionItem>, val numPages: Int, val page: Int, val pageSize: Int) {
    val hasMore: Boolean
        get() = page < numPages
}
