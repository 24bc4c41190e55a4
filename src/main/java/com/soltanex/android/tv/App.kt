/*
 * Application class for the process. It builds the app's Dagger component and injects its own
 * fields from it. It then starts analytics, session-id tracking on the process lifecycle, the
 * Picasso image loader and activity lifecycle tracking. get() returns the App from any context.
 */
package com.soltanex.android.tv

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixtedex.common.application.CommonAppComponent
import com.ixtedex.common.application.CommonAppModule
import com.ixtedex.common.lifecycle.ActivityLifecycleTracker
import com.ixtedex.common.picasso.ImgixRequestTransformer
import com.ixtedex.common.session.UserSessionManager
import com.soltanex.android.tv.dagger.AppComponent
import com.soltanex.android.tv.dagger.AppComponentImpl
import com.soltanex.android.tv.privacy.PrivacyClaimWatcherBoomAtv
import com.squareup.picasso.Picasso
import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.CommonTvApp
import com.tortario.boomerang.common.analytics.SessionIdLifecycleObserver
import javax.inject.Inject

class App : CommonTvApp() {

    companion object {
        /**
         * Throws ClassCastException if the application context is not an App.
         */
        fun get(context: Context): App = context.applicationContext as App
    }

    @Inject lateinit var requestTransformer: ImgixRequestTransformer
    @Inject lateinit var activityLifecycleTracker: ActivityLifecycleTracker
    @Inject lateinit var sessionManager: UserSessionManager
    @Inject lateinit var analytics: AnalyticsHelper
    @Inject lateinit var sessionIdObserver: SessionIdLifecycleObserver
    @Inject lateinit var navigator: PrivacyClaimWatcherBoomAtv

    /**
     * The caller chooses T, so this cast succeeds only when T is a supertype of the built
     * AppComponentImpl.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : CommonAppComponent> onCreateComponent(): T =
            AppComponentImpl.builder().commonAppModule(CommonAppModule(this)).build() as T

    /**
     * Throws ClassCastException if the base class's component is not an AppComponent.
     */
    override fun appComponent(): AppComponent = component as AppComponent

    override fun onCreate() {
        super.onCreate()
        // Fills the lateinit fields above. Every later step here reads one of them, so injection
        // must come first.
        appComponent().inject(this)
        analytics.initialize()
        ProcessLifecycleOwner.get().lifecycle.addObserver(sessionIdObserver)
        try {
            // Routes every request of the shared Picasso instance through requestTransformer.
            Picasso.setSingletonInstance(Picasso.Builder(this).requestTransformer(requestTransformer).build())
        } catch (e: IllegalStateException) {
            // Picasso takes one singleton per process; a later App in the same process keeps it.
        }
        // Registered last, so activity callbacks reach the tracker only after everything above is
        // set up.
        registerActivityLifecycleCallbacks(activityLifecycleTracker)
    }
}
