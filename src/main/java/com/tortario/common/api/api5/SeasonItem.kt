/*
 * Wraps a Season as a mixed-collection item, parcelled as JSON.
 */
package com.tortario.common.api.api5

data class SeasonItem(val season: Season) : JsonParcelable(), MixedCollectionItem {
    companion object {
        @JvmField
        val CREATOR = creator<SeasonItem>()
    }
}
