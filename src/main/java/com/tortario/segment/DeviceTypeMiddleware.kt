/*
 * Segment middleware that adds a "deviceType" entry to each payload's context, rebuilds the
 * payload with that context and hands it to the next step in the chain.
 */
package com.tortario.segment

import timber.log.Timber
import com.segment.analytics.Middleware
import com.segment.analytics.integrations.BasePayload

class DeviceTypeMiddleware(private val deviceType: DeviceType): Middleware {

    override fun intercept(chain: Middleware.Chain) {
        val payload = chain.payload()
        var builder: BasePayload? = null

        // LinkedHashMap keeps the existing context keys in order, and put then adds the deviceType
        // key or overwrites it.
        val items: MutableMap<String, Any?> = LinkedHashMap(payload?.context())
        items.put("deviceType", deviceType.type)

        Timber.d("Added deviceType middleware : ${deviceType.type}")

        payload?.toBuilder()?.context(items)?.let {
            builder = it.build()
        }

        chain.proceed(builder)
    }

    sealed class DeviceType(val type: String) {
        class AndroidTv : DeviceType("androidTV")
    }
    
}
