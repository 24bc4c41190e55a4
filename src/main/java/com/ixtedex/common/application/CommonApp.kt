/*
 * Base application that installs MultiDex on start and can be reached from any Context as
 * CommonApp[context]. It builds its CommonAppComponent through a subclass hook and caches it. It
 * also reads the version name and code from the package manager.
 */
package com.ixtedex.common.application

import android.content.Context
import android.content.pm.PackageManager
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import timber.log.Timber

abstract class CommonApp : MultiDexApplication() {
    companion object {
        @JvmStatic
        operator fun get(context: Context): CommonApp = context.applicationContext as CommonApp
    }

    private var appComponent: CommonAppComponent? = null

    /**
     * The component is built on first access rather than in onCreate, and later reads return the
     * cached instance.
     */
    val component: CommonAppComponent
        get() = appComponent ?: onCreateComponent<CommonAppComponent>().also { appComponent = it }


    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
    }

    protected abstract fun <T : CommonAppComponent> onCreateComponent(): T

    val versionName: String
        get() {
            var versionName: String? = null
            try {
                versionName = packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.e(e, "Error retrieving version name")
            }

            // Falls back to an empty string when the lookup fails or the name is null;
            // versionNumber likewise falls back to 0.
            return versionName ?: ""
        }

    val versionNumber: Int
        get() {
            var versionNumber = 0
            try {
                versionNumber = packageManager.getPackageInfo(packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.e(e, "Error retrieving version number")
            }

            return versionNumber
        }
}
