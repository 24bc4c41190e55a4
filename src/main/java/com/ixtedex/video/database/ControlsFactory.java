/*
 * Dagger factory that returns a new VideoDatabaseInitializer on every get call. The factory holds
 * no state, so the one shared instance from getInstance serves all callers.
 */
package com.ixtedex.video.database;

import dagger.internal.Factory;

public final class ControlsFactory implements Factory<VideoDatabaseInitializer> {
    private static final ControlsFactory INSTANCE = new ControlsFactory();

    @Override
    public VideoDatabaseInitializer get() {
        return create();
    }

    public VideoDatabaseInitializer create() {
        return newControls();
    }

    public static VideoDatabaseInitializer newControls() {
        return new VideoDatabaseInitializer();
    }

    public static ControlsFactory getInstance() {
        return INSTANCE;
    }
}
