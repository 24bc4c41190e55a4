/*
 * Binds SimpleSeriesDetailConfig by feeding the SimpleSeriesDetailConfigImpl from its provider
 * into BoomTvModule.provideSimpleSeriesDetailConfig. The path is get(), then createInstance(),
 * then the static provideSimpleSeries, which resolves the implementation, then
 * provideSimpleSeriesChecked, which calls the module and refuses null. There is no static
 * create(), so the factory is built through its constructor.
 */
package com.soltanex.android.tv.dagger;

import com.soltanex.android.tv.seriesdetail.SimpleSeriesDetailConfigImpl;
import com.tortario.androidtv.series.simple.SimpleSeriesDetailConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SimpleSeriesFactory implements Factory<SimpleSeriesDetailConfig> {
  private final BoomTvModule module;
  private final Provider<SimpleSeriesDetailConfigImpl> presenterProvider;

  public SimpleSeriesFactory(BoomTvModule module, Provider<SimpleSeriesDetailConfigImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }


  @Override
  public SimpleSeriesDetailConfig get() {
    return createInstance();
  }

  public SimpleSeriesDetailConfig createInstance() {
    return SimpleSeriesFactory.provideSimpleSeries(module, presenterProvider);
  }

  public static SimpleSeriesDetailConfig provideSimpleSeries(
      BoomTvModule module,
      Provider<SimpleSeriesDetailConfigImpl> presenterProvider) {
    // One implementation is obtained per call, before the module sees it.
    return SimpleSeriesFactory.provideSimpleSeriesChecked(module, presenterProvider.get());
  }

  public static SimpleSeriesDetailConfig provideSimpleSeriesChecked(
      BoomTvModule instance,
      SimpleSeriesDetailConfigImpl simpleSeriesDetailConfigImpl) {
    // A null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSimpleSeriesDetailConfig(simpleSeriesDetailConfigImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
