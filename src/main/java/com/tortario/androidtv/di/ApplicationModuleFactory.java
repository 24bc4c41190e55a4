/*
 * Dagger factory that builds a PlaybackSettings from an Application and an ImageAssetBuilder, each
 * taken from its provider when get runs. Nothing is cached, so every get call constructs a new
 * PlaybackSettings. create stores the two providers in a new factory, and the static provideModule
 * builds a PlaybackSettings straight from providers without one.
 */
package com.tortario.androidtv.di;

import dagger.internal.Factory;

import android.app.Application;

import com.ixtedex.common.images.ImageAssetBuilder;

import javax.inject.Provider;

public final class ApplicationModuleFactory implements Factory<PlaybackSettings> {
  private final Provider<Application> applicationProvider;

  private final Provider<ImageAssetBuilder> imageAssetBuilderProvider;

  public ApplicationModuleFactory(Provider<Application> applicationProvider, Provider<ImageAssetBuilder> imageAssetBuilderProvider) {
    this.applicationProvider = applicationProvider;
    this.imageAssetBuilderProvider = imageAssetBuilderProvider;
  }

  @Override
  public PlaybackSettings get() {
    return provideModule(applicationProvider, imageAssetBuilderProvider);
  }

  public static PlaybackSettings provideModule(Provider<Application> applicationProvider, Provider<ImageAssetBuilder> imageAssetBuilderProvider) {
    // The providers are read in argument order, application first, then the image builder.
    return new PlaybackSettings(applicationProvider.get(), imageAssetBuilderProvider.get());
  }

  public static ApplicationModuleFactory create(Provider<Application> applicationProvider, Provider<ImageAssetBuilder> imageAssetBuilderProvider) {
    return new ApplicationModuleFactory(applicationProvider, imageAssetBuilderProvider);
  }
}
