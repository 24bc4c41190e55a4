package com.ixtedex.video.controls

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.ixtedex.video.util.TimeUtils

/**
 * The seek bar of the player controls. It keeps the position, in milliseconds, that the thumb
 * stands for while the user scrubs, and reads it out as its description.
 */
class TimestampSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs) {

    private var timestamp: Long = 0

    fun getTimestamp(): Long = timestamp

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
        contentDescription = TimeUtils.formatTime(timestamp)
    }
}
