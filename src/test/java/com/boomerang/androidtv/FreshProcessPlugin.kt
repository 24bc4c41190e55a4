package com.boomerang.androidtv

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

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
            (analytics.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
            val singleton = analytics.getDeclaredField("singleton").apply { isAccessible = true }
            // The last test's client may still hand events to the main looper after its integrations
            // message was dropped with that looper's queue: it meets an empty map, not null.
            singleton.get(null)?.let { old ->
                analytics.getDeclaredField("integrations").apply { isAccessible = true }.run { if (get(old) == null) set(old, LinkedHashMap<Any, Any>()) }
            }
            singleton.set(null, null)
        }
    }
}
