/*
 * Dagger factory that builds a new WatchNextLoadHelper on every get, wiring in a
 * PlaybackPositionTracker, a PlaybackEventBus and a VideoPlayer. The first two are read from their
 * providers at once. The VideoPlayer provider is wrapped in DoubleCheck.lazy, so the player is
 * fetched only when the helper first asks for it and is then reused. get and providePresenter both
 * route to the static newInstance, and create builds the factory.
 */
package com.ixtedex.video.watchnext;

import com.ixtedex.video.playback.tracking.PlaybackPositionTracker;
import com.ixtedex.video.playbackbus.PlaybackEventBus;
import com.ixtedex.video.videoplayers.VideoPlayer;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class SeriesPresenterFactory implements Factory<WatchNextLoadHelper> {
    private final Provider<PlaybackPositionTracker> dataSourceProvider;
    private final Provider<PlaybackEventBus> repositoryProvider;
    private final Provider<VideoPlayer> sessionProvider;

    @Override
    public WatchNextLoadHelper get() {
        return providePresenter();
    }

    public SeriesPresenterFactory(Provider<PlaybackPositionTracker> dataSourceProvider,
                                  Provider<PlaybackEventBus> repositoryProvider,
                                  Provider<VideoPlayer> sessionProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    public WatchNextLoadHelper providePresenter() {
        return newInstance(dataSourceProvider, repositoryProvider, sessionProvider);
    }

    public static WatchNextLoadHelper newInstance(Provider<PlaybackPositionTracker> dataSourceProvider,
                                                  Provider<PlaybackEventBus> repositoryProvider,
                                                  Provider<VideoPlayer> sessionProvider) {
        // Field names differ from the types: dataSourceProvider supplies the tracker,
        // repositoryProvider the event bus and sessionProvider the player.
        return new WatchNextLoadHelper(dataSourceProvider.get(), repositoryProvider.get(),
                DoubleCheck.lazy(sessionProvider));
    }

    public static SeriesPresenterFactory create(Provider<PlaybackPositionTracker> dataSourceProvider,
                                                Provider<PlaybackEventBus> repositoryProvider,
                                                Provider<VideoPlayer> sessionProvider) {
        return new SeriesPresenterFactory(dataSourceProvider, repositoryProvider, sessionProvider);
    }
}
