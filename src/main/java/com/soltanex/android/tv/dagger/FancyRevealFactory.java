/*
 * Supplies a RevealDrawDelegate made by BoomTvModule.provideVideoRevealDrawDelegate from the
 * Application. create() stores the module and the application provider. Each get() resolves the
 * Application and calls the module again, so whether one delegate is reused depends on what the
 * module returns.
 */
package com.soltanex.android.tv.dagger;

import android.app.Application;
import com.ixtedex.common.video.fancy.reveal.RevealDrawDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FancyRevealFactory implements Factory<RevealDrawDelegate> {
  private final BoomTvModule module;

  private final Provider<Application> applicationProvider;

  public FancyRevealFactory(BoomTvModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RevealDrawDelegate get() {
    return createInstance();
  }

  public RevealDrawDelegate createInstance() {
    return provideFancyReveal(module, applicationProvider);
  }

  public static RevealDrawDelegate provideFancyReveal(
      BoomTvModule module, Provider<Application> applicationProvider) {
    // Only the Application is resolved here; the module is a plain field, not a provider.
    return provideFancyRevealChecked(module, applicationProvider.get());
  }

  public static FancyRevealFactory create(
      BoomTvModule module, Provider<Application> applicationProvider) {
    return new FancyRevealFactory(module, applicationProvider);
  }

  public static RevealDrawDelegate provideFancyRevealChecked(
      BoomTvModule instance, Application application) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideVideoRevealDrawDelegate(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
