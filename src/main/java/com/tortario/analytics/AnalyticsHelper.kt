package com.tortario.analytics

/**
 * The engine's calls under the names the screens use; the analytics user id is the default
 * engine's anonymous id.
 */
interface AnalyticsHelper : AnalyticsEngine {

    fun trackEvent(event: String, map: PropertyMap? = null) = track(event, map)

    fun trackScreen(name: String) = screen(name)

    fun getAnalyticsUserId(): String? = getAnonymousId()
}
