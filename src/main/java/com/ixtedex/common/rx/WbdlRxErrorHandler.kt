package com.ixtedex.common.rx

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.io.IOException
import java.net.SocketException

/**
 * Global RxJava error handler. Unwraps the wrapped exception to its cause, ignores network errors and
 * interruptions, passes NullPointerException, IllegalArgumentException and IllegalStateException to the
 * current thread's uncaught exception handler and logs everything else.
 */
class WbdlRxErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        // Shadowed as a var so it can be replaced by its cause below.
        @Suppress("NAME_SHADOWING") var throwable = throwable
        // Unwraps one level only; an UndeliverableException without a cause becomes null.
        if (throwable is UndeliverableException) {
            throwable = throwable.cause
        }
        // A null throwable matches no type check and reaches the else branch.
        when (throwable) {
            is IOException,
            is SocketException -> {
                // network errors are ignored
            }
            is InterruptedException -> {
                // interrupted blocking code is ignored
            }
            is NullPointerException, is IllegalArgumentException -> {
                val thread = Thread.currentThread()
                // Handing these to the uncaught exception handler keeps them from being dropped
                // silently.
                thread.uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable)
            }
            is IllegalStateException -> {
                val thread = Thread.currentThread()
                thread.uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), throwable)
            }
            else -> Timber.e(throwable, "Undeliverable exception received, not sure what to do")
        }
    }
}
