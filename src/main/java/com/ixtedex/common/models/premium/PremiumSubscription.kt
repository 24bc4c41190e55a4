package com.ixtedex.common.models.premium

import com.google.gson.annotations.SerializedName

data class PremiumSubscription(
        @SerializedName("guid") val guid: String? = null,
        @SerializedName("premium_level") val premiumLevel: String? = null,
        @SerializedName("merchant_type") val merchantType: String? = null,
        @SerializedName("premium_status_active") val premiumStatusActive: Boolean = false,
        @SerializedName("product") val product: Product,
        @SerializedName("last_pay_date") private val lastPayDate: String? = null) {

    fun getPremiumLastPayDateString() = lastPayDate
}
