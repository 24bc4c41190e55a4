/*
 * Binds ViewAllConfig through BoomTvModule.provideViewAllConfig, giving it the ViewAllConfigImpl
 * from its provider. get() runs createInstance, provideViewAll and provideViewAllChecked in that
 * order, and there is no static create().
 */
package com.soltanex.android.tv.dagger;

import com.soltanex.android.tv.viewall.ViewAllConfigImpl;
import com.tortario.androidtv.viewall.ViewAllConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewAllFactory implements Factory<ViewAllConfig> {
  private final BoomTvModule module;
  private final Provider<ViewAllConfigImpl> presenterProvider;

  public ViewAllFactory(BoomTvModule module, Provider<ViewAllConfigImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }


  @Override
  public ViewAllConfig get() {
    return createInstance();
  }

  public ViewAllConfig createInstance() {
    return ViewAllFactory.provideViewAll(module, presenterProvider);
  }

  public static ViewAllConfig provideViewAll(BoomTvModule module, Provider<ViewAllConfigImpl> presenterProvider) {
    // The implementation is resolved on every call, before the module chooses what to return.
    return ViewAllFactory.provideViewAllChecked(module, presenterProvider.get());
  }

  public static ViewAllConfig provideViewAllChecked(
      BoomTvModule instance,
      ViewAllConfigImpl viewAllConfigImpl) {
    // checkNotNull throws a NullPointerException with this message if the module yields null, so
    // an injected ViewAllConfig is never null.
    return Preconditions.checkNotNull(instance.provideViewAllConfig(viewAllConfigImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
