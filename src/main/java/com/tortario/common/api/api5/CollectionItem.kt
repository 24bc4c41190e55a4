/*
 * Wraps a collection as one entry of a mixed collection.
 */
package com.tortario.common.api.api5

data class CollectionItem(val collection: CollectionData) : JsonParcelable(), MixedCollectionItem {
    companion object {
        @JvmField
        val CREATOR = creator<CollectionItem>()
    }
}
