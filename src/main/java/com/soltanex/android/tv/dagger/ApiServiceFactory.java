/*
 * Builds the CardPresenterConfig binding by taking a BoomCardPresenterConfigImpl from its provider
 * and passing it to BoomTvModule.provideCardPresenterConfig. Each get runs through the instance
 * create to the static pair, which reads the provider once per call and null-checks the module's
 * result.
 */
package com.soltanex.android.tv.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.soltanex.android.tv.theme.BoomCardPresenterConfigImpl;
import com.tortario.androidtv.cardpresenter.CardPresenterConfig;
import javax.inject.Provider;

public final class ApiServiceFactory
    implements Factory<CardPresenterConfig>
{
  private final BoomTvModule module;
  
  /**
   * Supplies the concrete config that the module turns into the CardPresenterConfig interface
   * binding.
   */
  private final Provider<BoomCardPresenterConfigImpl> dependencyProvider;

  public ApiServiceFactory(BoomTvModule module, Provider<BoomCardPresenterConfigImpl> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  
  @Override
  public CardPresenterConfig get()
  {
    return create();
  }
  
  public CardPresenterConfig create()
  {
    return create(module, dependencyProvider);
  }
  
  public static CardPresenterConfig create(BoomTvModule paramBoomTvModule, Provider<BoomCardPresenterConfigImpl> paramProvider)
  {
    // The provider is read here on every call, not in the constructor, so building this factory
    // never forces the dependency to be built.
    return provideCardPresenterConfig(paramBoomTvModule, paramProvider.get());
  }
  
  public static CardPresenterConfig provideCardPresenterConfig(BoomTvModule paramBoomTvModule, BoomCardPresenterConfigImpl paramBoomCardPresenterConfigImpl)
  {
    return Preconditions.checkNotNull(paramBoomTvModule.provideCardPresenterConfig(paramBoomCardPresenterConfigImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
