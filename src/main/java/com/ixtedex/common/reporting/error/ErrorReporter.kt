package com.ixtedex.common.reporting.error

import timber.log.Timber

/**
 * Reports app errors and notable events by category. There is no crash-reporting service here,
 * so the reports go to the log.
 */
object ErrorReporter {
    @JvmStatic
    fun report(category: String, vararg details: Any?) {
        Timber.w("%s: %s", category, details.joinToString(" | "))
    }

    @JvmStatic
    fun log(category: String, message: String) = report(category, message)

    @JvmStatic
    fun reportEvent(category: String, message: String) = report(category, message)
}
