package com.ixtedex.common.rx.logging

import rx.functions.Action1
import timber.log.Timber

/**
 * Error actions for rx subscriptions that only log.
 */
object RxLogger {

    @JvmField
    val logError: Action1<Throwable> = Action1 { Timber.e(it, "Error in subscription") }
}
