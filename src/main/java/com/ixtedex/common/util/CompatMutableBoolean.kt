package com.ixtedex.common.util

/**
 * A boolean that lambdas can share and change.
 */
class CompatMutableBoolean(@Volatile var value: Boolean) {
    val isTrue: Boolean
        get() = value
}
