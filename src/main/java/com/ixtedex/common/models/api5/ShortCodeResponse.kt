/*
 * The short code the server hands back, read from "short_code".
 */
package com.ixtedex.common.models.api5

import com.google.gson.annotations.SerializedName

data class ShortCodeResponse(@SerializedName("short_code") val shortCode: String)
