/*
 * Rx subscriber that logs errors at error level with its message and, when a tag was given, writes
 * that tag as a debug line for every emitted item; completion is ignored.
 */
package com.ixtedex.common.rx;

import android.text.TextUtils;

import timber.log.Timber;

import rx.Subscriber;

public class LoggingSubscriber<T> extends Subscriber<T> {
    private final String tag;
    private final String message;

    public LoggingSubscriber(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    public LoggingSubscriber(String message) {
        // With no tag, onNext logs nothing.
        this(null, message);
    }

    @Override public void onCompleted() {}

    @Override
    public void onError(Throwable e) {
        Timber.e(e, message);
    }

    @Override
    public void onNext(T t) {
        if (!TextUtils.isEmpty(tag)) {
            Timber.d(tag);
        }
    }
}
