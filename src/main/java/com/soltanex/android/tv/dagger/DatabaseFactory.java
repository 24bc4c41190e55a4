/*
 * Provides the DatabaseInitializer binding. Each get reads a VideoDatabaseOpenHelperDelegate from
 * its provider and passes it to DatabaseModule.provideDatabaseHelper, which builds an initializer
 * named boom.db at version 1. The delegate provider is not touched until get runs, and a null
 * module result is rejected.
 */
package com.soltanex.android.tv.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixtedex.common.database.initialization.DatabaseInitializer;
import com.ixtedex.video.database.VideoDatabaseOpenHelperDelegate;
import javax.inject.Provider;

public final class DatabaseFactory
  implements Factory<DatabaseInitializer> {
  private final DatabaseModule module;
  
  /**
   * Supplies the delegate that the initializer wraps; it is read again on each get.
   */
  private final Provider<VideoDatabaseOpenHelperDelegate> videoProvider;
  
  public DatabaseFactory(DatabaseModule paramDatabaseModule, Provider<VideoDatabaseOpenHelperDelegate> paramProvider) {
    module = paramDatabaseModule;
    videoProvider = paramProvider;
  }
  
  @Override
  public DatabaseInitializer get() {
    return create();
  }
  
  public DatabaseInitializer create() {
    return create(module, videoProvider);
  }
  
  public static DatabaseInitializer create(DatabaseModule paramDatabaseModule, Provider<VideoDatabaseOpenHelperDelegate> paramProvider) {
    // Reading the delegate inside create means it is not built until the initializer is first
    // requested.
    return provideDatabase(paramDatabaseModule, paramProvider
        .get());
  }
  
  /**
   * Static wiring helper with the same effect as the constructor.
   */
  public static DatabaseFactory createFactory(DatabaseModule paramDatabaseModule, Provider<VideoDatabaseOpenHelperDelegate> paramProvider) {
    return new DatabaseFactory(paramDatabaseModule, paramProvider);
  }
  
  public static DatabaseInitializer provideDatabase(DatabaseModule paramDatabaseModule, VideoDatabaseOpenHelperDelegate paramVideoDatabaseOpenHelperDelegate) {
    return Preconditions.checkNotNull(paramDatabaseModule.provideDatabaseHelper(paramVideoDatabaseOpenHelperDelegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
