package com.tortario.common.util

import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder

/**
 * PeriodFormatter:
 *
 * [.DURATION_FORMATTER] : prints a `Period` as a duration with its fields separated by ":".
 */
object PeriodFormatters {
    /**
     * Built once and shared; a Joda PeriodFormatter is immutable and thread-safe.
     */
    val DURATION_FORMATTER: PeriodFormatter = PeriodFormatterBuilder().minimumPrintedDigits(2)
        .appendHours()
        .appendSeparatorIfFieldsBefore(":")
        .printZeroAlways()
        .appendMinutes()
        .appendSeparator(":")
        .printZeroAlways()
        .appendSeconds()
        .toFormatter()
}
