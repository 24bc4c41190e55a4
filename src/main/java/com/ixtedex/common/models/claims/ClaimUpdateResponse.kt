/*
 * Wraps the payload Gson reads from the "data" field.
 */
package com.ixtedex.common.models.claims

import com.google.gson.annotations.SerializedName

class ClaimUpdateResponse(
    @SerializedName("data") val data: ClaimUpdateResponseData
) {
}
