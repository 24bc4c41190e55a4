/*
 * Links the video database's create and upgrade callbacks to a shared helper base and records the
 * schema version in local storage under a fixed key. A new database gets the full current schema
 * from the initializer. Only databases older than version 2 run the ALTER statements in onUpgrade.
 */
package com.ixtedex.video.database

import android.database.sqlite.SQLiteDatabase
import com.ixtedex.common.database.initialization.DatabaseOpenHelperDelegate
import com.ixtedex.common.storage.LocalStorageHelper
import timber.log.Timber

class VideoDatabaseOpenHelperDelegate(private val videoDatabaseInitializer: VideoDatabaseInitializer, private val localStorageHelper: LocalStorageHelper) : DatabaseOpenHelperDelegate(VIDEO_DB_VERSION, KEY_VIDEO_DB_VERSION, localStorageHelper) {

    override fun onCreate(db: SQLiteDatabase) {
        videoDatabaseInitializer.onCreate(db)
        // The version is recorded only after every table has been created and the presets
        // inserted.
        setDeviceOnCurrentVersion()
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Timber.i("Checking for database upgrade from $oldVersion to $newVersion")
        // Version 1 databases lack the two container columns that onCreate already creates for new
        // installs.
        if(oldVersion < 2) {
            try {
                db.execSQL("ALTER TABLE stream_log_events ADD COLUMN container_type TEXT")
                db.execSQL("ALTER TABLE stream_log_events ADD COLUMN container_uuid TEXT")
                Timber.i("Completed database upgrades for version 2")
                setDeviceOnCurrentVersion()
            } catch (e: Exception) {
                Timber.e("Error performing database upgrades for version 2: $e")
            }
        }
    }

    private fun setDeviceOnCurrentVersion() {
        localStorageHelper.putInt(KEY_VIDEO_DB_VERSION, VIDEO_DB_VERSION)
        Timber.i("Set local database to version 2")
    }

    companion object {
        private const val KEY_VIDEO_DB_VERSION = "video_db_version"
        /**
         * This value is passed to the base class along with the key and is also written by
         * setDeviceOnCurrentVersion.
         */
        private const val VIDEO_DB_VERSION = 2
    }

}
