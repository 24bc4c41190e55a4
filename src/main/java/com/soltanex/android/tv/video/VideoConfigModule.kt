/*
 * Dagger module that meets TvVideoConfig requests with an unscoped VideoComponentsConfig built
 * from the injected Api5 and AnalyticsHelper.
 */
package com.soltanex.android.tv.video

import com.ixtedex.common.api.Api5
import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.video.config.TvVideoConfig
import dagger.Module
import dagger.Provides

@Module
class VideoConfigModule {

    @Provides
    fun provideTvVideoConfig(api: Api5, analyticsHelper: AnalyticsHelper) : TvVideoConfig {
        return VideoComponentsConfig(api, analyticsHelper)
    }
}
