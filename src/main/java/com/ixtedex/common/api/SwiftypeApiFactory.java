/*
 * Five dependencies come from providers, while the module instance is held directly.
 * provideInstance resolves all five before the module is called, even if the module would not use
 * one of them. The providers are asked in argument order: builder, service, interceptors,
 * IxteDexInterceptor, Environment. A provider that throws stops the rest from being resolved, and
 * the module is never reached.
 */
package com.ixtedex.common.api;

import com.ixtedex.common.environment.Environment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Collection;
import javax.inject.Provider;
import okhttp3.Interceptor;
import retrofit2.Retrofit;

/**
 * Supplies SwiftypeApi from AppModule.provideSwiftypeApi, wiring in a Retrofit builder,
 * RestService, the interceptor collection, IxteDexInterceptor and Environment. Nothing is
 * cached here, so every get() asks the module for a new result.
 */
public final class SwiftypeApiFactory implements Factory<SwiftypeApi> {
  private final AppModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<RestService> serviceProvider;

  private final Provider<Collection<Interceptor>> interceptorsProvider;

  private final Provider<IxteDexInterceptor> settingsProvider;

  /**
   * Supplies Environment, not a session object; it reaches the module as the last argument, named
   * session there.
   */
  private final Provider<Environment> sessionProvider;

  public SwiftypeApiFactory(
      AppModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<RestService> serviceProvider,
      Provider<Collection<Interceptor>> interceptorsProvider,
      Provider<IxteDexInterceptor> settingsProvider,
      Provider<Environment> sessionProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.serviceProvider = serviceProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SwiftypeApi get() {
    return provideInstance(module, builderProvider, serviceProvider, interceptorsProvider, settingsProvider, sessionProvider);
  }

  public static SwiftypeApi provideInstance(
      AppModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<RestService> serviceProvider,
      Provider<Collection<Interceptor>> interceptorsProvider,
      Provider<IxteDexInterceptor> settingsProvider,
      Provider<Environment> sessionProvider) {
    return proxyProvideSwiftypeApi(module, builderProvider.get(), serviceProvider.get(), interceptorsProvider.get(), settingsProvider.get(), sessionProvider.get());
  }

  public static SwiftypeApiFactory create(
      AppModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<RestService> serviceProvider,
      Provider<Collection<Interceptor>> interceptorsProvider,
      Provider<IxteDexInterceptor> settingsProvider,
      Provider<Environment> sessionProvider) {
    // create() only stores the providers, so nothing is resolved or built until get().
    return new SwiftypeApiFactory(module, builderProvider, serviceProvider, interceptorsProvider, settingsProvider, sessionProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding them can build SwiftypeApi without
   * any providers; the null check below still applies.
   */
  public static SwiftypeApi proxyProvideSwiftypeApi(
      AppModule module,
      Retrofit.Builder builder,
      RestService service,
      Collection<Interceptor> interceptors,
      IxteDexInterceptor settings,
      Environment session) {
    // A null SwiftypeApi from the module is reported as a NullPointerException with this message
    // rather than being returned.
    return Preconditions.checkNotNull(
        module.provideSwiftypeApi(builder, service, interceptors, settings, session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
