package com.soltanex.android.tv.dagger;

import com.tortario.androidtv.premium.PremiumIntentHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to BoomTvModule.providePremiumIntent() on every get(). A null module makes that call
 * throw NullPointerException.
 */
public final class ConfigFactory implements Factory<PremiumIntentHelper> {
  private final BoomTvModule module;

  public ConfigFactory(BoomTvModule module) {
    this.module = module;
  }

  @Override
  public PremiumIntentHelper get() {
    return createInstance();
  }

  public PremiumIntentHelper createInstance() {
    return provideConfig(module);
  }

  public static PremiumIntentHelper provideConfig(BoomTvModule module) {
    return provideConfigChecked(module);
  }

  public static ConfigFactory create(BoomTvModule module) {
    return new ConfigFactory(module);
  }

  /**
   * A null from the module fails here with NullPointerException and this message, instead of
   * reaching injection sites.
   */
  public static PremiumIntentHelper provideConfigChecked(BoomTvModule instance) {
    return Preconditions.checkNotNull(instance.providePremiumIntent(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
