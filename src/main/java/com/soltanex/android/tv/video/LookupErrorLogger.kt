/*
 * Logs a failed episode or series title lookup as a Timber error.
 */
package com.soltanex.android.tv.video

import timber.log.Timber

object LookupErrorLogger{
    fun logError(throwable: Throwable){
        Timber.e(throwable,"Episode and series Name not found")
    }

}
