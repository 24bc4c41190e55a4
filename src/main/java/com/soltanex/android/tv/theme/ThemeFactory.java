/*
 * Creates a BoomCardPresenterConfigImpl from a PredictiveAssetBuilder and Android Resources,
 * building a new config on every get() without any module.
 */
package com.soltanex.android.tv.theme;

import android.content.res.Resources;
import com.ixtedex.common.images.PredictiveAssetBuilder;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThemeFactory implements Factory<BoomCardPresenterConfigImpl> {
  private final Provider<PredictiveAssetBuilder> preferencesProvider;

  private final Provider<Resources> resourcesProvider;

  public ThemeFactory(Provider<PredictiveAssetBuilder> preferencesProvider,
      Provider<Resources> resourcesProvider) {
    this.preferencesProvider = preferencesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BoomCardPresenterConfigImpl get() {
    return createInstance();
  }

  public BoomCardPresenterConfigImpl createInstance() {
    return provideTheme(preferencesProvider, resourcesProvider);
  }

  public static BoomCardPresenterConfigImpl provideTheme(
      Provider<PredictiveAssetBuilder> preferencesProvider, Provider<Resources> resourcesProvider) {
    // preferencesProvider.get() is called twice to fill the first two constructor arguments. They
    // are the same object only if that provider returns a shared instance; otherwise the config
    // receives two separate builders. Resources is resolved last.
    return new BoomCardPresenterConfigImpl(
        preferencesProvider.get(), preferencesProvider.get(), resourcesProvider.get());
  }

  public static ThemeFactory create(Provider<PredictiveAssetBuilder> preferencesProvider,
      Provider<Resources> resourcesProvider) {
    return new ThemeFactory(preferencesProvider, resourcesProvider);
  }
}
