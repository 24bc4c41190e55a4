/*
 * Wraps a clip as one entry of a mixed collection.
 */
package com.tortario.common.api.api5

data class ClipItem(val clip: Clip) : JsonParcelable(), MixedCollectionItem {
    companion object {
        @JvmField
        val CREATOR = creator<ClipItem>()
    }
}
