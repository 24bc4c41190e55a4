/*
 * Converts the duration text of episodes and series into Joda durations by parsing it with the
 * shared period formatter and converting the resulting period to a standard duration.
 */
package com.ixtedex.common.models.api5

import com.ixtedex.common.extensions.FormatHolder
import com.tortario.common.api.api5.Episode
import com.tortario.common.api.api5.Series
import org.joda.time.Duration

/**
 * Unlike getDuration, this has no fallback, so unparseable text propagates the formatter's
 * IllegalArgumentException to the caller.
 */
fun Episode.getDurationMs(): Long {
    return FormatHolder.FORMAT.parsePeriod(this.duration).toStandardDuration().millis
}

fun Episode.getDuration(): Duration {
    return try {
        FormatHolder.FORMAT.parsePeriod(this.duration)
            .toStandardDuration()
    } catch (exc: IllegalArgumentException) {
        // Unparseable durations fall back to zero
        Duration.ZERO
    }
}

/**
 * Same parse as the episode version, returning zero when the text cannot be parsed.
 */
fun Series.getDuration(): Duration {
    return try {
        FormatHolder.FORMAT.parsePeriod(this.duration).toStandardDuration()
    } catch (exc: IllegalArgumentException) {
        Duration.ZERO
    }
}
