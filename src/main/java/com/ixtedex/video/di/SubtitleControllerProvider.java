/*
 * Provides the SubtitleStyleDelegate that restyles subtitles inside the player view.
 * provideInstance wraps playerViewProvider in DoubleCheck.lazy, so the PlayerView, and with it a
 * player, is created on the delegate's first use rather than when the delegate is built. After
 * that, the delegate keeps using the same view. The Application is resolved at once, and the
 * module's result is null-checked.
 */
package com.ixtedex.video.di;

import android.app.Application;

import com.ixtedex.video.subtitles.SubtitleStyleDelegate;
import com.google.android.exoplayer2.ui.PlayerView;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubtitleControllerProvider implements Factory<SubtitleStyleDelegate> {
  private final VideoModule module;

  private final Provider<PlayerView> playerViewProvider;

  private final Provider<Application> applicationProvider;

  public SubtitleControllerProvider(VideoModule module, Provider<PlayerView> playerViewProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.playerViewProvider = playerViewProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SubtitleStyleDelegate get() {
    return provideInstance(module, playerViewProvider, applicationProvider);
  }

  public static SubtitleStyleDelegate provideInstance(VideoModule module, Provider<PlayerView> playerViewProvider, Provider<Application> applicationProvider) {
    // DoubleCheck.lazy keeps the first value it produces and is thread-safe. A new Lazy is made on
    // each get(), so two delegates built here do not share a view.
    return proxyProvideSubtitleController(module, DoubleCheck.lazy(playerViewProvider), applicationProvider.get());
  }

  public static SubtitleControllerProvider create(VideoModule module, Provider<PlayerView> playerViewProvider, Provider<Application> applicationProvider) {
    return new SubtitleControllerProvider(module, playerViewProvider, applicationProvider);
  }

  public static SubtitleStyleDelegate proxyProvideSubtitleController(VideoModule instance, Lazy<PlayerView> playerView, Application application) {
    return Preconditions.checkNotNull(instance.provideSubtitleController(playerView, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
