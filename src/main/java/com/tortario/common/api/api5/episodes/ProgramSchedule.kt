package com.tortario.common.api.api5.episodes

import com.google.gson.annotations.SerializedName

/**
 * An availability window of content: its access tags and ISO 8601 start and end times.
 */
data class ProgramSchedule(
        @SerializedName("tags") val tags: List<String>?,
        @SerializedName("start_time") val startTime: String?,
        @SerializedName("end_time") val endTime: String?)
