/*
 * Extension functions for RxJava 2 Single, Observable, Flowable and Completable that set threads,
 * subscribe with lambdas and log errors through Timber. The scheduling helpers run upstream work
 * on the io scheduler and deliver results on the Android main thread. The subscribe helpers either
 * return the Disposable or add it to an optional CompositeDisposable, so one clear call can cancel
 * many subscriptions. Further helpers convert a Single to RxJava 1 and gather Flowable items into
 * a list.
 */
package com.ixtedex.common.rx2

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.ResourceSubscriber
import timber.log.Timber

/**
 * subscribeOn moves subscription and upstream work to io, and observeOn moves downstream callbacks
 * to the main thread, so callbacks reach the main thread only when subscribing happens after this
 * call.
 */
fun <T> Single<T>.scheduleInBackground(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.scheduleInBackground(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.subscribeOnIoThread(): Single<T> = this.subscribeOn(Schedulers.io())

fun Completable.scheduleInBackground() = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.scheduleInBackground(): Flowable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.subscribeOnIo(): Flowable<T> = this.subscribeOn(Schedulers.io())

fun <T> Flowable<T>.subscribeUsing(onNext: (T) -> Unit, onError: (Throwable) -> Unit, onComplete: () -> Unit = {}) = subscribe(onNext, onError, onComplete)

fun <T> Flowable<T>.subscribeUsing(onNext: (T) -> Unit, errorString: String, onComplete: () -> Unit = {}) =
        subscribe(onNext, { Timber.e(it, errorString) }, onComplete)

/**
 * doFinally runs onFinally after success, after error or on disposal, so it also runs when onError
 * has fired.
 */
fun <T> Single<T>.subscribeUsing(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, onFinally: () -> Unit = {}) = doFinally { onFinally() }.subscribe(onSuccess, onError)

fun <T> Single<T>.subscribeUsing(errorString: String, onSuccess: (T) -> Unit): Disposable {
    return this.subscribe(onSuccess) { Timber.e(it, errorString) }
}

fun Completable.subscribeUsing(onComplete: () -> Unit, onError: (Throwable) -> Unit): Disposable = subscribe(onComplete, onError)

fun Completable.subscribeUsing(onComplete: () -> Unit, errorString: String): Disposable =
        subscribe(onComplete, { Timber.e(it, errorString) })

/**
 * When disposables is null the returned subscription is not kept anywhere, so it cannot be
 * cancelled from the caller's side.
 */
fun <T> Single<T>.loggingSubscribe(errorMessage: String, disposables: CompositeDisposable? = null, action: (T) -> Unit) {
    subscribe(object : SingleObserver<T> {
        override fun onSuccess(t: T) {
            action(t)
        }

        // let with an empty block turns the nullable Boolean from add into Unit, matching the
        // return type of onSubscribe.
        override fun onSubscribe(d: Disposable) = disposables?.add(d).let {  }

        override fun onError(e: Throwable) {
            // This check runs only when an error arrives, so an empty message goes unnoticed until
            // the source fails.
            if (errorMessage.isEmpty()) {
                throw IllegalStateException("You must provide the SimpleSubscriber with a message")
            }
            Timber.e(e, errorMessage)
        }
    })
}

fun <T> Flowable<T>.loggingSubscribe(errorMessage: String, disposables: CompositeDisposable?, action: (T) -> Unit) {
    // ResourceSubscriber is itself a Disposable, so it is added to disposables before subscribing.
    // Unlike the Single and Completable versions, it has no check for an empty message.
    val subscriber = object : ResourceSubscriber<T>() {
        override fun onError(e: Throwable) {
            Timber.e(e, errorMessage)
        }

        override fun onNext(t: T) {
            action(t)
        }

        override fun onComplete() {}
    }.apply { disposables?.add(this) }

    this.subscribe(subscriber)
}

/**
 * This takes no completion callback, so only failures cause a visible effect, through the log.
 */
fun Completable.loggingSubscribe(errorMessage: String, disposables: CompositeDisposable? = null) {

    this.subscribe(object : CompletableObserver {
        override fun onSubscribe(d: Disposable) {
            disposables?.add(d).let {  }
        }

        override fun onError(e: Throwable) {
            if (errorMessage.isEmpty()) {
                throw IllegalStateException("You must provide the loggingSubscriber with a message")
            }
            Timber.e(e, errorMessage)
        }

        override fun onComplete() {}

    })
}


fun <T> Observable<T>.loggingSubscribe(errorMessage: String, disposables: CompositeDisposable?, action: (T) -> Unit) {
    this.subscribe(object : Observer<T> {
        override fun onSubscribe(d: Disposable) = disposables?.add(d).let {  }

        override fun onNext(t: T) {
            action(t)
        }

        override fun onError(e: Throwable) {
            if (errorMessage.isEmpty()) {
                throw IllegalStateException("You must provide the SimpleSubscriber with a message")
            }
            Timber.e(e, errorMessage)
        }

        override fun onComplete() {}
    })
}

/**
 * Unlike loggingSubscribe, errors go to the caller's onErrorAction instead of Timber, and
 * completion is ignored.
 */
fun <T> Observable<T>.subscribeUsing(disposables: CompositeDisposable?, onErrorAction: (Throwable) -> Unit, onNextAction: (T) -> Unit) {
    this.subscribe(object: Observer<T> {
        override fun onSubscribe(d: Disposable) { disposables?.add(d).let { } }
        override fun onError(e: Throwable) = onErrorAction(e)
        override fun onNext(t: T) = onNextAction(t)
        override fun onComplete() {}
    })
}

/**
 * RxJavaInterop wraps this RxJava 2 Single as an RxJava 1 rx.Single.
 */
fun <T> Single<T>.toV1Single(): rx.Single<T> =  RxJavaInterop.toV1Single(this)


/**
 * collect creates a fresh mutable list for each subscription and appends each mapped item. map
 * then copies it with toList, giving a read-only result. An empty Flowable yields an empty list.
 */
fun <T, U> Flowable<T>.collectToMutableList(mapper: (T) -> U): Single<List<U>> {
    return collect(
            { mutableListOf<U>() },
            { list, next -> list.add(mapper(next)) }
    ).map { it.toList() }
}

/**
 * take(1) stops after the first item. singleOrError then emits that item, or a
 * NoSuchElementException error if the Flowable completes empty.
 */
fun <T> Flowable<T>.takeFirst(): Single<T> = take(1L).singleOrError()

fun <T> Single<T>.subscribeUsingSingle(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable = subscribe(onSuccess, onError)

fun <T> Flowable<T>.subscribeUsingWithMessage(onNext: (T) -> Unit, errorString: String): Disposable =
        subscribe(onNext, { Timber.e(it, errorString) })

/**
 * This delegates to the Completable subscribeUsing overload that takes a String, so errors are
 * logged through Timber with errorString.
 */
fun Completable.subscribeUsingCompletableWithMessage(onComplete: () -> Unit, errorString: String): Disposable =
        subscribeUsing(onComplete, errorString)

fun Completable.subscribeBy(onComplete: () -> Unit, onError: (Throwable) -> Unit): Disposable = subscribe(onComplete, onError)
