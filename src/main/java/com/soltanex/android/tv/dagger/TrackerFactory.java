/*
 * Provides AppConfig by passing a BoomTvAppConfig from its provider to
 * EnvironmentModule.provideAppConfig. create() captures the module and the provider. Each get()
 * resolves the BoomTvAppConfig and calls the module again, and provideTrackerChecked rejects a
 * null result. BoomTvAppConfig is also the type that CommonServiceFactory passes to the privacy
 * helper.
 */
package com.soltanex.android.tv.dagger;

import com.ixtedex.common.application.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackerFactory implements Factory<AppConfig> {
  private final EnvironmentModule module;

  private final Provider<BoomTvAppConfig> helperProvider;

  public TrackerFactory(EnvironmentModule module, Provider<BoomTvAppConfig> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  @Override
  public AppConfig get() {
    return createInstance();
  }

  public AppConfig createInstance() {
    return provideTracker(module, helperProvider);
  }

  public static AppConfig provideTracker(
      EnvironmentModule module, Provider<BoomTvAppConfig> helperProvider) {
    return provideTrackerChecked(module, helperProvider.get());
  }

  public static TrackerFactory create(
      EnvironmentModule module, Provider<BoomTvAppConfig> helperProvider) {
    return new TrackerFactory(module, helperProvider);
  }

  public static AppConfig provideTrackerChecked(EnvironmentModule instance,
      BoomTvAppConfig config) {
    // A null from provideAppConfig becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAppConfig(config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
