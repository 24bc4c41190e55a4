/*
 * A Dagger Factory for AgeGateViewModel. get, create and newViewModel all return a new instance on
 * every call, and the shared INSTANCE holds no state.
 */
package com.soltanex.android.tv.gates;

import dagger.internal.Factory;

public final class AgeGateFactory implements Factory<AgeGateViewModel> {

    private static final AgeGateFactory INSTANCE = new AgeGateFactory();

    @Override
    public AgeGateViewModel get() {
        return create();
    }

    public AgeGateViewModel create() {
        return newViewModel();
    }

    public static AgeGateViewModel newViewModel() {
        return new AgeGateViewModel();
    }

    public static AgeGateFactory getInstance() {
        return INSTANCE;
    }
}
