/*
 * The request body that lists the asset SKUs to look up.
 */
package com.tortario.common.api.est.catalog

import com.google.gson.annotations.SerializedName

data class EstCatalogRequest(@SerializedName("asset_skus") val assetSkus: List<String>)
