/*
 * Wraps a databag as one parcelable entry of a mixed collection.
 */
package com.tortario.common.api.api5

import com.tortario.common.api.databag.Databag

data class DatabagItem(val databag: Databag) : JsonParcelable(), MixedCollectionItem {
    companion object {
        @JvmField
        val CREATOR = creator<DatabagItem>()
    }
}
