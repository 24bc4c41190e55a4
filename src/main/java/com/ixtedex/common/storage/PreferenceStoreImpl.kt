/*
 * Maps each LocalStorageHelper call to one SharedPreferences read, or to a write made in a single
 * edit and committed with apply.
 */
package com.ixtedex.common.storage

import android.content.SharedPreferences

/**
 * LocalStorageHelper on SharedPreferences.
 */
class PreferenceStoreImpl(private val preferences: SharedPreferences) : LocalStorageHelper {
    /**
     * The elvis operator covers the platform type String?. With a non-null default, a missing key
     * already yields the default.
     */
    override fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after the write sees the new value.
     */
    override fun setString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    override fun getBoolean(key: String, default: Boolean) = preferences.getBoolean(key, default)

    override fun setBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    override fun getInt(key: String, default: Int) = preferences.getInt(key, default)

    override fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    override fun contains(key: String) = preferences.contains(key)

    override fun remove(key: String) = preferences.edit().remove(key).apply()
}
