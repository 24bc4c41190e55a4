/*
 * Supplies a new StubYouboraPlugin on every request: get and provideTracker both end in the static
 * create, and the shared INSTANCE holds no state.
 */
package com.ixtedex.video.analytics;

import dagger.internal.Factory;

public final class TrackerFactory implements Factory<StubYouboraPlugin> {

    private static final TrackerFactory INSTANCE = new TrackerFactory();

    @Override
    public StubYouboraPlugin get() {
        return provideTracker();
    }

    public StubYouboraPlugin provideTracker() {
        return create();
    }

    public static StubYouboraPlugin create() {
        return new StubYouboraPlugin();
    }

    public static TrackerFactory getInstance() {
        return INSTANCE;
    }
}
