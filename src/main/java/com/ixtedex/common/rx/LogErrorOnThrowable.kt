package com.ixtedex.common.rx

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * An observer that only logs an error with the given message; its subscription joins the composite.
 */
fun <T> logErrorOnThrowable(errorMessage: String, disposables: CompositeDisposable): Observer<T> = object : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        disposables.add(d)
    }

    override fun onNext(t: T) {}

    override fun onError(e: Throwable) {
        Timber.e(e, errorMessage)
    }

    override fun onComplete() {}
}
