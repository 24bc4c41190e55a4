/*
 * Gson model that pairs a user GUID with a premium status string; both are nullable, and the
 * status is read through getPremiumStatus.
 */
package com.ixtedex.common.models.premium

import com.google.gson.annotations.SerializedName

data class PremiumProfile(@SerializedName("user_guid") val userGuid: String?,
                          @SerializedName("premium_status") private val premiumStatus: String? = null) {
    fun getPremiumStatus() = premiumStatus
}
