package com.soltanex.android.tv.dagger

import com.ixtedex.common.application.AppConfig
import com.ixtedex.common.environment.Environment

/**
 * The app's servers and switches, all under the environment's base address: the APIs, the web
 * pages (terms, privacy policy) and the privacy center.
 */
class BoomTvAppConfig(private val environment: Environment) : AppConfig {
    override fun getBaseUrl(): String = environment.baseUrl()

    override fun getEnvironment(): String = "PRODUCTION"

    override fun getImageBaseUrl(): String = getBaseUrl() + "/images"

    override fun getUseLanguageSuffix(): Boolean = false

    override fun webBaseUrl(): String = getBaseUrl()

    override val baseMediaUrl: String get() = getBaseUrl() + "/media"

    override val isLocalizedAssetsEnabled: Boolean = false

    override val isLocalizedSearchEnabled: Boolean = false

    override val swiftypeKey: String = ""

    override val swiftypeEngineKey: String = ""

    override val consumerKey: String = "androidtv"

    override fun getAppName(): String = privacyApplicationId()

    override fun getAccountCode(): String = "boomerang"

    fun privacyApplicationId(): String = "boomerang-androidtv"

    fun privacyPlatform(): String = "androidtv"

    val privacyPolicyUrl: String get() = webBaseUrl() + "/privacy"

    val termsOfUseUrl: String get() = webBaseUrl() + "/terms"

    val privacyCenterUrl: String get() = getBaseUrl() + "/privacy/"

    /** Where the privacy center pages are built from. */
    @get:JvmName("getPrivacyBaseUrl")
    val baseUrl: String get() = getBaseUrl() + "/privacy/"
}
