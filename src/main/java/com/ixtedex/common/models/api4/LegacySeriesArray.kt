/*
 * Holds one page of LegacySeries decoded by Gson, with type, message and page count exposed
 * through ArrayResponse.
 */
package com.ixtedex.common.models.api4

import com.google.gson.annotations.SerializedName
import rx.functions.Func2

data class LegacySeriesArray(
        @SerializedName("value")
        val series: List<LegacySeries>,
        @SerializedName("type")
        private val type: String,
        @SerializedName("message")
        private val message: String,
        @SerializedName("num_pages")
        private val numPages: Int): ArrayResponse {

    override fun numPages(): Int = numPages

    override fun type(): String? = type

    override fun message(): String? = message

    companion object {

        /**
         * Picks the item at the given index, and an index outside series throws
         * IndexOutOfBoundsException.
         */
        val extractItem: Func2<LegacySeriesArray, Int, LegacySeries> =
                Func2 { seriesArray, index -> seriesArray.series[index] }

        /**
         * Builds an array with no series and empty type and message, where a null numPages becomes
         * 1.
         */
        @JvmStatic
        fun createEmptyLegacySeriesArray(numPages: Int? = null) =
                LegacySeriesArray(emptyList(), "", "", numPages ?: 1)
    }
}
