package com.tortario.segment

import app.logging.Logger
import com.segment.analytics.Middleware

class DeviceTypeMiddleware(private val deviceType: DeviceType): Middleware {

    override fun intercept(chain: Middleware.Chain) {
        val payload = chain.a()
        var builder: com.b.a.a.b_2? = null

        // The copy keeps entry order and leaves the payload's own map untouched.
        val items: MutableMap<String, Any?> = LinkedHashMap(payload?.j())
        // Replaces any deviceType value already in the payload.
        items.put("deviceType", deviceType.type)

        Logger.log("Added deviceType middleware : ${deviceType.type}")

        payload?.c()?.a(items)?.let {
            builder = it.c()
        }

        chain.a(builder)
    }

    sealed class DeviceType(val type: String) {
        class AndroidTv : DeviceType("androidTV")
    }
    
}
