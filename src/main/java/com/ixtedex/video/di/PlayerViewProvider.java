/*
 * Creates the PlayerView that displays video and wires it to a player and an aspect-ratio
 * listener. provideInstance resolves the activity, the player and the AspectRatioController.
 * VideoModule.providePlayerView then creates a SubtitleTimeoutPlayerView, attaches the player,
 * registers the controller as a video listener on that player and hides the playback controls. The
 * view is null-checked before it is returned.
 */
package com.ixtedex.video.di;

import android.app.Activity;

import com.ixtedex.video.aspectratio.AspectRatioController;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the PlayerView view. Unless the player provider is scoped, each get() also creates a
 * new player for the new view.
 */
public final class PlayerViewProvider implements Factory<PlayerView> {
  private final VideoModule module;

  private final Provider<Activity> activityProvider;

  private final Provider<SimpleExoPlayer> playerProvider;

  /**
   * Registered through addVideoListener, so it receives video size changes from the player bound
   * to the new view.
   */
  private final Provider<AspectRatioController> listenerProvider;

  public PlayerViewProvider(VideoModule module, Provider<Activity> activityProvider, Provider<SimpleExoPlayer> playerProvider, Provider<AspectRatioController> listenerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.playerProvider = playerProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public PlayerView get() {
    return provideInstance(module, activityProvider, playerProvider, listenerProvider);
  }

  public static PlayerView provideInstance(VideoModule module, Provider<Activity> activityProvider, Provider<SimpleExoPlayer> playerProvider, Provider<AspectRatioController> listenerProvider) {
    // The player is resolved before the listener. The module ties the two together, so a listener
    // reused across several get() calls ends up registered on each new player.
    return proxyProvidePlayerView(module, activityProvider.get(), playerProvider.get(), listenerProvider.get());
  }

  public static PlayerViewProvider create(VideoModule module, Provider<Activity> activityProvider, Provider<SimpleExoPlayer> playerProvider, Provider<AspectRatioController> listenerProvider) {
    return new PlayerViewProvider(module, activityProvider, playerProvider, listenerProvider);
  }

  public static PlayerView proxyProvidePlayerView(VideoModule instance, Activity activity, SimpleExoPlayer player, AspectRatioController listener) {
    return Preconditions.checkNotNull(instance.providePlayerView(activity, player, listener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
