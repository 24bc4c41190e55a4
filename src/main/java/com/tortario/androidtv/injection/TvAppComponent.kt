/*
 * Application-level component contract. On top of CommonAppComponent, it creates activity
 * components and injects the application. It also exposes shared objects such as API clients, the
 * user session, search and image helpers, and the upgrade nagger.
 */
package com.tortario.androidtv.injection

import com.ixtedex.common.activity.FragmentActivityModule
import com.ixtedex.common.api.Api5
import com.ixtedex.common.application.CommonAppComponent
import com.ixtedex.common.images.ImageAssetBuilder
import com.ixtedex.common.images.PredictiveAssetBuilder
import com.ixtedex.common.optional.Optional
import com.ixtedex.common.search.SwiftypeHelper
import com.ixtedex.common.session.UpgradeNagger
import com.ixtedex.common.session.UserSession
import com.ixtedex.common.session.UserSessionManager
import com.tortario.androidtv.CommonTvApp
import com.tortario.androidtv.channel.DefaultChannelConfig
import com.tortario.common.api.user.UserApi

/**
 * Used by Application
 */
interface TvAppComponent :CommonAppComponent {
    /**
     * InjectActivity calls this once per activity, passing a FragmentActivityModule built around
     * that activity.
     */
    fun activityComponent(commonActivityModule: FragmentActivityModule): ActivityComponent
    fun inject(app: CommonTvApp)

    fun defaultChannelConfig():DefaultChannelConfig

    fun api5(): Api5
    fun userApi(): UserApi
    fun userSession(): Optional<UserSession>
    fun userSessionManager(): UserSessionManager
    fun swiftypeHelper(): SwiftypeHelper
    fun imageAssetBuilder(): ImageAssetBuilder
    fun predictiveAssetBuilder(): PredictiveAssetBuilder
    /**
     * Same type that ForceUpgradeActivity receives by injection.
     */
    fun upgradeNagger(): UpgradeNagger
}
