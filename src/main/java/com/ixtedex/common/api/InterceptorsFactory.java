package com.ixtedex.common.api;

import com.ixtedex.common.application.AppConfig;
import com.tortario.common.interceptor.GeoErrorInterceptor;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Collection;
import javax.inject.Provider;
import okhttp3.Interceptor;

/**
 * Supplies the interceptor collection from ConfigApiModule.provideInterceptors. AppConfig,
 * IxteDexInterceptor and GeoErrorInterceptor are resolved immediately, but CerberusHeaderInterceptor is not.
 */
public final class InterceptorsFactory implements Factory<Collection<Interceptor>> {
  private final ConfigApiModule module;

  private final Provider<AppConfig> configProvider;

  private final Provider<IxteDexInterceptor> settingsProvider;

  private final Provider<CerberusHeaderInterceptor> modelProvider;

  private final Provider<GeoErrorInterceptor> authProvider;

  public InterceptorsFactory(
      ConfigApiModule module,
      Provider<AppConfig> configProvider,
      Provider<IxteDexInterceptor> settingsProvider,
      Provider<CerberusHeaderInterceptor> modelProvider,
      Provider<GeoErrorInterceptor> authProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.modelProvider = modelProvider;
    this.authProvider = authProvider;
  }

  @Override
  public Collection<Interceptor> get() {
    return provideInstance(module, configProvider, settingsProvider, modelProvider, authProvider);
  }

  public static Collection<Interceptor> provideInstance(
      ConfigApiModule module,
      Provider<AppConfig> configProvider,
      Provider<IxteDexInterceptor> settingsProvider,
      Provider<CerberusHeaderInterceptor> modelProvider,
      Provider<GeoErrorInterceptor> authProvider) {
    // DoubleCheck.lazy waits to create CerberusHeaderInterceptor until the module first calls get() on the Lazy,
    // then reuses that one value. A new Lazy is made on every call, so this caching covers only
    // one collection unless modelProvider itself returns a shared instance.
    return proxyProvideInterceptors(module, configProvider.get(), settingsProvider.get(), DoubleCheck.lazy(modelProvider), authProvider.get());
  }

  public static InterceptorsFactory create(
      ConfigApiModule module,
      Provider<AppConfig> configProvider,
      Provider<IxteDexInterceptor> settingsProvider,
      Provider<CerberusHeaderInterceptor> modelProvider,
      Provider<GeoErrorInterceptor> authProvider) {
    return new InterceptorsFactory(module, configProvider, settingsProvider, modelProvider, authProvider);
  }

  /**
   * Throws NullPointerException if the module returns null. An empty collection is allowed
   * through.
   */
  public static Collection<Interceptor> proxyProvideInterceptors(
      ConfigApiModule module,
      AppConfig config,
      IxteDexInterceptor settings,
      Lazy<CerberusHeaderInterceptor> model,
      GeoErrorInterceptor auth) {
    return Preconditions.checkNotNull(
        module.provideInterceptors(config, settings, model, auth),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
