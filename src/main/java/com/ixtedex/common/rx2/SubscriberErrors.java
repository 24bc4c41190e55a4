/*
 * Supplies one shared RxJava error callback whose only effect is to log the received throwable,
 * with its stack trace, through Timber at error level under a fixed message.
 */
package com.ixtedex.common.rx2;

import timber.log.Timber;

import rx.functions.Action1;

public class SubscriberErrors {

    // Shared error handler that only logs what reaches a subscriber.
    public static final Action1<Throwable> onError = new ObservableErrorAction();

    private static class ObservableErrorAction implements Action1<Throwable> {

        @Override
        public void call(Throwable throwable) {
            logError(throwable);
        }

        private static void logError(Throwable throwable) {
            Timber.e(throwable, "Error in subscriber");
        }
    }

}
