package com.ixtedex.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

import com.ixtedex.common.database.initializer.DatabaseInitializer;
import com.squareup.a.a_2;

import javax.inject.Provider;

/**
 * Nothing is cached here, so every get() asks the module for a new client instance.
 */
public final class ClientProviderFactory implements Factory<a_2> {
  private final DatabaseModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<DatabaseInitializer> cacheProvider;

  public ClientProviderFactory(DatabaseModule module,
      Provider<Application> applicationProvider,
      Provider<DatabaseInitializer> cacheProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public a_2 get() {
    return provideClient();
  }

  public a_2 provideClient()  {
    return provideClient(module, applicationProvider, cacheProvider);
  }

  /**
   * Both providers are resolved on each call, so the current Application and initializer are used
   * every time.
   */
  public static a_2 provideClient(DatabaseModule module,
        Provider<Application> applicationProvider, Provider<DatabaseInitializer> cacheProvider) {
    return provideClient(module, applicationProvider.get(), cacheProvider.get());
  }

  public static ClientProviderFactory create(DatabaseModule module,
      Provider<Application> applicationProvider, Provider<DatabaseInitializer> cacheProvider) {
    return new ClientProviderFactory(module, applicationProvider, cacheProvider);
  }

  public static a_2 provideClient(DatabaseModule instance, Application application,
        DatabaseInitializer databaseInitializer) {
    // A null from the module fails here with this message instead of reaching injection sites.
    return Preconditions.checkNotNull(
        instance.provideBriteDatabase(application, databaseInitializer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
