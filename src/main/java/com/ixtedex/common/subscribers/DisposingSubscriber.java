/*
 * Subclasses supply onSuccess and onError; this base only registers each subscription with the
 * composite passed to the constructor.
 */
package com.ixtedex.common.subscribers;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A SingleObserver whose subscription joins the given composite, so disposing the composite
 * cancels it.
 */
public abstract class DisposingSubscriber<T> implements SingleObserver<T> {
    private final CompositeDisposable compositeDisposable;

    public DisposingSubscriber(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // If the composite has already been disposed, add disposes d at once, so a late
        // subscription is cancelled rather than kept.
        compositeDisposable.add(d);
    }

    @Override
    public abstract void onSuccess(T t);

    @Override
    public abstract void onError(Throwable e);
}
