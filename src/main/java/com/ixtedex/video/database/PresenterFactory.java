/*
 * Dagger factory that builds a VideoDatabaseOpenHelperDelegate from an initializer and a
 * LocalStorageHelper. get goes through createPresenter to the static newPresenter, which asks both
 * providers at that moment. Each call therefore builds a new delegate from whatever the providers
 * return then.
 */
package com.ixtedex.video.database;

import dagger.internal.Factory;

import com.ixtedex.common.storage.LocalStorageHelper;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<VideoDatabaseOpenHelperDelegate> {
    private final Provider<VideoDatabaseInitializer> controlsProvider;
    private final Provider<LocalStorageHelper> commonProvider;

    @Override
    public VideoDatabaseOpenHelperDelegate get() {
        return createPresenter();
    }

    public PresenterFactory(Provider<VideoDatabaseInitializer> controlsProvider, Provider<LocalStorageHelper> commonProvider) {
        this.controlsProvider = controlsProvider;
        this.commonProvider = commonProvider;
    }

    public VideoDatabaseOpenHelperDelegate createPresenter() {
        return newPresenter(controlsProvider, commonProvider);
    }

    public static VideoDatabaseOpenHelperDelegate newPresenter(Provider<VideoDatabaseInitializer> controlsProvider, Provider<LocalStorageHelper> commonProvider) {
        // The providers are read in argument order, initializer first, and this factory keeps
        // neither result.
        return new VideoDatabaseOpenHelperDelegate(controlsProvider.get(), commonProvider.get());
    }

    public static PresenterFactory createFactory(Provider<VideoDatabaseInitializer> controlsProvider, Provider<LocalStorageHelper> commonProvider) {
        return new PresenterFactory(controlsProvider, commonProvider);
    }
}
