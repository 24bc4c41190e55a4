package com.ixtedex.common.application

import android.content.SharedPreferences
import com.google.gson.Gson
import com.squareup.sqlbrite.BriteDatabase

/**
 * The app-wide component of the library: what its classes read from the app's object graph.
 */
interface CommonAppComponent {
    val sharedPreferences: SharedPreferences

    val gson: Gson

    fun briteDatabase(): BriteDatabase
}
