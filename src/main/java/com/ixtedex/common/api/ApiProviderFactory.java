/*
 * Dagger factory whose binding type is IxteDexInterceptor, built by AppModule from AppConfig and
 * UserSessionManager. Each get() resolves both providers and passes the values to
 * provideIxteDexInterceptor, throwing NullPointerException if the module returns null.
 */
package com.ixtedex.common.api;

import com.ixtedex.common.application.AppConfig;
import com.ixtedex.common.session.UserSessionManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiProviderFactory implements Factory<IxteDexInterceptor> {
  private final AppModule module;
  /**
   * Held as Providers so config and session are only resolved when an interceptor is requested,
   * not when the factory is built.
   */
  private final Provider<AppConfig> config;
  private final Provider<UserSessionManager> session;

  public ApiProviderFactory(AppModule module, Provider<AppConfig> config,
      Provider<UserSessionManager> session) {
    this.module = module;
    this.config = config;
    this.session = session;
  }

  @Override
  public IxteDexInterceptor get() {
    return provide();
  }

  public IxteDexInterceptor provide() {
    return provide(module, config, session);
  }

  public static IxteDexInterceptor provide(AppModule instance, Provider<AppConfig> config,
      Provider<UserSessionManager> session) {
    // config is resolved before session; if config throws, session is never requested.
    return provide(instance, config.get(), session.get());
  }

  public static ApiProviderFactory create(AppModule module, Provider<AppConfig> config,
      Provider<UserSessionManager> session) {
    return new ApiProviderFactory(module, config, session);
  }

  /**
   * Value form: callers holding a module, config and session can build the interceptor without
   * providers.
   */
  public static IxteDexInterceptor provide(AppModule instance, AppConfig config,
      UserSessionManager session) {
    return Preconditions.checkNotNull(instance.provideIxteDexInterceptor(config, session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
