/*
 * Dagger module that chooses the Environment from the build's ENVIRONMENT constant and exposes
 * BoomTvAppConfig as the AppConfig binding.
 */
package com.soltanex.android.tv.dagger

import com.boomerang.androidtv.BuildConfig
import com.soltanex.android.tv.config.ProductionConfig
import com.ixtedex.common.application.AppConfig
import com.ixtedex.common.environment.Environment
import dagger.Module
import dagger.Provides

@Module
class EnvironmentModule {
    @Provides
    fun provideEnvironment(): Environment {
        // Only "PROD" is accepted. Any other value throws IllegalStateException the first time an
        // Environment is requested.
        return when (BuildConfig.ENVIRONMENT) {
            "PROD" -> ProductionConfig()
            else -> throw IllegalStateException("Invalid environment defined in BuildConfig")
        }
    }

    /**
     * The injected BoomTvAppConfig is returned unchanged, binding it as the AppConfig.
     */
    @Provides
    fun provideAppConfig(boomTvAppConfig: BoomTvAppConfig): AppConfig = boomTvAppConfig
}
