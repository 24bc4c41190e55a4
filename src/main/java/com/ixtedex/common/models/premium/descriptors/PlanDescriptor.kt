/*
 * Gson model of a plan's headline and annual discount, both kept as nullable strings.
 */
package com.ixtedex.common.models.premium.descriptors

import com.google.gson.annotations.SerializedName

data class PlanDescriptor(
        @SerializedName("headline") val headline: String? = null,
        @SerializedName("annual_discount_percentage") val annualDiscountPercentage: String? = null)
