/*
 * Dagger Factory for VideoApi. Each get resolves a Retrofit builder, a RestService and an
 * AppConfig from their providers and hands them to VideoApiModule.provideVideoApi. The module's
 * result then goes through a null check, so a null return fails right there instead of reaching
 * callers.
 */
package com.ixtedex.video.api;

import com.ixtedex.common.api.RestService;
import com.ixtedex.common.application.AppConfig;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class VideoApiFactory implements Factory<VideoApi>
{
  /**
   * The module instance whose provideVideoApi does the actual building; it is called on every get.
   */
  private final VideoApiModule module;
  private final Provider<retrofit2.Retrofit.Builder> builderProvider;
  private final Provider<RestService> apiWrapperProvider;
  private final Provider<AppConfig> configProvider;

  @Override
  public VideoApi get()
  {
    return createInstance();
  }

  public VideoApiFactory(VideoApiModule module, Provider<retrofit2.Retrofit.Builder> builderProvider, Provider<RestService> apiWrapperProvider, Provider<AppConfig> configProvider)
  {
    this.module = module;
    this.builderProvider = builderProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.configProvider = configProvider;
  }

  public VideoApi createInstance()
  {
    return newInstance(this.module, this.builderProvider, this.apiWrapperProvider, this.configProvider);
  }

  public static VideoApi newInstance(VideoApiModule module, Provider<retrofit2.Retrofit.Builder> builderProvider, Provider<RestService> apiWrapperProvider, Provider<AppConfig> configProvider)
  {
    // All three providers are resolved on each call before the module is invoked, so each get
    // builds its API from the builder, service and config current at that moment.
    return provideNonNullVideoApi(module, builderProvider.get(), apiWrapperProvider.get(), configProvider.get());
  }

  public static VideoApiFactory create(VideoApiModule module, Provider<retrofit2.Retrofit.Builder> builderProvider, Provider<RestService> apiWrapperProvider, Provider<AppConfig> configProvider)
  {
    return new VideoApiFactory(module, builderProvider, apiWrapperProvider, configProvider);
  }

  public static VideoApi provideNonNullVideoApi(VideoApiModule module, Retrofit.Builder builder, RestService restService, AppConfig appConfig)
  {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, and otherwise returns the value unchanged.
    return Preconditions.checkNotNull(module.provideVideoApi(builder, restService, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
