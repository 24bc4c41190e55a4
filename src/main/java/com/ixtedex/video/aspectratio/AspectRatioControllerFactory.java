/*
 * Dagger factory that builds a new AspectRatioController on every get. The screen size and
 * application come from their providers at build time. The player view and subtitle delegate
 * providers are wrapped in DoubleCheck.lazy, so each controller calls them only on first use and
 * keeps that instance afterwards. get and provideController both route to the static newInstance,
 * and create builds the factory itself.
 */
package com.ixtedex.video.aspectratio;

import android.app.Application;
import android.graphics.Point;

import com.ixtedex.video.subtitles.SubtitleStyleDelegate;
import com.google.android.exoplayer2.ui.PlayerView;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class AspectRatioControllerFactory implements Factory<AspectRatioController> {
    private final Provider<Point> screenSizeProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<PlayerView> playerViewProvider;
    private final Provider<SubtitleStyleDelegate> subtitleContainerProvider;

    @Override
    public AspectRatioController get() {
        return provideController();
    }

    public AspectRatioControllerFactory(Provider<Point> screenSizeProvider,
                                        Provider<Application> applicationProvider,
                                        Provider<PlayerView> playerViewProvider,
                                        Provider<SubtitleStyleDelegate> subtitleContainerProvider) {
        this.screenSizeProvider = screenSizeProvider;
        this.applicationProvider = applicationProvider;
        this.playerViewProvider = playerViewProvider;
        this.subtitleContainerProvider = subtitleContainerProvider;
    }

    public AspectRatioController provideController() {
        return newInstance(screenSizeProvider, applicationProvider, playerViewProvider, subtitleContainerProvider);
    }

    public static AspectRatioController newInstance(Provider<Point> screenSizeProvider,
                                                    Provider<Application> applicationProvider,
                                                    Provider<PlayerView> playerViewProvider,
                                                    Provider<SubtitleStyleDelegate> subtitleContainerProvider) {
        // The lazy wrapping lets the controller be constructed without yet calling the player view
        // and subtitle providers; they are first needed in applyLayoutMargins or
        // onRenderedFirstFrame.
        return new AspectRatioController(screenSizeProvider.get(), applicationProvider.get(),
                DoubleCheck.lazy(playerViewProvider),
                DoubleCheck.lazy(subtitleContainerProvider));
    }

    public static AspectRatioControllerFactory create(Provider<Point> screenSizeProvider,
                                                      Provider<Application> applicationProvider,
                                                      Provider<PlayerView> playerViewProvider,
                                                      Provider<SubtitleStyleDelegate> subtitleContainerProvider) {
        return new AspectRatioControllerFactory(screenSizeProvider, applicationProvider, playerViewProvider, subtitleContainerProvider);
    }
}
