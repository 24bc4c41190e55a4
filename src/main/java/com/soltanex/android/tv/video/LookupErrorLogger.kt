package com.soltanex.android.tv.video

import e.a.a_2

/**
 * Error handler shared by both title lookups; a failure from either ends here.
 */
object LookupErrorLogger{
    fun logError(throwable: Throwable){
        a_2.c(throwable,"Episode and series Name not found")
    }

}
