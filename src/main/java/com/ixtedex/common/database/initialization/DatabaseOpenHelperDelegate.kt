package com.ixtedex.common.database.initialization

import android.database.sqlite.SQLiteDatabase
import com.ixtedex.common.storage.LocalStorageHelper

/**
 * Creates and upgrades one module's tables. The module keeps its own schema version in local
 * storage under versionKey, apart from the database file's version.
 */
abstract class DatabaseOpenHelperDelegate(private val version: Int,
                                          private val versionKey: String,
                                          private val localStorageHelper: LocalStorageHelper) {
    abstract fun onCreate(db: SQLiteDatabase)

    abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)

    /**
     * Upgrades tables made by an older version of the module (one that stored no version counts
     * as version 1).
     */
    fun onOpen(db: SQLiteDatabase) {
        val storedVersion = localStorageHelper.getInt(versionKey, 1)
        if (storedVersion < version) {
            onUpgrade(db, storedVersion, version)
        }
    }
}
