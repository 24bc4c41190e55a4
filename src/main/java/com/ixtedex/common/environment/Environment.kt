package com.ixtedex.common.environment

/**
 * The build environment: debug switches, analytics key and web addresses.
 */
interface Environment {
    val isDebug: Boolean

    fun isDebugBuild(): Boolean

    fun segmentWriteKey(): String

    fun baseUrl(): String

    fun zendeskUrl(): String
}
