/*
 * Wraps a Series as a mixed-collection item, parcelled as JSON.
 */
package com.tortario.common.api.api5

data class SeriesItem(val series: Series) : JsonParcelable(), MixedCollectionItem {
    companion object {
        @JvmField
        val CREATOR = creator<SeriesItem>()
    }
}
