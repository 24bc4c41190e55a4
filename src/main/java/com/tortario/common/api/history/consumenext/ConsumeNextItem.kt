/*
 * The next item, as a type name and raw, undecoded JSON.
 */
package com.tortario.common.api.history.consumenext

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class ConsumeNextItem(@SerializedName("item_type") val itemType: String, @SerializedName("item") val item: JsonObject?)
