/*
 * Keeps each board item as raw JSON for the caller to read.
 */
package com.tortario.common.api.api5

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class CommunityBoardItemsResponse(@SerializedName("values") val values: List<JsonObject>)
