/*
 * Answers every Optional query as empty: isPresent is false, orNull gives null, and get throws
 * IllegalStateException.
 */
package com.ixtedex.common.optional;

/**
 * The Optional that holds nothing; one shared instance.
 */
final class Absent extends Optional<Object>
{
    private static final Absent INSTANCE = new Absent();

    static Optional<Object> instance() {
        return INSTANCE;
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object get() {
        // Callers must check isPresent first or use orNull.
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public Object orNull() {
        return null;
    }

    @Override
    public String toString() {
        return "Optional.absent()";
    }
}
