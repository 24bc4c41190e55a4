/*
 * Describes a paged list response by its current page number, total page count and page size.
 */
package com.ixtedex.common.models.api5

import com.google.gson.annotations.SerializedName

interface ArrayResponse {
    @SerializedName("page")
    fun page(): Int

    @SerializedName("num_pages")
    fun numPages(): Int

    @SerializedName("page_size")
    fun pageSize(): Int

}
