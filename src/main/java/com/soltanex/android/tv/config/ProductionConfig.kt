package com.soltanex.android.tv.config

import com.boomerang.androidtv.BuildConfig
import com.ixtedex.common.environment.Environment

/**
 * The production build's environment. Its servers are at the address of the SERVER_URL setting.
 */
class ProductionConfig : Environment {
    override val isDebug: Boolean = false

    override fun isDebugBuild(): Boolean = BuildConfig.DEBUG

    override fun segmentWriteKey(): String = BuildConfig.SEGMENT_WRITE_KEY

    override fun baseUrl(): String = BuildConfig.SERVER_URL.trimEnd('/')

    override fun zendeskUrl(): String = baseUrl() + "/support"
}
