/*
 * Dagger factory that builds a new WatchNextApi from the Api5 its provider returns, calling that
 * provider once per get; create builds the factory, and get routes through provideController to
 * newInstance.
 */
package com.ixtedex.video.watchnext;

import com.ixtedex.common.api.Api5;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SeriesControllerFactory implements Factory<WatchNextApi> {
    private final Provider<Api5> apiProvider;

    @Override
    public WatchNextApi get() {
        return provideController();
    }

    public SeriesControllerFactory(Provider<Api5> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public WatchNextApi provideController() {
        return newInstance(apiProvider);
    }

    public static WatchNextApi newInstance(Provider<Api5> apiProvider) {
        return new WatchNextApi(apiProvider.get());
    }

    public static SeriesControllerFactory create(Provider<Api5> apiProvider) {
        return new SeriesControllerFactory(apiProvider);
    }
}
