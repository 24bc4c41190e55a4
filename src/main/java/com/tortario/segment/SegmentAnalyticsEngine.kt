/*
 * Wraps the Segment Android client behind the AnalyticsEngine interface. initialize() configures a
 * builder with the log level, a connection factory, the middleware, the integration factories and
 * optional lifecycle tracking. It then builds the client, registers integration-ready callbacks
 * and installs the client as Segment's singleton. track, screen, identify and getAnonymousId do
 * nothing until initialize has run. They copy each PropertyMap into Segment Properties or Traits,
 * and identify first adds a do_not_sell trait taken from PrivacyHelper.
 */
package com.tortario.segment

import android.content.Context
import com.boomerang.androidtv.BuildConfig
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.segment.analytics.Middleware
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import com.segment.analytics.integrations.Integration
import com.tortario.analytics.AnalyticsEngine
import com.tortario.analytics.PropertyMap
import com.tortario.common.privacy.PrivacyHelper
import timber.log.Timber
import java.net.HttpURLConnection
import java.net.URL

class SegmentAnalyticsEngine(

    private val key :String,
    private val context : Context,
    private val debugLogging : Boolean,
    private val trackLifecycleEvents : Boolean,
    // The module names the integration factories initialProperties.
    private val initialProperties: List<Integration.Factory> = listOf(),
    private val middleware: List<Middleware> = listOf(),
    private val integrationReadyCallbacks: Map<String, ((Any) -> Unit)>? = null,
    private val privacyHelper : PrivacyHelper

)
    : AnalyticsEngine {

    /**
     * Set only at the end of initialize; every public call checks it, so the lateinit analytics is
     * never read before it is assigned.
     */
    private var isInitialized = false
    private val logLevel = if( debugLogging)  Analytics.LogLevel.VERBOSE else  Analytics.LogLevel.NONE
    private lateinit var analytics :  Analytics




    override fun initialize() {

        Timber.d("****** Initializing SegmentAnalyticsEngine with key: $key")

        val analyticsBuilder =  Analytics.Builder(context, key).logLevel( logLevel)
        // Segment's settings and batches go to the app's server (the SERVER_URL setting), under segment/.
        analyticsBuilder.connectionFactory(object : ConnectionFactory() {
            // Only the path of Segment's URL is kept, and its host and query are dropped; trimEnd
            // avoids a double slash. For example, a path of /v1/import becomes SERVER_URL +
            // /segment/v1/import.
            override fun openConnection(url: String): HttpURLConnection =
                    super.openConnection(BuildConfig.SERVER_URL.trimEnd('/') + "/segment" + URL(url).path)
        })
        addMiddlewares(analyticsBuilder)
        addFactories(analyticsBuilder)

        if (trackLifecycleEvents)
            analyticsBuilder.trackApplicationLifecycleEvents()

        analytics = analyticsBuilder.build()
        // Must follow build(), because the callbacks are registered on the built client held in
        // analytics.
        addIntegrationReadyCallbacks(integrationReadyCallbacks)
         Analytics.setSingletonInstance(analytics)

        isInitialized = true
    }

    override fun track(event: String, map: PropertyMap?) {
        if (isInitialized) {
            Timber.d("Tracking event: $event with properties: $map")
            analytics.track(event, mapToProperties(map))
        }

    }

    override fun screen(name: String, category: String?, map: PropertyMap?) {
        if (isInitialized) {
            Timber.d("Tracking screen: $name with category: $category and properties: $map")
            // Segment's screen takes the category before the name, so the order here is the
            // reverse of this method's parameters.
            analytics.screen(category, name, mapToProperties(map))
        }


    }

    override fun identify(userId: String?, map: PropertyMap?) {
        if (isInitialized) {
            // The result is never null, and a map passed in by the caller is changed in place.
            val traits = map.insertDoNotSellTrait()
            Timber.d( "identify : $userId with properties: $traits")
            // A null userId skips the Segment call, but do_not_sell has still been added to the
            // map.
            if (userId != null)
                analytics.identify(userId, mapToTraits(traits), null)
        }
    }

    // Adds the current do-not-sell privacy state to the given traits, creating them if absent
    private fun PropertyMap?.insertDoNotSellTrait():PropertyMap{

        // Only a null receiver gets a fresh map; otherwise the caller's own map gains the key.
        val localTraits = if (this == null) PropertyMap() else this

        val doNotSell = privacyHelper.isDoNotSellEnabled()

        Timber.d("adding do_not_sell = $doNotSell")

        localTraits.put("do_not_sell", doNotSell)
        return  localTraits
    }

    override fun getAnonymousId(): String? {
        var anonymousId :String ? = null
        if (isInitialized){
            // Read from the traits the client keeps in its context; null is returned before
            // initialize.
            anonymousId = analytics.getAnalyticsContext().traits().anonymousId()
            Timber.d( "Anonymous id: %s", anonymousId)
        }

        return anonymousId
    }

    private fun addFactories(builder:  Analytics.Builder) {

        for (factory in initialProperties) {
            builder.use(factory)
            Timber.d("Added Factory : $factory")
        }
    }

    private fun addIntegrationReadyCallbacks(integrationReadyCallback: Map<String, (Any) -> Unit>?) {



        if (integrationReadyCallback != null)
            // Each key names a Segment integration; its lambda is wrapped in an Analytics.Callback
            // and receives that integration's object once it is ready.
            for (map in integrationReadyCallback){

                Timber.d("Adding integration callback for  : ${map.key} : ${map.value} ")

                analytics.onIntegrationReady(
                    map.key,
                    object : Analytics.Callback<Any> {
                        override fun onReady(destinationAnalytics: Any) {
                            map.value( destinationAnalytics)
                        }
                    }
                )
            }
    }

    private fun addMiddlewares(builder:  Analytics.Builder) {
        if (this.middleware.isNotEmpty()){
            // Middleware is added in list order.
            for (middleware in this.middleware){
                builder.middleware(middleware)
            }
        }
    }

    private fun mapToProperties(propertyMap: PropertyMap?): Properties? {
        // Null passes through as null rather than as an empty Properties.
        if (propertyMap == null) return null

        val properties = Properties()
        for (entry in propertyMap) {
            properties.put(entry.key, entry.value)
        }

        return properties
    }

    private fun mapToTraits(propertyMap: PropertyMap?): Traits? {
        if (propertyMap == null) return null

        // Same copy as mapToProperties, but into Traits for identify.
        val traits = Traits()
        for (entry in propertyMap) {
            traits.put(entry.key, entry.value)
        }
        return traits
    }

    companion object


}
