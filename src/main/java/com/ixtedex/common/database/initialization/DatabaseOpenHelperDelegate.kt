package com.ixtedex.common.database.initialization

import android.database.sqlite.SQLiteDatabase
import com.ixtedex.common.storage.LocalStorageHelper

/**
 * The tables of one module in the shared database. Each module keeps its own schema version under
 * versionKey; a database whose stored version is older (or missing, which counts as version 1) is
 * upgraded when it is opened.
 */
abstract class DatabaseOpenHelperDelegate(
        private val version: Int,
        private val versionKey: String,
        private val localStorageHelper: LocalStorageHelper
) {

    abstract fun onCreate(db: SQLiteDatabase)

    abstract fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int)

    fun onOpen(db: SQLiteDatabase) {
        val storedVersion = localStorageHelper.getString(versionKey, FIRST_VERSION.toString()).toInt()
        if (storedVersion < version) {
            onUpgrade(db, storedVersion, version)
        }
    }

    companion object {
        private const val FIRST_VERSION = 1
    }
}
