/*
 * Supplies the app's single BriteDatabase. SqlBrite wraps a DbOpenHelper built from the
 * Application and a DatabaseInitializer. The helper's writable and readable getters are both
 * overridden so that the connection they return has write-ahead logging enabled.
 */
package com.ixtedex.common.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.ixtedex.common.database.initialization.DatabaseInitializer
import com.squareup.sqlbrite.BriteDatabase
import com.squareup.sqlbrite.SqlBrite
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module for dependencies in the local database scope
 */
@Module
class DatabaseModule {

    /**
     * The Singleton scope means every consumer of this component shares one wrapped helper and one
     * underlying connection.
     */
    @Provides @Singleton
    fun provideBriteDatabase(app: Application, initializer: DatabaseInitializer): BriteDatabase {
        // readable access also goes through the writable database so write-ahead logging is always on
        val briteDatabase = SqlBrite.create().wrapDatabaseHelper(object: DbOpenHelper(app, initializer) {

                // Write-ahead logging is switched on each time a connection is handed out, not
                // once at creation.
                override fun getWritableDatabase(): SQLiteDatabase {
                    val db = super.getWritableDatabase()
                    db.enableWriteAheadLogging()
                    return db
                }

                override fun getReadableDatabase(): SQLiteDatabase {
                    val db = super.getWritableDatabase()
                    db.enableWriteAheadLogging()
                    return db
                }
            })

        return briteDatabase
    }

}
