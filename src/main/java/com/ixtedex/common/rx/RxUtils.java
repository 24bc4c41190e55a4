/*
 * Static helpers that build small RxJava functions for operator chains: partial application of a
 * two-argument function, scheduler wiring for Single, and predicates or mappers that compare or
 * ignore their input.
 */
package com.ixtedex.common.rx;

import com.ixtedex.common.extensions.ToggleState;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class RxUtils {
    /**
     * Partially applies a two argument function making it usable in transformations
     */
    public static <T1, T2, R> Func1<T1, R> partial(final Func2<T1, T2, R> apply, final T2 input2) {
        return new Func1<T1, R>() {
            @Override
            public R call(T1 s) {
                // For example, partial(f, 3) gives a function mapping s to f(s, 3).
                return apply.call(s, input2);
            }
        };
    }

    /**
     * Applies the shared subscribe and observe schedulers to a Single
     */
    public static <T> Single.Transformer<T, T> applySchedulers() {
        return new Single.Transformer<T, T>() {
            @Override
            public Single<T> call(Single<T> tObservable) {
                // Subscription work runs on the io scheduler, and results are delivered on the
                // Android main thread.
                return tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> Func1<T, Boolean> isEqualTo(final T x) {
        return new Func1<T, Boolean>() {
            @Override
            public Boolean call(T o) {
                // x must be non-null, since equals is called on it.
                return x.equals(o);
            }
        };
    }

    public static <T> Func1<T, Boolean> isFlagOff(final ToggleState toggle) {
        return new Func1<T, Boolean>() {
            @Override
            public Boolean call(T o) {
                // The item is ignored; toggle.enabled is read each time the predicate runs, not
                // when it is built.
                return !toggle.enabled;
            }
        };
    }

    public static <T> Func1<Object, T> constant(final T value) {
        return new Func1<Object, T>() {
            @Override
            public T call(Object o) {
                // Maps any input, null included, to the same value; constant(5) turns every
                // emission into 5.
                return value;
            }
        };
    }
}
