/*
 * Supplies the SearchViewAllConfig interface by resolving a SearchViewAllConfigImpl and passing it
 * to BoomTvModule.provideSearchViewAllConfig. Each get() runs createInstance, then the static
 * provideSearchViewAll, then provideSearchViewAllChecked, so the implementation is fetched anew
 * for every config returned.
 */
package com.soltanex.android.tv.dagger;

import com.soltanex.android.tv.search.SearchViewAllConfigImpl;
import com.tortario.androidtv.search.searchviewall.SearchViewAllConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchViewAllFactory implements Factory<SearchViewAllConfig> {
  private final BoomTvModule module;
  /**
   * Supplies the concrete SearchViewAllConfigImpl that the module receives.
   */
  private final Provider<SearchViewAllConfigImpl> presenterProvider;

  public SearchViewAllFactory(BoomTvModule module, Provider<SearchViewAllConfigImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }


  @Override
  public SearchViewAllConfig get() {
    return createInstance();
  }

  public SearchViewAllConfig createInstance() {
    return SearchViewAllFactory.provideSearchViewAll(module, presenterProvider);
  }

  public static SearchViewAllConfig provideSearchViewAll(BoomTvModule module,
      Provider<SearchViewAllConfigImpl> presenterProvider) {
    return SearchViewAllFactory.provideSearchViewAllChecked(module, presenterProvider.get());
  }

  public static SearchViewAllConfig provideSearchViewAllChecked(
      BoomTvModule instance,
      SearchViewAllConfigImpl searchViewAllConfigImpl) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message rather than letting null reach an injection site.
    return Preconditions.checkNotNull(instance.provideSearchViewAllConfig(searchViewAllConfigImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
