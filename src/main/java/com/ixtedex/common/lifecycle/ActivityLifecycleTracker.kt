/*
 * Follows resume and pause callbacks to hold the foreground activity; the other callbacks do
 * nothing.
 */
package com.ixtedex.common.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Registered by the application: knows the activity in front, or null while none is resumed.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Only the callbacks below change it.
     */
    var currentActivity: Activity? = null
        private set

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // The identity check keeps a late pause of an activity that is no longer current from
        // clearing the one that resumed after it.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
