package com.ixtedex.video.database

import com.ixtedex.common.storage.LocalStorageHelper

/**
 * Stores a schema version the way DatabaseOpenHelperDelegate reads it.
 */
fun LocalStorageHelper.putInt(key: String, value: Int) = setString(key, value.toString())
