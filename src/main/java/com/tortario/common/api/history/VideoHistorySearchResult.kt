/*
 * The history entries that the API returns under its values key.
 */
package com.tortario.common.api.history

import com.google.gson.annotations.SerializedName

data class VideoHistorySearchResult(@SerializedName("values") val values: List<VideoHistory>)
