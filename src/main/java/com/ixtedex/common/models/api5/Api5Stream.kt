package com.ixtedex.common.models.api5

import com.google.gson.annotations.SerializedName

/**
 * A playable manifest (or thumbnail archive) address.
 */
data class Api5Stream(@SerializedName("url") val url: String)
