/*
 * Extends BaseResponse with a page count for paged array responses.
 */
package com.ixtedex.common.models.api4

import com.google.gson.annotations.SerializedName

interface ArrayResponse : BaseResponse {
    @SerializedName("num_pages")
    fun numPages(): Int
}
