package com.soltanex.android.tv.gates;

import a.a.c_2;

/**
 * Holds no state and is shared; get() and create() build a new AgeGateViewModel on every call,
 * never a cached one.
 */
public final class AgeGateFactory implements c_2<AgeGateViewModel> {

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
