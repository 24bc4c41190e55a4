/*
 * Builds a new DatabaseInitializer for boom.db at version 1 around the given delegate on each
 * call.
 */
package com.soltanex.android.tv.dagger;

import com.ixtedex.common.database.initialization.DatabaseInitializer;
import com.ixtedex.video.database.VideoDatabaseOpenHelperDelegate;

public class DatabaseModule {
  DatabaseInitializer provideDatabaseHelper(VideoDatabaseOpenHelperDelegate delegate) {
    return new DatabaseInitializer("boom.db", 1, delegate);
  }
}
