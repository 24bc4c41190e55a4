package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

/**
 * A collection used as a key-value settings holder.
 */
data class MetadataCollection(@SerializedName("data") val data: Map<String, String>)
