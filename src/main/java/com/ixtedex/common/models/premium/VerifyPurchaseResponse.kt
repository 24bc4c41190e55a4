/*
 * Gson model of a purchase verification reply: its type and message.
 */
package com.ixtedex.common.models.premium

import com.google.gson.annotations.SerializedName

data class VerifyPurchaseResponse(@SerializedName("type") val type: String?, @SerializedName("message") val message: String?)
