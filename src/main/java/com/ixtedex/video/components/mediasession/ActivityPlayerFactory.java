/*
 * Dagger Factory that creates a new MediaSessionComponent on each get. It resolves an Activity, a
 * SimpleExoPlayer, a VideoPlayerPresenter and a LifecyclePublisher from their providers at that
 * moment. The instance methods delegate to the static newInstance, so the wiring lives in one
 * place.
 */
package com.ixtedex.video.components.mediasession;

import android.app.Activity;

import com.ixtedex.common.activity.LifecyclePublisher;
import com.ixtedex.video.videoplayers.VideoPlayerPresenter;
import com.google.android.exoplayer2.SimpleExoPlayer;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityPlayerFactory implements Factory<MediaSessionComponent> {
    /**
     * Field names do not match the types: playerProvider supplies the Activity, trackerProvider
     * the SimpleExoPlayer and actionProvider the presenter.
     */
    private final Provider<Activity> playerProvider;
    private final Provider<SimpleExoPlayer> trackerProvider;
    private final Provider<VideoPlayerPresenter> actionProvider;
    private final Provider<LifecyclePublisher> lifecyclePublisherProvider;

    @Override
    public MediaSessionComponent get() {
        return createInstance();
    }

    public ActivityPlayerFactory(Provider<Activity> provider, Provider<SimpleExoPlayer> controllerProvider,
                                 Provider<VideoPlayerPresenter> providerActionProvider, Provider<LifecyclePublisher> publisherProvider) {
        // Parameters map to fields strictly by position, so any reordering must keep the
        // constructor's argument order in newInstance intact.
        playerProvider = provider;
        trackerProvider = controllerProvider;
        actionProvider = providerActionProvider;
        lifecyclePublisherProvider = publisherProvider;
    }

    public MediaSessionComponent createInstance() {
        return newInstance(playerProvider, trackerProvider, actionProvider, lifecyclePublisherProvider);
    }

    public static MediaSessionComponent newInstance(Provider<Activity> provider, Provider<SimpleExoPlayer> controllerProvider,
                                                    Provider<VideoPlayerPresenter> providerActionProvider, Provider<LifecyclePublisher> publisherProvider) {
        // Each provider is queried once per call, in the order Activity, player, presenter,
        // lifecycle publisher, which matches the MediaSessionComponent constructor.
        return new MediaSessionComponent(provider.get(), controllerProvider.get(), providerActionProvider.get(), publisherProvider.get());
    }

    public static ActivityPlayerFactory create(Provider<Activity> provider,
                                               Provider<SimpleExoPlayer> controllerProvider, Provider<VideoPlayerPresenter> providerActionProvider,
                                               Provider<LifecyclePublisher> publisherProvider) {
        return new ActivityPlayerFactory(provider, controllerProvider, providerActionProvider, publisherProvider);
    }
}
