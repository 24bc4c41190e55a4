/*
 * Gson model of one subscription; every field is optional and has a default.
 */
package com.ixtedex.common.models.premium

import com.google.gson.annotations.SerializedName

data class PremiumSubscription(
        @SerializedName("guid") val guid: String? = null,
        @SerializedName("premium_level") val premiumLevel: String? = null,
        @SerializedName("merchant_type") val merchantType: String? = null,
        @SerializedName("premium_status_active") val premiumStatusActive: Boolean = false,
        @get:JvmName("premiumNextPayDate") @SerializedName("premium_next_pay_date") val premiumNextPayDate: String? = null,
        @SerializedName("product_price") val productPrice: String? = null,
        @SerializedName("product") val product: Product? = null,
        @SerializedName("last_pay_date") private val lastPayDate: String? = null) {

    fun getPremiumLastPayDateString() = lastPayDate
}
