package com.ixtedex.common.util

/**
 * A boolean that a lambda can change.
 */
class CompatMutableBoolean(var value: Boolean) {

    val isTrue: Boolean
        get() = value
}
