/*
 * Gson model of the claims. premium and isPremium come from separate JSON keys, and
 * PremiumInformation counts either one as premium. Every parameter has a default, so Kotlin adds a
 * no-argument constructor, and a key missing from the JSON keeps its default.
 */
package com.ixtedex.common.models.premium

import com.google.gson.annotations.SerializedName

/**
 * The user's premium claims as the claims endpoint reports them, with the upgrade thresholds.
 */
data class PremiumResource(
        @SerializedName("premium") val premium: String? = null,
        @SerializedName("is_premium") val isPremium: Boolean = false,
        @SerializedName("has_downloads") val hasDownloads: Boolean = false,
        @SerializedName("user_type") val userType: String? = null,
        @SerializedName("is_server_requesting_premium_purchases") val isServerRequestingPremiumPurchases: Boolean = false,
        @SerializedName("app_force_upgrade_version") val appForceUpgradeVersion: Int? = null,
        @SerializedName("app_nag_upgrade_version") val appNagUpgradeVersion: Int? = null,
        @SerializedName("nag_cooldown_time_in_days") val nagCooldownTimeInDays: Int? = null,
        @SerializedName("dsr_request_do_not_sell") val dsrRequestDoNotSell: Int? = null,
        @SerializedName("user_request_do_not_sell") val userRequestDoNotSell: Int? = null) {

    companion object {
        /**
         * The premium value that PremiumInformation.isPremium compares against.
         */
        const val PREMIUM = "premium"
    }
}
