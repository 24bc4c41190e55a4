package com.tortario.boomerang.common.analytics

fun AnalyticsProductHolder?.productBasedEventName(baseEventName: String): String {
    // A null holder is formatted the same way as a holder with no plan.
    return this?.formatEvent(baseEventName) ?: baseEventName.format("").trim()
}
