package com.ixtedex.common.models.premium

import com.google.gson.annotations.SerializedName

data class PremiumInformation(
        @SerializedName("premium_resource") val premiumResource: PremiumResource,
        @SerializedName("premium_profile") val premiumProfile: PremiumProfile? = null) {

    /**
     * Premium either by the server's flag or by the "premium" level (a temporary premium copy sets
     * either of them).
     */
    val isPremium: Boolean
        get() = premiumResource.isPremium || PremiumResource.PREMIUM == premiumResource.premium

    companion object {
        @JvmStatic
        fun newInstance(premiumResource: PremiumResource) = PremiumInformation(premiumResource)
    }
}
