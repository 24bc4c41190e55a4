package com.ixtedex.common.crash.reporting

import timber.log.Timber

/**
 * Reports a handled error of a video, with the position it happened at, to the log.
 */
object ErrorReporter {

    @JvmStatic
    fun report(title: String, message: String, videoId: String?, positionMillis: Long) {
        Timber.e("%s: %s (video %s at %d ms)", title, message, videoId, positionMillis)
    }
}
