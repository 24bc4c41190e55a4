/*
 * The catalog answer, with each value kept as raw JSON.
 */
package com.tortario.common.api.est.catalog

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class EstCatalogResponse(@SerializedName("values") val values: List<JsonObject>)
