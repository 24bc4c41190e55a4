/*
 * Wraps an Episode as a mixed-collection item, parcelled as JSON.
 */
package com.tortario.common.api.api5

data class EpisodeItem(val episode: Episode) : JsonParcelable(), MixedCollectionItem {
    companion object {
        @JvmField
        val CREATOR = creator<EpisodeItem>()
    }
}
