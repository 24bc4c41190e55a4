/*
 * A series as the older API sends it: id, title and an optional slider.
 */
package com.ixtedex.common.models.api4

import com.google.gson.annotations.SerializedName

data class LegacySeries(@SerializedName("id") val id: Int, @SerializedName("title") val title: String?,
                        @SerializedName("slider") val slider: String? = null)
