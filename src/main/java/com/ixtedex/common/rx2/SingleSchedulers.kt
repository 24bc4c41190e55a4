package com.ixtedex.common.rx2

import io.reactivex.Single

/**
 * Call forms of scheduleInBackground and subscribeOnIoThread that take the Single as argument.
 */
fun <T> scheduleInBackground(single: Single<T>): Single<T> = single.scheduleInBackground()

fun <T> subscribeOnIo(single: Single<T>): Single<T> = single.subscribeOnIoThread()
