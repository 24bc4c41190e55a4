/*
 * Produces a new BoomTvAppConfig on each get by reading the current Environment from the provider
 * and passing it to the constructor. createFactory is the static way to wire the factory.
 */
package com.soltanex.android.tv.dagger;

import dagger.internal.Factory;
import com.ixtedex.common.environment.Environment;
import javax.inject.Provider;

public final class BoomTvAppConfigFactory
  implements Factory<BoomTvAppConfig> {
  private final Provider<Environment> provider;
  
  @Override
  public BoomTvAppConfig get() {
    return create();
  }
  
  public BoomTvAppConfigFactory(Provider<Environment> paramProvider) {
    provider = paramProvider;
  }
  
  public BoomTvAppConfig create() {
    return provideConfig(provider);
  }
  
  public static BoomTvAppConfig provideConfig(Provider<Environment> paramProvider) {
    // There is no null check here, unlike the module-backed factories, because a constructor call
    // cannot return null.
    return new BoomTvAppConfig(paramProvider.get());
  }
  
  public static BoomTvAppConfigFactory createFactory(Provider<Environment> paramProvider) {
    return new BoomTvAppConfigFactory(paramProvider);
  }
}
