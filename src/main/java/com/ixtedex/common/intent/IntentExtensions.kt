package com.ixtedex.common.intent

import android.content.Intent

/**
 * Looks for an extra of type Int with the given [key], and returns the int value.
 * If no extra exists at the given key, or its value is negative, returns null.
 */
fun Intent.intExtraOrNull(key: String): Int? {
    // -1 marks a missing extra, so stored negatives also count as absent.
    val extra = getIntExtra(key, -1)
    return if (extra >= 0) extra else null
}
