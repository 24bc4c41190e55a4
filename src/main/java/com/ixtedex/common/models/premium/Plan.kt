/*
 * A catalog plan parsed from JSON, with defaults for absent fields, plus helpers that find its
 * annual product and order its products.
 */
package com.ixtedex.common.models.premium

import com.google.gson.annotations.SerializedName
import com.ixtedex.common.models.premium.descriptors.PlanDescriptor
import com.ixtedex.common.optional.Optional
import io.reactivex.functions.Function

data class Plan(
        @SerializedName("name") val name: String? = null,
        @SerializedName("order") val order: Int = 0,
        @SerializedName("products") val products: List<Product> = emptyList(),
        @SerializedName("descriptors") val descriptors: PlanDescriptor? = null) {

    /**
     * The first product flagged annual, or an empty Optional when there is none; it is worked out
     * again on each read.
     */
    val annualSubscription: Optional<Product>
        get() = Optional.fromNullable(products.firstOrNull { it.isAnnual })

    /**
     * sortedBy is stable, so products with equal order values, including the default 0, keep the
     * order they arrived in; the catalog and plans are copied, not changed.
     */
    companion object {
        /**
         * Orders the products of every plan by their "order" value.
         */
        @JvmStatic
        fun sortProducts(): Function<CatalogResponse, CatalogResponse> = Function { catalog ->
            catalog.copy(plans = catalog.plans.map { plan -> plan.copy(products = plan.products.sortedBy { it.order }) })
        }
    }
}
