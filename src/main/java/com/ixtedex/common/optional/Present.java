/*
 * Holds the value of a present Optional. Both of() and fromNullable() construct it only with a
 * non-null reference, and equals() and hashCode() rely on that.
 */
package com.ixtedex.common.optional;

final class Present<T> extends Optional<T>
{
    private final T reference;
    
    Present(final T reference) {
        this.reference = reference;
    }
    
    @Override
    public boolean isPresent() {
        return true;
    }
    
    @Override
    public T get() {
        return this.reference;
    }
    
    @Override
    public T orNull() {
        return this.reference;
    }
    
    @Override
    public boolean equals(final Object object) {
        // Two instances are equal only when both wrap equal references.
        return object instanceof Present && this.reference.equals(((Present<T>)object).reference);
    }
    
    @Override
    public int hashCode() {
        // Adds a fixed offset to the reference's hash, so equal instances still get equal hash
        // codes.
        return 1502476572 + this.reference.hashCode();
    }
    
    @Override
    public String toString() {
        return "Optional.of(" + this.reference + ")";
    }
}
