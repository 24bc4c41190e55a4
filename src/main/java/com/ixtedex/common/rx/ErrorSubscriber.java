/*
 * Base Rx subscriber for callers that only handle onNext: each error is logged through Timber with
 * the constructor's message, and completion is ignored.
 */
package com.ixtedex.common.rx;

import android.text.TextUtils;

import timber.log.Timber;

abstract public class ErrorSubscriber<T> extends QuietSubscriber<T> {

    private String message;

    public ErrorSubscriber(String message) {
        this.message = message;
    }

    @Override
    public final void onError(Throwable e) {
        // A null or empty message is only caught when an error arrives, and then it throws instead
        // of logging.
        if (TextUtils.isEmpty(message)) {
            throw new IllegalStateException("You must provide the SimpleSubscriber with a message");
        }
        Timber.e(e, message);
    }

    @Override
    public void onCompleted() {}
}
