/*
 * Supplies PlayerControls by asking the VideoModule for them and passing it the current Activity.
 * get() fetches the activity from its provider on every call, then goes through
 * proxyProvidePlayerControls, which rejects a null result.
 */
package com.tortario.androidtv.video.di;

import android.app.Activity;

import com.ixtedex.video.controls.PlayerControls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControlsProviderFactory implements Factory<PlayerControls> {
  private final VideoModule module;

  private final Provider<Activity> activityProvider;

  @Override
  public PlayerControls get() {
    return provide();
  }

  public ControlsProviderFactory(VideoModule module,  Provider<Activity> activityProvider) {  this.module = module;
     this.activityProvider = activityProvider; }

  public PlayerControls provide() {
    return provideInstance(module, activityProvider);
  }

  public static PlayerControls provideInstance(VideoModule module, Provider<Activity> activityProvider) {
    return proxyProvidePlayerControls(module, activityProvider.get());
  }

  public static ControlsProviderFactory create(VideoModule module, Provider<Activity> activityProvider) {
    return new ControlsProviderFactory(module, activityProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
   * returns null, so a caller of get() never receives a null PlayerControls.
   */
  public static PlayerControls proxyProvidePlayerControls(VideoModule module, Activity activity) {
    return Preconditions.checkNotNull(module.providePlayerControls(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
