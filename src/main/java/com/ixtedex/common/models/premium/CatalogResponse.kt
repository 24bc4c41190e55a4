package com.ixtedex.common.models.premium

import com.google.gson.annotations.SerializedName
import io.reactivex.functions.Function

data class CatalogResponse(
        @SerializedName("plans") val plans: List<Plan> = emptyList(),
        @SerializedName("error") val isError: Boolean = false) {

    /**
     * The store SKUs of every product of every plan.
     */
    fun getProductSkus(): List<String> = plans.flatMap { plan -> plan.products.map { it.merchantPlanId } }

    companion object {
        /**
         * Stands in for a catalog that could not be loaded: no plans.
         */
        @JvmStatic
        fun errorResponse() = CatalogResponse(emptyList(), true)

        /**
         * Orders the plans by their "order" value.
         */
        @JvmField
        val sortPlans: Function<CatalogResponse, CatalogResponse> = Function { it.copy(plans = it.plans.sortedBy { plan -> plan.order }) }
    }
}
