package com.tortario.analytics

/**
 * Hands every call to each engine; the anonymous id comes from the engine of the default type.
 * Engine types are matched by class, since each AnalyticsEngineType.Segment() is a new instance.
 */
class AnalyticsHelperImpl(
        private val engines: Map<AnalyticsEngineType, AnalyticsEngine>,
        private val defaultType: AnalyticsEngineType) : AnalyticsHelper {

    override fun initialize() = engines.values.forEach { it.initialize() }

    override fun track(event: String, map: PropertyMap?) = engines.values.forEach { it.track(event, map) }

    override fun screen(name: String, category: String?, map: PropertyMap?) = engines.values.forEach { it.screen(name, category, map) }

    override fun identify(userId: String?, map: PropertyMap?) = engines.values.forEach { it.identify(userId, map) }

    override fun getAnonymousId(): String? =
            engines.entries.firstOrNull { it.key.javaClass == defaultType.javaClass }?.value?.getAnonymousId()
}
