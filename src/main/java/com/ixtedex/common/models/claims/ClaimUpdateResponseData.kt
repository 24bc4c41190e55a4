/*
 * One claim's name and numeric value after an update, both nullable.
 */
package com.ixtedex.common.models.claims

import com.google.gson.annotations.SerializedName

data class ClaimUpdateResponseData(
        @SerializedName("claim_name") val claimName: String?,
        @SerializedName("claim_value") val claimValue: Int?)
