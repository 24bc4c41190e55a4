/*
 * Supplies a BriteDatabase to Dagger by delegating to DatabaseModule.provideBriteDatabase, with an
 * Application and a DatabaseInitializer drawn from providers. get() goes through the instance
 * provideClient, which pulls both dependencies from their providers and hands them to the static
 * overload that does the null check. Nothing is cached here, so each get() calls the module again.
 */
package com.ixtedex.common.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

import com.ixtedex.common.database.initialization.DatabaseInitializer;
import com.squareup.sqlbrite.BriteDatabase;

import javax.inject.Provider;

public final class ClientProviderFactory implements Factory<BriteDatabase> {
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
  public BriteDatabase get() {
    return provideClient();
  }

  public BriteDatabase provideClient()  {
    return provideClient(module, applicationProvider, cacheProvider);
  }

  public static BriteDatabase provideClient(DatabaseModule module,
        Provider<Application> applicationProvider, Provider<DatabaseInitializer> cacheProvider) {
    // Both providers are resolved on every call, before the module method runs.
    return provideClient(module, applicationProvider.get(), cacheProvider.get());
  }

  public static ClientProviderFactory create(DatabaseModule module,
      Provider<Application> applicationProvider, Provider<DatabaseInitializer> cacheProvider) {
    return new ClientProviderFactory(module, applicationProvider, cacheProvider);
  }

  public static BriteDatabase provideClient(DatabaseModule instance, Application application,
        DatabaseInitializer databaseInitializer) {
    // A null result from the module throws a NullPointerException with this message, so null never
    // enters the dependency graph.
    return Preconditions.checkNotNull(
        instance.provideBriteDatabase(application, databaseInitializer),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
