package com.ixtedex.common.extensions

import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads a string preference, or the default when it is not set.
 */
class PreferenceStringDelegate(private val prefs: SharedPreferences, private val key: String, private val default: String) : ReadOnlyProperty<Any?, String> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String = prefs.getString(key, default) ?: default
}
