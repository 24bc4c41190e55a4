/*
 * Supplies the HomeScreenConfig interface binding. It takes a concrete HomeScreenConfigImpl from
 * its provider and passes it through BoomTvModule.provideHomeScreenDataDelegate. The module
 * decides what the interface resolves to; the factory only reads the dependency on each get and
 * rejects null.
 */
package com.soltanex.android.tv.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.soltanex.android.tv.home.HomeScreenConfigImpl;
import com.tortario.androidtv.home.HomeScreenConfig;
import javax.inject.Provider;

public final class HomeScreenFactory
    implements Factory<HomeScreenConfig>
{
  private final BoomTvModule module;
  
  /**
   * Supplies the concrete config that the module turns into the HomeScreenConfig binding.
   */
  private final Provider<HomeScreenConfigImpl> sessionProvider;
  
  public HomeScreenFactory(BoomTvModule paramBoomTvModule, Provider<HomeScreenConfigImpl> paramProvider)
  {
    module = paramBoomTvModule;
    sessionProvider = paramProvider;
  }
  
  @Override
  public HomeScreenConfig get()
  {
    return create();
  }
  
  public HomeScreenConfig create()
  {
    return create(module, sessionProvider);
  }
  
  public static HomeScreenConfig create(BoomTvModule paramBoomTvModule, Provider<HomeScreenConfigImpl> paramProvider)
  {
    // The implementation is read from the provider on each call, so nothing is cached inside this
    // factory.
    return provideHomeScreen(paramBoomTvModule, paramProvider.get());
  }
  
  public static HomeScreenFactory createFactory(BoomTvModule paramBoomTvModule, Provider<HomeScreenConfigImpl> paramProvider)
  {
    return new HomeScreenFactory(paramBoomTvModule, paramProvider);
  }
  
  public static HomeScreenConfig provideHomeScreen(BoomTvModule paramBoomTvModule, HomeScreenConfigImpl paramHomeScreenConfigImpl)
  {
    // If provideHomeScreenDataDelegate returns null, this throws a NullPointerException.
    return Preconditions.checkNotNull(paramBoomTvModule.provideHomeScreenDataDelegate(paramHomeScreenConfigImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
