/*
 * Supplies the CardClickedConfig binding by calling BoomTvModule.provideClickConfig on every get.
 * The instance get, the instance create and the static create all lead to provideApiProvider, so
 * its null check covers every path.
 */
package com.soltanex.android.tv.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortario.androidtv.cardpresenter.CardClickedConfig;

public final class ApiProviderFactory
    implements Factory<CardClickedConfig>
{
  private final BoomTvModule module;

  public ApiProviderFactory(BoomTvModule module) {
    this.module = module;
  }

  
  @Override
  public CardClickedConfig get()
  {
    return create();
  }
  
  public CardClickedConfig create()
  {
    return create(module);
  }
  
  public static CardClickedConfig create(BoomTvModule paramBoomTvModule)
  {
    return provideApiProvider(paramBoomTvModule);
  }
  
  public static CardClickedConfig provideApiProvider(BoomTvModule paramBoomTvModule)
  {
    // If the module returns null, this throws a NullPointerException with this message rather than
    // passing null on to injected fields.
    return Preconditions.checkNotNull(paramBoomTvModule.provideClickConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
