package com.tortario.analytics

/**
 * One analytics back end (Segment is the only one). Calls made before initialize() are dropped by
 * the engine.
 */
interface AnalyticsEngine {
    fun initialize()

    fun track(event: String, map: PropertyMap? = null)

    fun screen(name: String, category: String? = null, map: PropertyMap? = null)

    fun identify(userId: String?, map: PropertyMap?)

    fun getAnonymousId(): String?
}
