/*
 * Gson model of one page of collections, exposed both through the ArrayResponse paging methods and
 * through Kotlin properties.
 */
package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName
import com.ixtedex.common.models.api5.ArrayResponse

data class CollectionResponse(
        @SerializedName("values") private val collections: List<CollectionData>,
        @SerializedName("page") private val page: Int,
        @SerializedName("num_pages") private val numPages: Int,
        @SerializedName("page_size") private val pageSize: Int) : ArrayResponse {

    /**
     * Returns the same list as items.
     */
    fun collections() = collections

    val items: List<CollectionData>
        get() = collections

    /**
     * True while page is below numPages; for example, page 2 of 5 gives true.
     */
    val hasMore: Boolean
        get() = page < numPages

    override fun page() = page

    override fun numPages() = numPages

    override fun pageSize() = pageSize
}
