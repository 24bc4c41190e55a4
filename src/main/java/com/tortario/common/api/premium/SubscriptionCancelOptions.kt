/*
 * The cancellation options, each a string, under the options key.
 */
package com.tortario.common.api.premium

import com.google.gson.annotations.SerializedName

data class SubscriptionCancelOptions(@SerializedName("options") val options: List<String>)
