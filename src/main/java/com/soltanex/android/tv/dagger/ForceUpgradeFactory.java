/*
 * Supplies the AppStore binding by calling BoomTvModule.provideAppStore on each get. Every entry
 * point ends in provideForceUpgrade.
 */
package com.soltanex.android.tv.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tortario.androidtv.forceupgrade.AppStore;

public final class ForceUpgradeFactory
    implements Factory<AppStore>
{
  private final BoomTvModule module;

  public ForceUpgradeFactory(BoomTvModule module) {
    this.module = module;
  }

  
  @Override
  public AppStore get()
  {
    return create();
  }
  
  public AppStore create()
  {
    return create(module);
  }
  
  public static AppStore create(BoomTvModule paramBoomTvModule)
  {
    return provideForceUpgrade(paramBoomTvModule);
  }
  
  public static AppStore provideForceUpgrade(BoomTvModule paramBoomTvModule)
  {
    // Throws a NullPointerException with this message if the module returns a null AppStore.
    return Preconditions.checkNotNull(paramBoomTvModule.provideAppStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
