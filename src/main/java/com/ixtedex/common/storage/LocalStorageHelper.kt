/*
 * Reads and writes string, boolean and int settings by key; PreferenceStoreImpl implements it over
 * SharedPreferences.
 */
package com.ixtedex.common.storage

/**
 * Key-value storage of small settings.
 */
interface LocalStorageHelper {
    fun getString(key: String, default: String): String

    fun setString(key: String, value: String)

    fun getBoolean(key: String, default: Boolean): Boolean

    fun setBoolean(key: String, value: Boolean)

    fun getInt(key: String, default: Int): Int

    /**
     * Int writes are named putInt, unlike the other setters.
     */
    fun putInt(key: String, value: Int)

    fun contains(key: String): Boolean

    fun remove(key: String)
}
