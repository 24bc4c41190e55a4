/*
 * Holds a labelled time span within an episode, read from JSON through Gson and passed between
 * Android components as a Parcelable. Helpers classify intro and recap labels, order spans by end
 * time and test whether two spans touch.
 */
package com.tortario.common.api.api5

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EpisodeTimestamp(
    @SerializedName("label") val label: String,
    @SerializedName("start_float") val startInSeconds: Float,
    @SerializedName("end_float") val endInSeconds: Float
) : Parcelable {
    class EpisodeTimestampCreator : Parcelable.Creator<EpisodeTimestamp> {
        /**
         * Reads fields in the same order writeToParcel writes them: label, then start, then end.
         */
        override fun createFromParcel(source: Parcel) = EpisodeTimestamp(
            source.readString()!!, source.readFloat(), source.readFloat()
        )

        override fun newArray(size: Int) = arrayOfNulls<EpisodeTimestamp>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(label)
        writeFloat(startInSeconds)
        writeFloat(endInSeconds)
    }

    override fun describeContents() = 0

    fun isIntro(): Boolean = label == "intro"

    fun isRecap(): Boolean = label == "recap"

    /**
     * Truncates to whole seconds before subtracting, so ends of 10.9 and 10.2 compare as equal (10
     * - 10 = 0).
     */
    operator fun compareTo(other: EpisodeTimestamp): Int = endInSeconds.toInt() - other.endInSeconds.toInt()

    /**
     * Uses exact float equality, so spans only count as contiguous when the end and start values
     * match exactly.
     */
    fun isContiguousWith(other: EpisodeTimestamp) = endInSeconds == other.startInSeconds

    companion object {

        @JvmField
        val CREATOR = EpisodeTimestampCreator()
        /**
         * Spans from -Int.MAX_VALUE to Int.MAX_VALUE, so it covers any real timestamp.
         */
        val EMPTY_INTRO_TIMESTAMP = EpisodeTimestamp("intro", -Int.MAX_VALUE.toFloat(), Int.MAX_VALUE.toFloat())
        val EMPTY_RECAP_TIMESTAMP = EpisodeTimestamp("recap", -Int.MAX_VALUE.toFloat(), Int.MAX_VALUE.toFloat())
        val VALID_LABELS = arrayListOf("intro", "recap")
    }
}
