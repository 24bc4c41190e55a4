/*
 * Exposes BoomTvModule.providePremiumIntent as the PremiumIntentHelper binding; the module method
 * takes no arguments, so the factory holds only the module.
 */
package com.soltanex.android.tv.dagger;

import com.tortario.androidtv.premium.PremiumIntentHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumIntentHelperFactory implements Factory<PremiumIntentHelper> {
  private final BoomTvModule module;

  public PremiumIntentHelperFactory(BoomTvModule module) {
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

  public static PremiumIntentHelperFactory create(BoomTvModule module) {
    return new PremiumIntentHelperFactory(module);
  }

  public static PremiumIntentHelper provideConfigChecked(BoomTvModule instance) {
    // The module is called again on every get(), so any reuse of a single helper is up to the
    // module. A null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePremiumIntent(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
