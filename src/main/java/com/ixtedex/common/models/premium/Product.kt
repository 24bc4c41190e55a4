package com.ixtedex.common.models.premium

import com.google.gson.annotations.SerializedName
import com.ixtedex.common.models.premium.descriptors.ProductDescriptors
import com.tortario.common.api.api5.JsonParcelable

/**
 * A purchasable product of a plan; merchantPlanId is its store SKU. It travels in intents (and in
 * the age gate's analytics holder) as its JSON.
 */
data class Product(
        @SerializedName("merchant_plan_id") val merchantPlanId: String,
        @SerializedName("id") private val id: String? = null,
        @SerializedName("market_type") val marketType: String? = null,
        @SerializedName("price") val price: String? = null,
        @SerializedName("currency_symbol") val currencySymbol: String? = null,
        @SerializedName("is_recurring") val isRecurring: Boolean = true,
        @SerializedName("is_annual") val isAnnual: Boolean = false,
        @SerializedName("free_trial_days") val freeTrialDays: String? = null,
        @SerializedName("order") val order: Int = 0,
        @SerializedName("descriptors") val descriptors: ProductDescriptors = ProductDescriptors()) : JsonParcelable() {
    fun getId() = id

    companion object {
        @JvmField
        val CREATOR = creator<Product>()
    }
}
