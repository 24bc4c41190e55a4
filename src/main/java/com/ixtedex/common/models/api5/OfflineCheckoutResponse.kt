/*
 * A download's uuid and its url, both optional, as the server returns them.
 */
package com.ixtedex.common.models.api5

import com.google.gson.annotations.SerializedName

data class OfflineCheckoutResponse(
        @SerializedName("download_uuid") val downloadUuid: String?,
        @SerializedName("url") val url: String?)
