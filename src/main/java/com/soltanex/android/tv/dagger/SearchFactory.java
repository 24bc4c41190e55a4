/*
 * Binds the SearchScreenConfig interface to whatever BoomTvModule.provideSearchConfig returns,
 * after handing it the concrete SearchScreenConfigImpl from its provider. The module decides what
 * to return for the interface; this factory only resolves the implementation and null-checks the
 * result.
 */
package com.soltanex.android.tv.dagger;

import com.soltanex.android.tv.search.SearchScreenConfigImpl;
import com.tortario.androidtv.search.SearchScreenConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchFactory implements Factory<SearchScreenConfig> {
  private final BoomTvModule module;
  private final Provider<SearchScreenConfigImpl> presenterProvider;

  public SearchFactory(BoomTvModule module, Provider<SearchScreenConfigImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }


  @Override
  public SearchScreenConfig get() {
    return createInstance();
  }

  public SearchScreenConfig createInstance() {
    return SearchFactory.provideSearch(module, presenterProvider);
  }

  public static SearchScreenConfig provideSearch(
      BoomTvModule module,
      Provider<SearchScreenConfigImpl> presenterProvider) {
    // The implementation is resolved on each call, before the module runs.
    return SearchFactory.provideSearchChecked(module, presenterProvider.get());
  }

  public static SearchScreenConfig provideSearchChecked(
      BoomTvModule instance,
      SearchScreenConfigImpl searchScreenConfigImpl) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideSearchConfig(searchScreenConfigImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
