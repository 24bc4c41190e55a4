/*
 * Dagger factory that makes a new VideoEventBuilder on every get. The three providers are stored
 * at construction and read only inside newInstance, which calls each provider's get once per
 * builder. create is the static way to build the factory, and get and provideBuilder both route to
 * newInstance.
 */
package com.ixtedex.video.analytics;

import android.app.Application;

import com.ixtedex.common.application.AppConfig;
import com.ixtedex.common.session.UserSessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoEventBuilderFactory implements Factory<VideoEventBuilder> {
    private final Provider<Application> contextProvider;
    private final Provider<AppConfig> appInfoProvider;
    private final Provider<UserSessionManager> sessionProvider;

    @Override
    public VideoEventBuilder get() {
        return provideBuilder();
    }

    public VideoEventBuilderFactory(Provider<Application> contextProvider,
                                    Provider<AppConfig> appInfoProvider,
                                    Provider<UserSessionManager> sessionProvider) {
        this.contextProvider = contextProvider;
        this.appInfoProvider = appInfoProvider;
        this.sessionProvider = sessionProvider;
    }

    public VideoEventBuilder provideBuilder() {
        return newInstance(contextProvider, appInfoProvider, sessionProvider);
    }

    public static VideoEventBuilder newInstance(Provider<Application> contextProvider,
                                                Provider<AppConfig> appInfoProvider,
                                                Provider<UserSessionManager> sessionProvider) {
        return new VideoEventBuilder(contextProvider.get(), appInfoProvider.get(), sessionProvider.get());
    }

    public static VideoEventBuilderFactory create(Provider<Application> contextProvider,
                                                  Provider<AppConfig> appInfoProvider,
                                                  Provider<UserSessionManager> sessionProvider) {
        return new VideoEventBuilderFactory(contextProvider, appInfoProvider, sessionProvider);
    }
}
