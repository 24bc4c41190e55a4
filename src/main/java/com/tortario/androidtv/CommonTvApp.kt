/*
 * Base TV application: after the shared start-up it injects itself from the TV component. It then
 * sets Youbora and Timber logging from the environment's debug flag and installs a global RxJava
 * error handler.
 */
package com.tortario.androidtv

import android.content.Context
import com.ixtedex.common.application.CommonApp
import com.ixtedex.common.environment.Environment
import com.ixtedex.common.rx.WbdlRxErrorHandler
import com.npaw.youbora.lib6.YouboraLog
import com.tortario.androidtv.injection.TvAppComponent
import javax.inject.Inject
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

abstract class CommonTvApp : CommonApp() {

    companion object {
        fun get(context: Context): CommonTvApp {
            // Throws ClassCastException if the running application is not a CommonTvApp.
            return context.applicationContext as CommonTvApp
        }
    }


    @Inject
    lateinit var environment: Environment


    open fun appComponent(): TvAppComponent {
        return component as TvAppComponent
    }

    override fun onCreate() {
        super.onCreate()

        // Must run before environment is read below, since that lateinit field stays unset until
        // injection.
        appComponent().inject(this)

        YouboraLog.setDebugLevel(if (environment.isDebug) YouboraLog.Level.DEBUG else YouboraLog.Level.SILENT)
        if (environment.isDebug) {
            Timber.plant(Timber.DebugTree())
        }

        RxJavaPlugins.setErrorHandler(WbdlRxErrorHandler())

    }

}
