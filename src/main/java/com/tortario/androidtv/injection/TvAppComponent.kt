package com.tortario.androidtv.injection

import com.ixtedex.common.activity.FragmentActivityModule
import com.ixtedex.common.application.CommonAppComponent
import com.tortario.androidtv.CommonTvApp
import com.tortario.androidtv.channel.DefaultChannelConfig

/**
 * Used by Application
 */
interface TvAppComponent :CommonAppComponent {
    /**
     * Each InjectActivity calls this once in onCreate to get its own activity-scoped component.
     */
    fun activityComponent(commonActivityModule: FragmentActivityModule): ActivityComponent
    fun inject(app: CommonTvApp)

    fun defaultChannelConfig():DefaultChannelConfig
}
