/*
 * Records a background timestamp through the helper whenever the observed lifecycle reaches
 * ON_STOP, feeding session expiry checks.
 */
package com.tortario.boomerang.common.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class SessionIdLifecycleObserver(val helper: AnalyticsSessionIdHelper): LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        helper.onApplicationBackgrounded()
    }
}
