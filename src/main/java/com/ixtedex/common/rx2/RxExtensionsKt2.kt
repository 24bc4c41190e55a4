/*
 * Extension helpers for RxJava 1 Single and Observable: thread scheduling, subscribing with a
 * per-item callback through ErrorSubscriber, conversion to RxJava 2 types via RxJavaInterop, and
 * wrapping RxJava 2 function interfaces as Kotlin lambdas.
 */
package com.ixtedex.common.rx2

import com.ixtedex.common.rx.ErrorSubscriber
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import rx.Observable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

// Subscribes on the IO scheduler and delivers results on the main thread.
fun <T> Single<T>.scheduleInBackground(): Single<T>{
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

// Subscribes on the IO scheduler and delivers results on the main thread.
fun <T> Observable<T>.scheduleInBackground(): Observable<T>{
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/**
 * Moves only subscription to IO, so results arrive on whichever thread emits them, unlike
 * scheduleInBackground.
 */
fun <T> Single<T>.subscribeOnIoThread(): Single<T> = this.subscribeOn(Schedulers.io())

/**
 * Only onNext is overridden, so errors and completion go to ErrorSubscriber, which receives
 * errorMessage.
 */
fun <T> Observable<T>.loggingSubscribe(errorMessage: String, action: (T) -> Unit): Subscription = subscribe(object : ErrorSubscriber<T>(errorMessage) {
    override fun onNext(t: T) {
        action(t)
    }
})


/**
 * A Single subscribed with a Subscriber delivers its one value through onNext, so action runs
 * once.
 */
fun <T> Single<T>.loggingSubscribe(errorMessage: String, action: (T) -> Unit): Subscription = subscribe(object : ErrorSubscriber<T>(errorMessage) {
    override fun onNext(t: T) {
        action(t)
    }
})

fun <T> Single<T>.toV2Single() = RxJavaInterop.toV2Single<T>(this)

fun <T> Observable<T>.toFlowable() = RxJavaInterop.toV2Flowable<T>(this)

fun <T> Observable<T>.toV2Observable() = RxJavaInterop.toV2Observable<T>(this)

/**
 * Each call forwards to apply, and anything apply throws reaches the lambda's caller.
 */
fun <T, R> Function<T, R>.toLambda(): ((T) -> R) = {this.apply(it)}

fun <T, T2> BiConsumer<T, T2>.toLambda(): ((T, T2) -> Unit) = {first, second -> this.accept(first, second)}

fun <T, T2, R> BiFunction<T, T2, R>.toLambda(): ((T, T2) -> R) = {first, second -> this.apply(first, second)}
