/*
 * One subtitle track: its language and file url, both optional.
 */
package com.ixtedex.common.models.api5

import com.google.gson.annotations.SerializedName

data class Subtitle(
        @SerializedName("language") val language: String?,
        @SerializedName("url") val url: String?)
