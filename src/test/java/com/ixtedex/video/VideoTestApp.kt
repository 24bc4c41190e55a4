/*
 * Gives the common app component its preferences, a plain Gson and one BriteDatabase, which is
 * built lazily on first use and then shared by the component and the tests.
 */
package com.ixtedex.video

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.ixtedex.common.application.CommonApp
import com.ixtedex.common.application.CommonAppComponent
import com.ixtedex.video.database.VideoDatabaseInitializer
import com.squareup.sqlbrite.BriteDatabase
import com.squareup.sqlbrite.SqlBrite

/** The app the video tests run in: preferences, Gson and the video database, created by the area's initializer. */
class VideoTestApp : CommonApp() {

    val database: BriteDatabase by lazy {
        // A null name makes SQLiteOpenHelper open an in-memory database, so each app instance
        // starts empty and onCreate runs the initializer's schema.
        SqlBrite.create().wrapDatabaseHelper(object : SQLiteOpenHelper(this, null, null, 1) {
            override fun onCreate(db: SQLiteDatabase) = VideoDatabaseInitializer().onCreate(db)
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        })
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : CommonAppComponent> onCreateComponent(): T = object : CommonAppComponent {
        override val sharedPreferences: SharedPreferences = getSharedPreferences("video_test", Context.MODE_PRIVATE)
        override val gson = Gson()
        override fun briteDatabase() = database
    } as T
}
