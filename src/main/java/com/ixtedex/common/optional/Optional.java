/*
 * Defines an optional-value type with a present form and an absent form. The static factories pick
 * the form, and the package-private constructor keeps subclasses inside this package.
 */
package com.ixtedex.common.optional;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable
{
    public abstract boolean isPresent();
    public abstract T get();
    
    public abstract T orNull();

    public T getValue() {
        return orNull();
    }
    
    public static <T> Optional<T> absent() {
        return (Optional<T>)Absent.instance();
    }
    
    /**
     * Rejects null with a NullPointerException, unlike fromNullable, which turns null into
     * absent().
     */
    public static <T> Optional<T> of(final T reference) {
        return new Present<T>(checkNotNull(reference));
    }
    
    public static <T> Optional<T> fromNullable(final T nullableReference) {
        return (Optional<T>)((nullableReference == null) ? absent() : new Present<T>(nullableReference));
    }
    
    Optional() {
    }

    public static <T> T checkNotNull(T t) {
        if (t != null) return t;
        throw new NullPointerException();       
    }
}
