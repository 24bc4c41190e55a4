/*
 * Assembles the SimpleExoPlayer from an Activity, the IxteDexTrackSelector and a
 * DrmSessionManager. get() calls provideInstance, which resolves the three providers and passes
 * them to VideoModule.provideExoPlayer, then null-checks the player. The module builds the player
 * on the Activity, with the selector as its track selector and a default load control. Each get()
 * therefore yields a new, unshared player.
 */
package com.ixtedex.video.di;

import android.app.Activity;

import com.ixtedex.video.trackselection.IxteDexTrackSelector;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerProvider implements Factory<SimpleExoPlayer> {
  private final VideoModule module;

  private final Provider<Activity> activityProvider;

  /**
   * Resolved per get(). With PlaybackManagerProvider behind it, each player receives its own
   * selector instead of one shared between players.
   */
  private final Provider<IxteDexTrackSelector> playbackManagerProvider;

  private final Provider<DrmSessionManager> drmProvider;

  public PlayerProvider(VideoModule module, Provider<Activity> activityProvider, Provider<IxteDexTrackSelector> playbackManagerProvider, Provider<DrmSessionManager> drmProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.drmProvider = drmProvider;
  }

  @Override
  public SimpleExoPlayer get() {
    return provideInstance(module, activityProvider, playbackManagerProvider, drmProvider);
  }

  public static SimpleExoPlayer provideInstance(VideoModule module, Provider<Activity> activityProvider, Provider<IxteDexTrackSelector> playbackManagerProvider, Provider<DrmSessionManager> drmProvider) {
    // Resolution order is activity, then track selector, then DRM manager, and it repeats on every
    // call.
    return proxyProvideExoPlayer(module, activityProvider.get(), playbackManagerProvider.get(), drmProvider.get());
  }

  public static PlayerProvider create(VideoModule module, Provider<Activity> activityProvider, Provider<IxteDexTrackSelector> playbackManagerProvider, Provider<DrmSessionManager> drmProvider) {
    return new PlayerProvider(module, activityProvider, playbackManagerProvider, drmProvider);
  }

  public static SimpleExoPlayer proxyProvideExoPlayer(VideoModule instance, Activity activity, IxteDexTrackSelector playbackManager, DrmSessionManager drmProvider) {
    return Preconditions.checkNotNull(instance.provideExoPlayer(activity, playbackManager, drmProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
