package com.ixtedex.common.logging

import timber.log.Timber

/**
 * Logs an app event line (a format string and its arguments).
 */
object AppLogger {
    @JvmStatic
    fun log(message: String, vararg args: Any?) {
        Timber.i(message, *args)
    }
}
