package com.ixtedex.common.application

/**
 * The app's server addresses, keys and feature switches.
 */
interface AppConfig {
    /** The servers' base address, without a trailing slash; each API adds its path ("/api/5/"). */
    fun getBaseUrl(): String

    fun getEnvironment(): String

    fun getImageBaseUrl(): String

    fun getUseLanguageSuffix(): Boolean

    fun webBaseUrl(): String

    val baseMediaUrl: String

    val isLocalizedAssetsEnabled: Boolean

    val isLocalizedSearchEnabled: Boolean

    val swiftypeKey: String

    val swiftypeEngineKey: String

    val consumerKey: String

    /** The app's name and account in the video analytics (Youbora). */
    fun getAppName(): String

    fun getAccountCode(): String
}
