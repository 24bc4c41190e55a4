/*
 * Resolves an event name, filling in a plan name when a holder exists.
 */
package com.tortario.boomerang.common.analytics

fun productBasedEventName(holder: AnalyticsProductHolder?, baseEventName: String): String {
    return holder?.formatEvent(baseEventName) ?: baseEventName.format("").trim()
}
