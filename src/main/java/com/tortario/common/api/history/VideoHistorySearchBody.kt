/*
 * The request body that names the series whose history is wanted.
 */
package com.tortario.common.api.history

import com.google.gson.annotations.SerializedName

data class VideoHistorySearchBody(@SerializedName("series_ids") val seriesIds: List<Int>)
