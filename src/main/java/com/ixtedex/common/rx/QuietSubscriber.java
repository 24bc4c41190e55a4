/*
 * Base Rx subscriber whose completion is a no-op, leaving onNext and onError to subclasses.
 */
package com.ixtedex.common.rx;

import rx.Subscriber;

abstract public class QuietSubscriber<T> extends Subscriber<T> {
	@Override public void onCompleted() {}
}
