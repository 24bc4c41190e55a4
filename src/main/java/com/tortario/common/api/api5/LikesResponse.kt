/*
 * Whether the item is liked, and how many likes it has.
 */
package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

data class LikesResponse(@SerializedName("liked") val liked: Boolean, @SerializedName("count") val count: Int)
