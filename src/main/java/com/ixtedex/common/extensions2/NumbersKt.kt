/*
 * Clamps an Int into an inclusive range, e.g. 15.clamp(0, 10) returns 10.
 */
package com.ixtedex.common.extensions2

fun Int.clamp(minValue: Int, maxValue: Int) = when {
    this < minValue -> minValue
    this > maxValue -> maxValue
    else -> this
}
