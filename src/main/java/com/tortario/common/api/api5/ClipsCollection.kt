/*
 * Gson model of a list of clips, read from values.
 */
package com.tortario.common.api.api5

import com.google.gson.annotations.SerializedName

data class ClipsCollection(@SerializedName("values") val clips: List<Clip>)
