/*
 * Supplies application-wide objects built from the wrapped CommonApp: the app itself, resources,
 * default shared preferences and a preference-backed LocalStorageHelper. It also provides the
 * connectivity and window system services, screen size points and the base URL taken from an
 * AppConfig.
 */
package com.ixtedex.common.application

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Build
import android.preference.PreferenceManager
import android.view.WindowManager
import com.ixtedex.common.storage.LocalStorageHelper
import com.ixtedex.common.storage.PreferenceStoreImpl

class CommonAppModule(private val application: CommonApp) {

    fun provideApplication(): Application = application

    fun provideCommonApplication(): CommonApp = application

    fun provideResources(): Resources = application.resources

    fun provideSharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    /**
     * Preferences must be non-null, since the !! throws NullPointerException otherwise.
     */
    fun provideLocalStorageHelper(preferences: SharedPreferences?): LocalStorageHelper = PreferenceStoreImpl(preferences!!)

    fun provideConnectivityManager(application: Application) = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun provideWindowManager(application: Application) = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * getSize gives the usable display area, which can exclude system decorations such as the
     * navigation bar.
     */
    fun providesScreenSizePoint(windowManager: WindowManager): Point {
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        return size
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun provideFullScreenSizePoint(windowManager: WindowManager): Point {

        // On API 17 and later, getRealSize reports the whole display. Older versions fall back to
        // getSize, so there the result matches providesScreenSizePoint.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            Point().also {
                windowManager.defaultDisplay.getRealSize(it)
            }

        } else {

            Point().also {
                windowManager.defaultDisplay.getSize(it)
            }

        }
    }

    fun provideBaseUrl(appConfig: AppConfig): String = appConfig.getBaseUrl()

}
