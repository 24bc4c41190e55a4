/*
 * An SQLiteOpenHelper whose name, version and callbacks all come from a DatabaseInitializer, with
 * each callback passed on to its delegate.
 */
package com.ixtedex.common.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.ixtedex.common.database.initialization.DatabaseInitializer

/**
 * Opens the app's database as the initializer describes it.
 */
open class DbOpenHelper(app: Application, private val initializer: DatabaseInitializer)
    : SQLiteOpenHelper(app, initializer.name, null, initializer.version) {

    override fun onCreate(db: SQLiteDatabase) = initializer.delegate.onCreate(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            initializer.delegate.onUpgrade(db, oldVersion, newVersion)

    /**
     * Runs on every open, after any create or upgrade, so the delegate can upgrade by its own
     * stored version even when the file's version is unchanged.
     */
    override fun onOpen(db: SQLiteDatabase) = initializer.delegate.onOpen(db)
}
