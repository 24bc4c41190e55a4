/*
 * Dagger module that binds each screen's analytics interface to this app's implementation. Most
 * implementations receive the app's AnalyticsHelper. None of the providers has a scope, so every
 * injection builds a new object. The series-details binding is an empty anonymous object.
 */
package com.soltanex.android.tv.dagger

import com.ixtedex.common.api.Api5
import com.soltanex.android.tv.error.ErrorAnalyticsImpl
import com.soltanex.android.tv.franchisedetail.FranchiseDetailAnalyticsImpl
import com.soltanex.android.tv.home.HomeAnalyticsImpl
import com.soltanex.android.tv.login.DeviceLoginAnalyticsImpl
import com.soltanex.android.tv.register.DeviceRegistrationAnalyticsImpl
import com.soltanex.android.tv.search.SearchAnalyticsImpl
import com.soltanex.android.tv.seriesdetail.SimpleSeriesDetailAnalyticsImpl
import com.soltanex.android.tv.video.VideoAnalyticsImpl
import com.soltanex.android.tv.viewall.ViewAllAnalyticsImpl
import com.tortario.analytics.AnalyticsHelper
import com.tortario.androidtv.account.login.DeviceLoginAnalytics
import com.tortario.androidtv.account.register.DeviceRegistrationAnalytics
import com.tortario.androidtv.error.ErrorAnalytics
import com.tortario.androidtv.franchise.FranchiseDetailAnalytics
import com.tortario.androidtv.home.HomeAnalytics
import com.tortario.androidtv.search.SearchAnalytics
import com.tortario.androidtv.series.details.SeriesDetailAnalytics
import com.tortario.androidtv.series.simple.SimpleSeriesDetailAnalytics
import com.tortario.androidtv.video.VideoAnalytics
import com.tortario.androidtv.viewall.ViewAllAnalytics
import com.tortario.boomerang.common.analytics.ReferralHelper
import dagger.Module
import dagger.Provides

/** The screens' analytics, each sent through the app's [AnalyticsHelper]. */
@Module
class AppModule {
    /**
     * Each provider below simply wraps its dependencies; Dagger rejects a null result at the
     * factory, before it is injected.
     */
    @Provides
    fun provideHome(analyticsHelper: AnalyticsHelper): HomeAnalytics = HomeAnalyticsImpl(analyticsHelper)

    /**
     * Error analytics is built the same way as the screen ones, from AnalyticsHelper alone.
     */
    @Provides
    fun provideErrorAnalytics(analyticsHelper: AnalyticsHelper): ErrorAnalytics = ErrorAnalyticsImpl(analyticsHelper)

    @Provides
    fun provideFranchise(analyticsHelper: AnalyticsHelper): FranchiseDetailAnalytics = FranchiseDetailAnalyticsImpl(analyticsHelper)

    @Provides
    fun provideDeviceLoginAnalytics(analyticsHelper: AnalyticsHelper): DeviceLoginAnalytics = DeviceLoginAnalyticsImpl(analyticsHelper)

    @Provides
    fun provideDeviceRegistrationAnalytics(analyticsHelper: AnalyticsHelper): DeviceRegistrationAnalytics =
            DeviceRegistrationAnalyticsImpl(analyticsHelper)

    @Provides
    fun provideSearch(analyticsHelper: AnalyticsHelper): SearchAnalytics = SearchAnalyticsImpl(analyticsHelper)

    /**
     * An empty object compiles here only because SeriesDetailAnalytics has no abstract members, so
     * every call uses the interface's own bodies.
     */
    @Provides
    fun provideSeriesDetails(): SeriesDetailAnalytics = object : SeriesDetailAnalytics {}

    /**
     * Simple series details also receives ReferralHelper, so it can send referral data along with
     * its events.
     */
    @Provides
    fun provideSeriesSimple(analyticsHelper: AnalyticsHelper, referralHelper: ReferralHelper): SimpleSeriesDetailAnalytics =
            SimpleSeriesDetailAnalyticsImpl(analyticsHelper, referralHelper)

    /**
     * Video analytics receives ReferralHelper and the Api5 client in addition to AnalyticsHelper.
     */
    @Provides
    fun provideVideo(analyticsHelper: AnalyticsHelper, referralHelper: ReferralHelper, api5: Api5): VideoAnalytics =
            VideoAnalyticsImpl(analyticsHelper, referralHelper, api5)

    /**
     * View-all analytics needs only AnalyticsHelper, like search.
     */
    @Provides
    fun provideViewAll(analyticsHelper: AnalyticsHelper): ViewAllAnalytics = ViewAllAnalyticsImpl(analyticsHelper)
}
