/*
 * Binds the TV app's screen, card, channel, analytics and privacy contracts to concrete
 * implementations for Dagger's object graph. Most methods take an implementation that Dagger
 * builds elsewhere and return it under its interface type, so consumers depend only on the
 * contract. A few construct objects directly with no dependencies. The series detail config and
 * the analytics helper are built from other bindings in this module, and Dagger resolves them by
 * type regardless of method order. No method here carries a scope annotation, so Dagger calls it
 * again for every injection point.
 */
package com.soltanex.android.tv.dagger

import android.app.Application
import android.content.Context
import androidx.leanback.widget.ClassPresenterSelector
import com.boomerang.androidtv.R
import com.soltanex.android.tv.cardconfigs.BoomCardClickConfig
import com.soltanex.android.tv.theme.BoomCardPresenterConfigImpl
import com.soltanex.android.tv.channel.BoomDefaultChannelConfig
import com.soltanex.android.tv.forceupgrade.AppStoreImpl
import com.soltanex.android.tv.home.HomeScreenConfigImpl
import com.soltanex.android.tv.premium.PremiumIntentHelperImpl
import com.soltanex.android.tv.search.SearchScreenConfigImpl
import com.soltanex.android.tv.search.SearchViewAllConfigImpl
import com.soltanex.android.tv.seriesdetail.SimpleSeriesDetailConfigImpl
import com.soltanex.android.tv.viewall.ViewAllConfigImpl
import com.ixtedex.common.agreements.AgreementsHelper
import com.ixtedex.common.api.ClaimApi
import com.ixtedex.common.environment.Environment
import com.ixtedex.common.session.LogoutNotifier
import com.ixtedex.common.session.UserSessionManager
import com.ixtedex.common.storage.LocalStorageHelper
import com.ixtedex.common.video.fancy.reveal.CircleRevealDelegate
import com.ixtedex.common.video.fancy.reveal.VideoRevealDrawDelegate
import com.tortario.analytics.AnalyticsEngineType
import com.tortario.analytics.AnalyticsHelper
import com.tortario.analytics.AnalyticsHelperImpl
import com.tortario.androidtv.cardpresenter.CardClickedConfig
import com.tortario.androidtv.cardpresenter.CardPresenterConfig
import com.tortario.androidtv.channel.DefaultChannelConfig
import com.tortario.androidtv.forceupgrade.AppStore
import com.tortario.androidtv.home.HomeScreenConfig
import com.tortario.androidtv.launch.LaunchPresenter
import com.tortario.androidtv.launch.LaunchPresenterImpl
import com.tortario.androidtv.premium.PremiumIntentHelper
import com.tortario.androidtv.search.SearchScreenConfig
import com.tortario.androidtv.search.searchviewall.SearchViewAllConfig
import com.tortario.androidtv.series.details.load.SeriesDetailConfig
import com.tortario.androidtv.series.simple.SimpleSeriesDetailConfig
import com.tortario.androidtv.viewall.ViewAllConfig
import com.tortario.boomerang.common.analytics.SessionIdMiddleware
import com.tortario.common.api.api5.Season
import com.tortario.common.api.api5.Series
import com.tortario.common.privacy.PrivacyHelper
import com.tortario.common.privacy.PrivacyHelperImpl
import com.tortario.segment.DeviceTypeMiddleware
import com.tortario.segment.SegmentAnalyticsEngine
import dagger.Module
import dagger.Provides

@Module
class BoomTvModule {
    /**
     * The presenter is constructed by hand, so any change to LaunchPresenterImpl's constructor
     * must be mirrored here.
     */
    @Provides
    fun providesLaunchPresenter(userSessionManager: UserSessionManager, agreementsHelper: AgreementsHelper): LaunchPresenter =
            LaunchPresenterImpl(userSessionManager, agreementsHelper)

    /**
     * Dagger must be able to create HomeScreenConfigImpl itself, for example through an injected
     * constructor; this method only exposes it as HomeScreenConfig.
     */
    @Provides
    fun provideHomeScreenDataDelegate(impl: HomeScreenConfigImpl): HomeScreenConfig = impl

    @Provides
    fun provideSearchConfig(impl: SearchScreenConfigImpl): SearchScreenConfig = impl

    @Provides
    fun provideSearchViewAllConfig(impl: SearchViewAllConfigImpl): SearchViewAllConfig = impl

    @Provides
    fun provideViewAllConfig(impl: ViewAllConfigImpl): ViewAllConfig = impl

    @Provides
    fun provideCardPresenterConfig(boomCardPresenterConfigImpl: BoomCardPresenterConfigImpl): CardPresenterConfig = boomCardPresenterConfigImpl

    @Provides
    fun provideSimpleSeriesDetailConfig(impl: SimpleSeriesDetailConfigImpl): SimpleSeriesDetailConfig = impl

    /**
     * Each injection gets a new BoomCardClickConfig with no dependencies.
     */
    @Provides
    fun provideClickConfig(): CardClickedConfig = BoomCardClickConfig()

    @Provides
    fun providePremiumIntent(): PremiumIntentHelper = PremiumIntentHelperImpl()

    @Provides
    fun provideDefaultChannelConfig(): DefaultChannelConfig = BoomDefaultChannelConfig()

    /**
     * The episode presenter comes from whichever CardPresenterConfig is bound, which in this
     * module is BoomCardPresenterConfigImpl.
     */
    @Provides
    fun provideSeriesDetailConfig(cardPresenterConfig: CardPresenterConfig): SeriesDetailConfig = object : SeriesDetailConfig {

        override fun getEpisodeCardPresenter(
            context: Context,
            series: Series,
            season: Season,
            presenterSelector: ClassPresenterSelector
        ) {
            // The context, series and season arguments are ignored, so every series and season
            // registers the same episode card presenter on the given selector.
            cardPresenterConfig.addEpisodeCardPresenter(presenterSelector)
        }
    }

    @Provides
    fun provideAppStore(): AppStore = AppStoreImpl()

    /**
     * The reveal delegate is given the Application, not an Activity, so it holds no screen-bound
     * context.
     */
    @Provides
    fun provideVideoRevealDrawDelegate(app: Application): VideoRevealDrawDelegate = CircleRevealDelegate(app)

    @Provides
    fun providesAnalyticsHelper(application: Application,
                                environment: Environment,
                                sessionIdMiddleware: SessionIdMiddleware,
                                privacyHelper: PrivacyHelper): AnalyticsHelper {
        // The helper gets a map with a single Segment engine, and the same engine type is passed
        // again as the second argument. Middleware is listed in order: device type (always Android
        // TV) first, then the session id. The write key and debug flag come from the injected
        // Environment.
        return AnalyticsHelperImpl(mapOf(
                AnalyticsEngineType.Segment() to SegmentAnalyticsEngine(environment.segmentWriteKey(), application.applicationContext, environment.isDebugBuild(), true,
                        initialProperties = listOf(), middleware = listOf(DeviceTypeMiddleware(DeviceTypeMiddleware.DeviceType.AndroidTv()), sessionIdMiddleware),
                        privacyHelper = privacyHelper)
        ), AnalyticsEngineType.Segment())
    }

    /**
     * AnalyticsHelper above depends on this binding, so every analytics instance shares a privacy
     * helper built from the same storage, session and claim API dependencies.
     */
    @Provides
    fun providePrivacyHelper(localStorageHelper: LocalStorageHelper, userSessionManager: UserSessionManager, application: Application, claimApi: ClaimApi,
                             appConfig: BoomTvAppConfig,logoutNotifier: LogoutNotifier): PrivacyHelper {
        // Both strings are read from resources when the helper is provided, so they follow the
        // device locale at that moment. The application id and platform come from BoomTvAppConfig.
        return PrivacyHelperImpl(localStorageHelper, userSessionManager, application.getString(R.string.ccpa_you_can_only_change_in_privacy_center),
                application.getString(R.string.app_name), claimApi, appConfig.privacyApplicationId(), "1.26", appConfig.privacyPlatform(), logoutNotifier)
    }
}
