package com.boomerang.androidtv

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.util.concurrent.ExecutorService

/**
 * The host runs each test as a fresh app process. Robolectric keeps one class loader for the
 * tests, so Segment's clients (which it keeps in static state, one per process) are cleared before
 * App starts Segment again.
 */
class FreshProcessPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // Before the first App there is nothing to clear (and Segment's classes need a main looper).
        if (appStarted) clearSegment()
        appStarted = true
    }

    companion object {
        private var appStarted = false

        /** Forgets the Segment clients of this process, as a process restart does. */
        fun clearSegment() {
            val analytics = Class.forName("com.segment.analytics.Analytics", true, Thread.currentThread().contextClassLoader)
            val singleton = analytics.getDeclaredField("singleton").apply { isAccessible = true }
            // The old process's client runs nothing more: it is shut down (off the lifecycles), its
            // queued work is dropped, and what it has already posted finds no integrations to call.
            singleton.get(null)?.let { old ->
                singleton.set(null, null)
                analytics.getMethod("shutdown").invoke(old)
                (analytics.getDeclaredField("analyticsExecutor").apply { isAccessible = true }.get(old) as ExecutorService).shutdownNow()
                analytics.getDeclaredField("integrations").apply { isAccessible = true }.let { if (it.get(old) == null) it.set(old, emptyMap<Any, Any>()) }
            }
            (analytics.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
            singleton.set(null, null)
        }
    }
}
