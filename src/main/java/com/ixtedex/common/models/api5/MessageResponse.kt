/*
 * A server answer that carries one optional message text.
 */
package com.ixtedex.common.models.api5

import com.google.gson.annotations.SerializedName

data class MessageResponse(@SerializedName("message") val message: String?)
