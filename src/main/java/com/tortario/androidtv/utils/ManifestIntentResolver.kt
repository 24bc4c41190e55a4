package com.tortario.androidtv.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * Resolves [Intent] instances at runtime, using the class names registered as
 * meta-data in the app's manifest.
 */
object ManifestIntentResolver {

    /**
     * Generates an [Intent] instance using the key value stored in the application's
     * manifest with the given [key] value.
     *
     * @param [context] the `Context` with the application [Class] instance.
     * @param [key] the key storing the manifest value.
     * @return an [Intent] targeting the [Class] configured in the manifest.
     */
    fun resolveIntent(context: Context, key: String): Intent {
        // GET_META_DATA is required here, because without it the returned ApplicationInfo has no
        // metaData bundle.
        val manifest = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA)

        // The meta-data value must be a fully qualified class name, since Class.forName throws
        // ClassNotFoundException if it cannot be loaded.
        val className = manifest.metaData.getString(key)
        return Intent(context, Class.forName(className))
    }
}
