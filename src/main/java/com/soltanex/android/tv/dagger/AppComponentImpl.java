package com.soltanex.android.tv.dagger;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.WindowManager;

import com.soltanex.android.tv.App;
import com.soltanex.android.tv.bootstrap.BootstrapActivity;
import com.soltanex.android.tv.gates.AgeGateActivity;
import com.soltanex.android.tv.premium.PremiumActivity;
import com.soltanex.android.tv.premium.PremiumUnavailableActivity;
import com.soltanex.android.tv.premium.WelcomeActivity;
import com.soltanex.android.tv.settings.BoomAtvAccountOptionsActivity;
import com.soltanex.android.tv.settings.LanguageSelectionActivity;
import com.soltanex.android.tv.settings.ManageSubscriptionActivity;
import com.soltanex.android.tv.settings.PrivacyWebViewActivity;
import com.soltanex.android.tv.termsandconditions.TermsActivity;
import com.ixtedex.common.api.Api5;
import com.ixtedex.common.api.ClaimApi;
import com.ixtedex.common.api.PremiumApi;
import com.ixtedex.common.api.PremiumApiV2;
import com.ixtedex.common.api.SwiftypeApi;
import com.ixtedex.common.models.premium.PremiumInformation;
import com.ixtedex.common.search.SwiftypeHelper;
import com.ixtedex.common.search.request.SearchRequestCreator;
import com.ixtedex.common.search.request.SearchRequestCreator_Factory;
import com.ixtedex.common.session.UserSession;
import com.ixtedex.video.api.VideoApi;
import com.google.gson.Gson;
import com.tortario.androidtv.account.desktop.DesktopAuthenticationActivity;
import com.tortario.androidtv.account.login.LoginActivity;
import com.tortario.androidtv.account.register.RegisterActivity;
import com.tortario.androidtv.collections.EditorialCollectionsActivity;
import com.tortario.androidtv.collections.load.LoadEditorialCollectionsActivity;
import com.tortario.androidtv.error.ErrorActivity;
import com.tortario.androidtv.error.GetSupportActivity;
import com.tortario.androidtv.forceupgrade.ForceUpgradeActivity;
import com.tortario.androidtv.franchise.FranchiseDetailActivity;
import com.tortario.androidtv.franchise.FranchiseDetailFragment;
import com.tortario.androidtv.franchise.LoadFranchiseDetailActivity;
import com.tortario.androidtv.home.HomeActivity;
import com.tortario.androidtv.launch.LaunchActivity;
import com.tortario.androidtv.search.SearchActivity;
import com.tortario.androidtv.search.SearchFragment;
import com.tortario.androidtv.series.details.SeriesDetailsActivity;
import com.tortario.androidtv.series.details.SeriesDetailsFragment;
import com.tortario.androidtv.series.details.load.LoadSeriesDetailActivity;
import com.tortario.androidtv.series.grid.SeriesEpisodeGridActivity;
import com.tortario.androidtv.series.grid.SeriesEpisodeGridFragment;
import com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragment;
import com.tortario.androidtv.series.simple.SimpleSeriesDetailSeasonsActivity;
import com.tortario.androidtv.video.LocalVideoActivity;
import com.tortario.androidtv.video.TvVideoActivity;
import com.tortario.androidtv.viewall.ViewAllActivity;
import com.tortario.boomerang.common.analytics.SessionIdLifecycleObserver;
import com.tortario.common.api.agreements.AgreementsApi;
import com.tortario.common.api.comics.ComicApi;
import com.tortario.common.api.user.UserApi;

import java.util.Collection;
import java.util.List;

import javax.inject.Provider;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.subscriptions.CompositeSubscription;

/**
 * This is the app-wide object graph. One instance owns the singletons: Gson, the OkHttp client,
 * the database, the user session manager, analytics and privacy helpers. A second component built
 * through Builder gets its own, unrelated set. The activity, fragment and video components are
 * inner classes so they can reach these providers through AppComponentImpl.this.
 */
public final class AppComponentImpl implements AppComponent {
  private Provider<com.ixtedex.common.api.HeaderInterceptor> headerInterceptorProvider;

  private Provider<com.ixtedex.common.api.LoggingInterceptor> loggingInterceptorProvider;

  private Provider<Collection<Interceptor>> interceptorsProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<com.ixtedex.common.api.ErrorHandlingCallAdapterFactory> callAdapterFactoryProvider;

  private Provider<Api5> api5Provider;

  private com.ixtedex.common.api.RetrofitModule_ProvideRetrofitBuilderFactory retrofitBuilderProvider;

  private com.ixtedex.common.api.ApiConverter_Factory apiConverterProvider;

  private Provider<PremiumApiV2> premiumApiV2Provider;

  private Provider<com.ixtedex.common.images.ImageAssetBuilder> imageAssetBuilderProvider;

  private com.ixtedex.common.app.CommonAppModule_ProvideVersionInfoFactory versionInfoProvider;

  private Provider<com.ixtedex.common.session.UpgradeNagger> upgradeNaggerProvider;

  private Provider<SwiftypeApi> swiftypeApiProvider;

  private Provider<com.tortario.common.locale.AppLanguageHelper> appLanguageHelperProvider;

  private com.ixtedex.common.images.ImageUrlHelper_Factory imageUrlHelperProvider;

  private com.ixtedex.common.app.CommonAppModule_ProvideResourcesFactory resourcesProvider;

  private Provider<com.soltanex.android.tv.cards.BoomCardPresenterConfig> boomCardPresenterConfigProvider;

  private Provider<com.ixtedex.common.lifecycle.ActivityLifecycleTracker> activityLifecycleTrackerProvider;

  private Provider<com.tortario.boomerang.common.analytics.SessionIdManager> sessionIdManagerProvider;

  private com.tortario.boomerang.common.analytics.AnalyticsSessionIdProvider_Factory analyticsSessionIdProvider;

  private com.ixtedex.common.api.ApiModule_ProvideClaimApiFactory claimApiProvider;

  private Provider<com.tortario.common.privacy.PrivacyHelper> privacyHelperProvider;

  private Provider<com.tortario.analytics.AnalyticsHelper> analyticsHelperProvider;

  private com.ixtedex.common.session.catalog.DefaultProductCatalogDelegate_Factory defaultProductCatalogDelegateProvider;

  private com.ixtedex.common.session.catalog.ProductCatalogModule_ProvideCatalogDelegateFactory productCatalogDelegateProvider;

  private com.ixtedex.common.session.catalog.PremiumCatalogHelper_Factory premiumCatalogHelperProvider;

  private com.ixtedex.common.application.CommonAppModule commonAppModule;

  private com.ixtedex.common.app.CommonAppModule_ProvideDisplayMetricsFactory displayMetricsProvider;

  private Provider<VideoApi> videoApiProvider;

  private com.ixtedex.common.session.UserSessionModule_ProvidePremiumInformationFactory premiumInformationProvider;

  private BoomTvModule_ProvidePremiumNavigatorFactory premiumNavigatorProvider;

  private com.soltanex.android.tv.videoconfig.VideoConfigModule_ProvideVideoConfigFactory videoConfigProvider;

  private Provider<Converter<ResponseBody, com.ixtedex.common.api.ApiError>> errorConverterProvider;

  private Provider<com.ixtedex.common.api.ApiErrorParser> apiErrorParserProvider;

  private Provider<com.ixtedex.common.video.fancy.reveal.FancyRevealDrawDelegate> fancyRevealDrawDelegateProvider;

  private com.ixtedex.common.app.CommonAppModule_ProvideUserAgentFactory userAgentProvider;

  private com.tortario.common.api.WbdlApiModule_ProvideUserApiFactory userApiProvider;

  private Provider<com.ixtedex.common.session.UserRefresher> userRefresherProvider;

  private Provider<PremiumApi> premiumApiProvider;

  private com.ixtedex.common.purchase.PurchaseModule_ProvidePurchaseVerifierFactory purchaseVerifierProvider;

  private Provider<AgreementsApi> agreementsApiProvider;

  private com.ixtedex.common.agreements.AgreementStore_Factory agreementStoreProvider;

  private Provider<com.soltanex.android.tv.privacy.PrivacyClaimWatcherAtv> privacyClaimWatcherAtvProvider;

  private Provider<com.tortario.boomerang.common.analytics.ReferralHelper> referralHelperProvider;

  private Provider<com.tortario.androidtv.forceupgrade.KillSwitchHelper> killSwitchHelperProvider;

  private com.tortario.boomerang.common.content.ContentFilter_Factory contentFilterProvider;

  private com.tortario.boomerang.common.content.ContentAnalytics_Factory contentAnalyticsProvider;

  private TvAnalyticsModule_ProvideHomeAnalyticsFactory homeAnalyticsProvider;

  private com.soltanex.android.tv.banners.BannerRepository_Factory bannerRepositoryProvider;

  private com.soltanex.android.tv.banners.BannerRepositoryFactory_Factory bannerRepositoryFactoryProvider;

  private com.soltanex.android.tv.banners.BannerLoader_Factory bannerLoaderProvider;

  private com.soltanex.android.tv.banners.BannerRowProvider_Factory bannerRowProviderProvider;

  private Provider<com.tortario.androidtv.collections.CollectionsPreferences> collectionsPreferencesProvider;

  private com.soltanex.android.tv.home.HomeScreenConfigImpl_Factory homeScreenConfigImplProvider;

  private BoomTvModule_ProvideHomeScreenConfigFactory homeScreenConfigProvider;

  private Provider<SearchRequestCreator> searchRequestCreatorProvider;

  private Provider<com.tortario.common.accessibility.AccessibilityHelper> accessibilityHelperProvider;

  private com.ixtedex.common.session.UserSessionModule_ProvideUserSessionFactory optionalUserSessionProvider;

  private com.ixtedex.common.session.UserSessionModule_ProvideUserProfileFactory optionalUserProfileProvider;

  private Provider<com.ixtedex.video.api.VideoStreamRepository> videoStreamRepositoryProvider;

  private com.ixtedex.video.api.VideoDetailsRepository_Factory videoDetailsRepositoryFactory;

  private Provider<com.ixtedex.video.api.VideoDetailsRepository> videoDetailsRepositoryProvider;

  private Provider<com.ixtedex.video.logging.storage.VideoLogStore> videoLogStoreProvider;

  private Provider<com.ixtedex.video.loading.VideoLoadState> videoLoadStateProvider;

  private com.ixtedex.common.app.CommonAppModule_ProvideWindowManagerFactory windowManagerProvider;

  private com.ixtedex.common.app.CommonAppModule_ProvideScreenSizeFactory screenSizeProvider;

  private com.tortario.common.api.WbdlApiModule wbdlApiModule;

  private com.ixtedex.common.api.RetrofitModule retrofitModule;

  private com.ixtedex.common.session.UserSessionModule userSessionModule;

  private BuildConfigModule buildConfigModule;

  private BoomTvModule boomTvModule;

  private TvAnalyticsModule tvAnalyticsModule;

  private com.soltanex.android.tv.settings.AccountOptionsModule accountOptionsModule;

  private com.soltanex.android.tv.register.RegisterDetailsModule registerDetailsModule;

  private com.soltanex.android.tv.login.LoginDetailsModule loginDetailsModule;

  private com.soltanex.android.tv.franchise.FranchiseConfigModule franchiseConfigModule;

  private com.ixtedex.common.api.ApiModule apiModule;

  private com.ixtedex.common.session.catalog.ProductCatalogModule productCatalogModule;

  private Provider<Gson> gsonProvider;

  private com.ixtedex.common.app.CommonAppModule_ProvideContextFactory contextProvider;

  private com.ixtedex.common.app.CommonAppModule_ProvideSharedPreferencesFactory sharedPreferencesProvider;

  private com.ixtedex.common.app.CommonAppModule_ProvidePreferenceStoreFactory preferenceStoreProvider;

  private com.ixtedex.video.database.VideoDatabaseHelper_Factory videoDatabaseHelperProvider;

  private VideoDatabaseModule_ProvideDatabaseHelperFactory databaseHelperProvider;

  private Provider<com.squareup.a.a_2> databaseProvider;

  private BuildConfigModule_ProvideBuildInfoFactory buildInfoProvider;

  private BoomTvAppConfig_Factory boomTvAppConfigProvider;

  private BuildConfigModule_ProvideAppConfigFactory appConfigProvider;

  private com.ixtedex.common.app.CommonAppModule_ProvideConnectivityManagerFactory connectivityManagerProvider;

  private Provider<com.ixtedex.common.session.SessionCache> sessionCacheProvider;

  private Provider<com.ixtedex.common.session.UserSessionManager> userSessionManagerProvider;

  /**
   * The constructor is private. Instances come only from Builder.build(), after the defaults are
   * filled in.
   */
  private AppComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The client and Gson are this component's single instances. The builder is requested from the
   * module again on every call.
   */
  private Retrofit.Builder retrofitBuilder() {
    return com.ixtedex.common.api.RetrofitModule_ProvideRetrofitBuilderFactory.proxyProvideRetrofitBuilder(
        retrofitModule, okHttpClientProvider.get(), gsonProvider.get());
  }

  /**
   * This is derived from appConfig(), which itself builds a new BoomTvAppConfig on each call.
   */
  private String userAgent() {
    return com.ixtedex.common.app.CommonAppModule_ProvideUserAgentFactory.proxyProvideUserAgent(
        commonAppModule, appConfig());
  }

  /**
   * A new BoomTvAppConfig on each call. PrivacyWebViewActivity and BoomTvPrivacyOptionsFragment
   * each get their own, separate from those made by boomTvAppConfigProvider.
   */
  private BoomTvAppConfig boomTvAppConfig() {
    return new BoomTvAppConfig(BuildConfigModule_ProvideBuildInfoFactory.proxyProvideBuildInfo(buildConfigModule));
  }

  /**
   * The window manager is resolved from the module's context on each call. The local copy makes
   * both proxy calls use the same module.
   */
  private WindowManager windowManager() {
    com.ixtedex.common.application.CommonAppModule commonAppModule = this.commonAppModule;
    return com.ixtedex.common.app.CommonAppModule_ProvideWindowManagerFactory.proxyProvideWindowManager(
        commonAppModule,
        com.ixtedex.common.app.CommonAppModule_ProvideContextFactory.proxyProvideContext(commonAppModule));
  }

  /**
   * A new observer on each call, but every observer wraps the one SessionIdManager.
   */
  private SessionIdLifecycleObserver sessionIdLifecycleObserver() {
    return new SessionIdLifecycleObserver(sessionIdManagerProvider.get());
  }

  private com.tortario.androidtv.home.HomeAnalytics homeAnalytics() {
    return TvAnalyticsModule_ProvideHomeAnalyticsFactory.proxyProvideHomeAnalytics(
        tvAnalyticsModule, analyticsHelperProvider.get());
  }

  private com.tortario.androidtv.franchise.FranchiseDetailAnalytics franchiseDetailAnalytics() {
    return TvAnalyticsModule_ProvideFranchiseDetailAnalyticsFactory.proxyProvideFranchiseDetailAnalytics(
        tvAnalyticsModule, analyticsHelperProvider.get());
  }

  private com.tortario.androidtv.series.simple.SimpleSeriesDetailAnalytics simpleSeriesDetailAnalytics() {
    return TvAnalyticsModule_ProvideSimpleSeriesDetailAnalyticsFactory.proxyProvideSimpleSeriesDetailAnalytics(
        tvAnalyticsModule, analyticsHelperProvider.get(), referralHelperProvider.get());
  }

  private com.tortario.androidtv.viewall.ViewAllAnalytics viewAllAnalytics() {
    return TvAnalyticsModule_ProvideViewAllAnalyticsFactory.proxyProvideViewAllAnalytics(
        tvAnalyticsModule, analyticsHelperProvider.get());
  }

  /**
   * A fresh PreferenceStore on each call, over the module's SharedPreferences.
   */
  private com.ixtedex.common.storage.PreferenceStore preferenceStore() {
    com.ixtedex.common.application.CommonAppModule commonAppModule = this.commonAppModule;
    return com.ixtedex.common.app.CommonAppModule_ProvidePreferenceStoreFactory.proxyProvidePreferenceStore(
        commonAppModule,
        com.ixtedex.common.app.CommonAppModule_ProvideSharedPreferencesFactory.proxyProvideSharedPreferences(
            commonAppModule));
  }

  /**
   * Each call builds a separate AgreementStore from the shared API, session manager and
   * preferences. TermsPresenter, LaunchHandler and the account options fragment each hold their
   * own object. BootstrapNavigator and PrivacyClaimWatcherAtv receive the unscoped
   * agreementStoreProvider, whose every get() yields yet another one.
   */
  private com.ixtedex.common.agreements.AgreementStore agreementStore() {
    return new com.ixtedex.common.agreements.AgreementStore(
        com.ixtedex.common.app.CommonAppModule_ProvideSharedPreferencesFactory.proxyProvideSharedPreferences(
            commonAppModule),
        agreementsApiProvider.get(),
        userSessionManagerProvider.get(),
        preferenceStore());
  }

  /**
   * A LaunchHandler is built per LaunchActivity injection, with its own AgreementStore.
   */
  private com.tortario.androidtv.launch.LaunchHandler launchHandler() {
    return BoomTvModule_ProvideLaunchHandlerFactory.proxyProvideLaunchHandler(
        boomTvModule, userSessionManagerProvider.get(), agreementStore());
  }

  private com.tortario.androidtv.error.ErrorAnalytics errorAnalytics() {
    return TvAnalyticsModule_ProvideErrorAnalyticsFactory.proxyProvideErrorAnalytics(
        tvAnalyticsModule, analyticsHelperProvider.get());
  }

  /**
   * The load config wraps cardPresenterConfig(), which always hands in the singleton
   * BoomCardPresenterConfig.
   */
  private com.tortario.androidtv.series.details.load.SeriesDetailsLoadConfig seriesDetailsLoadConfig() {
    return BoomTvModule_ProvideSeriesDetailsLoadConfigFactory.proxyProvideSeriesDetailsLoadConfig(
        boomTvModule, cardPresenterConfig());
  }

  /**
   * A new ContentFilter on each call. This one is used only for the home screen config built here.
   */
  private com.tortario.boomerang.common.content.ContentFilter contentFilter() {
    return new com.tortario.boomerang.common.content.ContentFilter(appConfig(), userSessionManagerProvider.get());
  }

  /**
   * The factory receives the provider, not an instance. bannerRepositoryProvider is unscoped, so
   * every get() on it constructs a new BannerRepository.
   */
  private com.soltanex.android.tv.banners.BannerRepositoryFactory bannerRepositoryFactory() {
    return new com.soltanex.android.tv.banners.BannerRepositoryFactory(bannerRepositoryProvider);
  }

  private com.soltanex.android.tv.banners.BannerLoader bannerLoader() {
    return new com.soltanex.android.tv.banners.BannerLoader(bannerRepositoryFactory());
  }

  private com.soltanex.android.tv.banners.BannerRowProvider bannerRowProvider() {
    return new com.soltanex.android.tv.banners.BannerRowProvider(
        com.ixtedex.common.app.CommonAppModule_ProvideResourcesFactory.proxyProvideResources(commonAppModule),
        bannerLoader());
  }

  /**
   * A new HomeScreenConfigImpl is built each time a HomeFragment is injected. HomeDataLoader
   * receives the separate, unscoped homeScreenConfigProvider, so the fragment's config and the
   * loader's config are never the same object.
   */
  private com.soltanex.android.tv.home.HomeScreenConfigImpl homeScreenConfigImpl() {
    return new com.soltanex.android.tv.home.HomeScreenConfigImpl(
        appConfig(),
        userSessionManagerProvider.get(),
        analyticsHelperProvider.get(),
        contentFilter(),
        api5Provider.get(),
        bannerRowProvider(),
        collectionsPreferencesProvider.get());
  }

  private com.tortario.androidtv.home.HomeScreenConfig homeScreenConfig() {
    return BoomTvModule_ProvideHomeScreenConfigFactory.proxyProvideHomeScreenConfig(
        boomTvModule, homeScreenConfigImpl());
  }

  private com.tortario.androidtv.viewall.ViewAllConfig viewAllConfig() {
    return BoomTvModule_ProvideViewAllConfigFactory.proxyProvideViewAllConfig(
        boomTvModule, new com.soltanex.android.tv.viewall.BoomViewAllConfig());
  }

  private com.tortario.androidtv.account.AccountOptionsConfig accountOptionsConfig() {
    return com.soltanex.android.tv.settings.AccountOptionsModule_ProvideAccountOptionsConfigFactory
        .proxyProvideAccountOptionsConfig(
            accountOptionsModule, new com.soltanex.android.tv.settings.BoomAccountOptionsConfig());
  }

  /**
   * The profile comes from userSession() at the moment of the call. AccountOptionsFragment and
   * PremiumHeaderPresenter receive the value obtained when they were injected; nothing here hands
   * them a newer one.
   */
  private com.ixtedex.common.optional.Optional<com.tortario.common.api.user.model.profile.UserProfile>
      optionalUserProfile() {
    return com.ixtedex.common.session.UserSessionModule_ProvideUserProfileFactory.proxyProvideUserProfile(
        userSessionModule, userSession());
  }

  private com.tortario.androidtv.search.SearchAnalytics searchAnalytics() {
    return TvAnalyticsModule_ProvideSearchAnalyticsFactory.proxyProvideSearchAnalytics(
        tvAnalyticsModule, analyticsHelperProvider.get());
  }

  /**
   * The search screen config gets its own SwiftypeHelper and SearchAnalytics, built anew on each
   * injection.
   */
  private com.soltanex.android.tv.search.BoomSearchScreenConfig boomSearchScreenConfig() {
    return new com.soltanex.android.tv.search.BoomSearchScreenConfig(
        cardPresenterConfig(), gsonProvider.get(), searchAnalytics(), swiftypeHelper());
  }

  private com.tortario.androidtv.search.SearchScreenConfig searchScreenConfig() {
    return BoomTvModule_ProvideSearchScreenConfigFactory.proxyProvideSearchScreenConfig(
        boomTvModule, boomSearchScreenConfig());
  }

  private com.soltanex.android.tv.search.BoomSearchViewAllConfig boomSearchViewAllConfig() {
    return new com.soltanex.android.tv.search.BoomSearchViewAllConfig(
        swiftypeApiProvider.get(), searchRequestCreatorProvider.get(), cardPresenterConfig(), searchAnalytics());
  }

  private com.tortario.androidtv.search.searchviewall.SearchViewAllConfig searchViewAllConfig() {
    return BoomTvModule_ProvideSearchViewAllConfigFactory.proxyProvideSearchViewAllConfig(
        boomTvModule, boomSearchViewAllConfig());
  }

  private com.tortario.androidtv.account.register.RegisterAnalytics registerAnalytics() {
    return TvAnalyticsModule_ProvideRegisterAnalyticsFactory.proxyProvideRegisterAnalytics(
        tvAnalyticsModule, analyticsHelperProvider.get());
  }

  private com.tortario.androidtv.account.register.RegisterDetailsConfig registerDetailsConfig() {
    return com.soltanex.android.tv.register.RegisterDetailsModule_ProvideRegisterDetailsConfigFactory
        .proxyProvideRegisterDetailsConfig(
            registerDetailsModule, new com.soltanex.android.tv.register.BoomRegisterDetailsConfig());
  }

  private com.tortario.androidtv.account.login.LoginAnalytics loginAnalytics() {
    return TvAnalyticsModule_ProvideLoginAnalyticsFactory.proxyProvideLoginAnalytics(
        tvAnalyticsModule, analyticsHelperProvider.get());
  }

  private com.tortario.androidtv.account.login.LoginDetailsConfig loginDetailsConfig() {
    return com.soltanex.android.tv.login.LoginDetailsModule_ProvideLoginDetailsConfigFactory
        .proxyProvideLoginDetailsConfig(
            loginDetailsModule, new com.soltanex.android.tv.login.BoomLoginDetailsConfig());
  }

  private com.tortario.androidtv.video.VideoAnalytics videoAnalytics() {
    return TvAnalyticsModule_ProvideVideoAnalyticsFactory.proxyProvideVideoAnalytics(
        tvAnalyticsModule, analyticsHelperProvider.get(), referralHelperProvider.get(), api5Provider.get());
  }

  private com.soltanex.android.tv.franchise.BoomFranchiseDetailConfig boomFranchiseDetailConfig() {
    return new com.soltanex.android.tv.franchise.BoomFranchiseDetailConfig(imageUrlHelper());
  }

  private com.tortario.androidtv.franchise.FranchiseDetailConfig franchiseDetailConfig() {
    return com.soltanex.android.tv.franchise.FranchiseConfigModule_ProvideFranchiseDetailConfigFactory
        .proxyProvideFranchiseDetailConfig(franchiseConfigModule, boomFranchiseDetailConfig());
  }

  private com.soltanex.android.tv.series.BoomSimpleSeriesDetailConfig boomSimpleSeriesDetailConfig() {
    return new com.soltanex.android.tv.series.BoomSimpleSeriesDetailConfig(imageUrlHelper());
  }

  private com.tortario.androidtv.series.simple.SimpleSeriesDetailConfig simpleSeriesDetailConfig() {
    return BoomTvModule_ProvideSimpleSeriesDetailConfigFactory.proxyProvideSimpleSeriesDetailConfig(
        boomTvModule, boomSimpleSeriesDetailConfig());
  }

  /**
   * The premium information is read once, when PremiumPlansPresenter is built. NextEpisodePlugin
   * uses premiumInformationProvider, so it can ask again later.
   */
  private com.ixtedex.common.optional.Optional<PremiumInformation> optionalPremiumInformation() {
    return com.ixtedex.common.session.UserSessionModule_ProvidePremiumInformationFactory
        .proxyProvidePremiumInformation(userSessionModule, userSession());
  }

  /**
   * Each call builds a ClaimApi from a freshly requested Retrofit builder and a new app config.
   */
  private ClaimApi claimApi() {
    return com.ixtedex.common.api.ApiModule_ProvideClaimApiFactory.proxyProvideClaimApi(
        apiModule, retrofitBuilder(), appConfig());
  }

  private com.ixtedex.common.session.catalog.DefaultProductCatalogDelegate defaultProductCatalogDelegate() {
    return new com.ixtedex.common.session.catalog.DefaultProductCatalogDelegate(premiumApiV2Provider.get());
  }

  private com.ixtedex.common.session.catalog.ProductCatalogDelegate productCatalogDelegate() {
    return com.ixtedex.common.session.catalog.ProductCatalogModule_ProvideCatalogDelegateFactory
        .proxyProvideCatalogDelegate(productCatalogModule, defaultProductCatalogDelegate());
  }

  /**
   * A new PremiumCatalogHelper on each call. ProductCatalogSync gets one per PremiumActivity
   * injection. UserRefresher and PrivacyClaimWatcherAtv use the unscoped
   * premiumCatalogHelperProvider instead.
   */
  private com.ixtedex.common.session.catalog.PremiumCatalogHelper premiumCatalogHelper() {
    return new com.ixtedex.common.session.catalog.PremiumCatalogHelper(
        premiumApiV2Provider.get(), claimApi(), userSessionManagerProvider.get(), productCatalogDelegate());
  }

  /**
   * Module copies and providers are assigned in dependency order. Module fields stored here are
   * read later by the accessor methods. initialize itself reads the builder's copies.
   */
  private void initialize(Builder builder) {
    this.commonAppModule = builder.commonAppModule;
    // Providers wrapped in DoubleCheck.provider create their object on the first get() and return
    // that same object for the life of this component. Unwrapped factories build a new object on
    // every get(). Each provider is handed to later factories as a field read at that moment. A
    // provider must therefore be assigned before any line that passes it on; moving it below a
    // consumer would pass null into that factory.
    this.gsonProvider =
        DoubleCheck.provider(com.ixtedex.common.gson.GsonModule_ProvideGsonFactory.create(builder.gsonModule));
    this.contextProvider =
        com.ixtedex.common.app.CommonAppModule_ProvideContextFactory.create(builder.commonAppModule);
    this.sharedPreferencesProvider =
        com.ixtedex.common.app.CommonAppModule_ProvideSharedPreferencesFactory.create(builder.commonAppModule);
    this.preferenceStoreProvider =
        com.ixtedex.common.app.CommonAppModule_ProvidePreferenceStoreFactory.create(
            builder.commonAppModule, sharedPreferencesProvider);
    // The helper factory is unscoped, but the database provider below is scoped. That yields one
    // database object per component.
    this.videoDatabaseHelperProvider =
        com.ixtedex.video.database.VideoDatabaseHelper_Factory.create(
            com.ixtedex.video.database.VideoDatabaseSchema_Factory.create(), preferenceStoreProvider);
    this.databaseHelperProvider =
        VideoDatabaseModule_ProvideDatabaseHelperFactory.create(
            builder.videoDatabaseModule, videoDatabaseHelperProvider);
    // One database per component. VideoLogStore, LogDatabaseWriter and every video screen's
    // SubtitleManager all draw from it.
    this.databaseProvider =
        DoubleCheck.provider(
            com.ixtedex.common.database.DatabaseModule_ProvideDatabaseFactory.create(
                builder.databaseModule, contextProvider, databaseHelperProvider));
    // Build info and app config are unscoped. Every get() on appConfigProvider yields a new
    // BoomTvAppConfig, as appConfig() does.
    this.buildInfoProvider = BuildConfigModule_ProvideBuildInfoFactory.create(builder.buildConfigModule);
    this.boomTvAppConfigProvider = BoomTvAppConfig_Factory.create(buildInfoProvider);
    this.appConfigProvider =
        BuildConfigModule_ProvideAppConfigFactory.create(builder.buildConfigModule, boomTvAppConfigProvider);
    this.connectivityManagerProvider =
        com.ixtedex.common.app.CommonAppModule_ProvideConnectivityManagerFactory.create(
            builder.commonAppModule, contextProvider);
    // SessionCache is a singleton shared by the session manager and the privacy helper.
    this.sessionCacheProvider =
        DoubleCheck.provider(com.ixtedex.common.session.SessionCache_Factory.create());
    // The component-wide session singleton. Header interception, premium, billing, video and most
    // screens must see this same instance.
    this.userSessionManagerProvider =
        DoubleCheck.provider(
            com.ixtedex.common.session.UserSessionManager_Factory.create(
                sharedPreferencesProvider, connectivityManagerProvider, gsonProvider, sessionCacheProvider));
    // The header interceptor is built once, with the app config and session manager it is given
    // here.
    this.headerInterceptorProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.ApiModule_ProvideHeaderInterceptorFactory.create(
                builder.apiModule, appConfigProvider, userSessionManagerProvider));
    this.loggingInterceptorProvider =
        DoubleCheck.provider(com.ixtedex.common.api.LoggingInterceptor_Factory.create());
    // One interceptor collection, shared by the OkHttp client and the Swiftype API.
    this.interceptorsProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.RetrofitModule_ProvideInterceptorsFactory.create(
                builder.retrofitModule,
                appConfigProvider,
                headerInterceptorProvider,
                loggingInterceptorProvider,
                com.tortario.common.network.UserAgentInterceptor_Factory.create()));
    // One OkHttpClient for the whole component. Api5, both premium APIs and every Retrofit builder
    // share its interceptors and connection pool.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.ApiModule_ProvideOkHttpClientFactory.create(
                builder.apiModule, interceptorsProvider));
    this.callAdapterFactoryProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.CallAdapterModule_ProvideCallAdapterFactory.create(
                builder.callAdapterModule));
    this.api5Provider =
        DoubleCheck.provider(
            com.ixtedex.common.api.ApiModule_ProvideApi5Factory.create(
                builder.apiModule, okHttpClientProvider, gsonProvider, callAdapterFactoryProvider, appConfigProvider));
    this.wbdlApiModule = builder.wbdlApiModule;
    this.retrofitModule = builder.retrofitModule;
    // This provider is unscoped. Each API that takes it is handed its own Retrofit builder, over
    // the shared client and Gson.
    this.retrofitBuilderProvider =
        com.ixtedex.common.api.RetrofitModule_ProvideRetrofitBuilderFactory.create(
            builder.retrofitModule, okHttpClientProvider, gsonProvider);
    this.apiConverterProvider = com.ixtedex.common.api.ApiConverter_Factory.create(gsonProvider);
    // PremiumApiV2 is a singleton, used by the catalog delegate and the premium catalog helper.
    this.premiumApiV2Provider =
        DoubleCheck.provider(
            com.ixtedex.common.api.ApiModule_ProvidePremiumApiV2Factory.create(
                builder.apiModule,
                retrofitBuilderProvider,
                callAdapterFactoryProvider,
                appConfigProvider,
                okHttpClientProvider,
                apiConverterProvider));
    this.userSessionModule = builder.userSessionModule;
    this.imageAssetBuilderProvider =
        DoubleCheck.provider(com.ixtedex.common.images.ImageAssetBuilder_Factory.create(appConfigProvider));
    this.versionInfoProvider =
        com.ixtedex.common.app.CommonAppModule_ProvideVersionInfoFactory.create(builder.commonAppModule);
    // UpgradeNagger is a singleton. ForceUpgradeActivity receives the same instance that the
    // upgradeNagger() accessor returns.
    this.upgradeNaggerProvider =
        DoubleCheck.provider(
            com.ixtedex.common.session.UpgradeNagger_Factory.create(
                sharedPreferencesProvider, userSessionManagerProvider, versionInfoProvider));
    this.buildConfigModule = builder.buildConfigModule;
    // Swiftype receives the whole interceptor collection and, separately, the header interceptor
    // and build info. This is in addition to the Retrofit builder.
    this.swiftypeApiProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.ApiModule_ProvideSwiftypeApiFactory.create(
                builder.apiModule,
                retrofitBuilderProvider,
                callAdapterFactoryProvider,
                interceptorsProvider,
                headerInterceptorProvider,
                buildInfoProvider));
    this.appLanguageHelperProvider =
        DoubleCheck.provider(com.tortario.common.language.AppLanguageHelper_Factory.create(contextProvider));
    this.boomTvModule = builder.boomTvModule;
    this.imageUrlHelperProvider = com.ixtedex.common.images.ImageUrlHelper_Factory.create(appConfigProvider);
    this.resourcesProvider =
        com.ixtedex.common.app.CommonAppModule_ProvideResourcesFactory.create(builder.commonAppModule);
    this.boomCardPresenterConfigProvider =
        DoubleCheck.provider(
            com.soltanex.android.tv.cards.BoomCardPresenterConfig_Factory.create(
                imageUrlHelperProvider, resourcesProvider));
    this.activityLifecycleTrackerProvider =
        DoubleCheck.provider(com.ixtedex.common.lifecycle.ActivityLifecycleTracker_Factory.create());
    // SessionIdManager is a singleton over SharedPreferences. The unscoped
    // analyticsSessionIdProvider and every SessionIdLifecycleObserver read through it.
    this.sessionIdManagerProvider =
        DoubleCheck.provider(
            com.tortario.boomerang.common.analytics.SessionIdManager_Factory.create(sharedPreferencesProvider));
    this.analyticsSessionIdProvider =
        com.tortario.boomerang.common.analytics.AnalyticsSessionIdProvider_Factory.create(sessionIdManagerProvider);
    this.claimApiProvider =
        com.ixtedex.common.api.ApiModule_ProvideClaimApiFactory.create(
            builder.apiModule, retrofitBuilderProvider, appConfigProvider);
    // PrivacyHelper is a singleton. It captures the unscoped claimApiProvider and
    // boomTvAppConfigProvider as given here.
    this.privacyHelperProvider =
        DoubleCheck.provider(
            BoomTvModule_ProvidePrivacyHelperFactory.create(
                builder.boomTvModule,
                preferenceStoreProvider,
                userSessionManagerProvider,
                contextProvider,
                claimApiProvider,
                boomTvAppConfigProvider,
                sessionCacheProvider));
    // The analytics helper is a singleton that depends on privacyHelperProvider, which in turn
    // draws on the claim API, session manager and preference store. Anything that needs analytics
    // is tied to that privacy graph.
    this.analyticsHelperProvider =
        DoubleCheck.provider(
            BoomTvModule_ProvideAnalyticsHelperFactory.create(
                builder.boomTvModule,
                contextProvider,
                buildInfoProvider,
                analyticsSessionIdProvider,
                privacyHelperProvider));
    this.defaultProductCatalogDelegateProvider =
        com.ixtedex.common.session.catalog.DefaultProductCatalogDelegate_Factory.create(premiumApiV2Provider);
    this.productCatalogDelegateProvider =
        com.ixtedex.common.session.catalog.ProductCatalogModule_ProvideCatalogDelegateFactory.create(
            builder.productCatalogModule, defaultProductCatalogDelegateProvider);
    this.premiumCatalogHelperProvider =
        com.ixtedex.common.session.catalog.PremiumCatalogHelper_Factory.create(
            premiumApiV2Provider, claimApiProvider, userSessionManagerProvider, productCatalogDelegateProvider);
    this.agreementsApiProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.ApiModule_ProvideAgreementsApiFactory.create(
                builder.apiModule, retrofitBuilderProvider, callAdapterFactoryProvider, appConfigProvider));
    this.agreementStoreProvider =
        com.ixtedex.common.agreements.AgreementStore_Factory.create(
            sharedPreferencesProvider, agreementsApiProvider, userSessionManagerProvider, preferenceStoreProvider);
    // The privacy claim watcher is a singleton. App and BoomAtvAccountOptionsActivity receive the
    // same instance.
    this.privacyClaimWatcherAtvProvider =
        DoubleCheck.provider(
            com.soltanex.android.tv.privacy.PrivacyClaimWatcherAtv_Factory.create(
                privacyHelperProvider,
                premiumCatalogHelperProvider,
                agreementsApiProvider,
                agreementStoreProvider,
                userSessionManagerProvider));
    this.tvAnalyticsModule = builder.tvAnalyticsModule;
    // ReferralHelper is a singleton, shared by premium plans, premium activity and video
    // analytics.
    this.referralHelperProvider =
        DoubleCheck.provider(com.tortario.boomerang.common.analytics.ReferralHelper_Factory.create());
    this.killSwitchHelperProvider =
        DoubleCheck.provider(
            com.tortario.androidtv.forceupgrade.KillSwitchHelper_Factory.create(
                appLanguageHelperProvider, sharedPreferencesProvider));
    this.contentFilterProvider =
        com.tortario.boomerang.common.content.ContentFilter_Factory.create(appConfigProvider, userSessionManagerProvider);
    this.contentAnalyticsProvider =
        com.tortario.boomerang.common.content.ContentAnalytics_Factory.create(analyticsHelperProvider);
    this.homeAnalyticsProvider =
        TvAnalyticsModule_ProvideHomeAnalyticsFactory.create(builder.tvAnalyticsModule, analyticsHelperProvider);
    this.bannerRepositoryProvider =
        com.soltanex.android.tv.banners.BannerRepository_Factory.create(
            imageAssetBuilderProvider, contentAnalyticsProvider, homeAnalyticsProvider, api5Provider);
    this.bannerRepositoryFactoryProvider =
        com.soltanex.android.tv.banners.BannerRepositoryFactory_Factory.create(bannerRepositoryProvider);
    this.bannerLoaderProvider =
        com.soltanex.android.tv.banners.BannerLoader_Factory.create(bannerRepositoryFactoryProvider);
    this.bannerRowProviderProvider =
        com.soltanex.android.tv.banners.BannerRowProvider_Factory.create(resourcesProvider, bannerLoaderProvider);
    // CollectionsPreferences is a singleton shared by the home screen config and the bootstrap
    // presenter.
    this.collectionsPreferencesProvider =
        DoubleCheck.provider(
            com.tortario.androidtv.collections.CollectionsPreferences_Factory.create(sharedPreferencesProvider));
    this.homeScreenConfigImplProvider =
        com.soltanex.android.tv.home.HomeScreenConfigImpl_Factory.create(
            appConfigProvider,
            userSessionManagerProvider,
            analyticsHelperProvider,
            contentFilterProvider,
            api5Provider,
            bannerRowProviderProvider,
            collectionsPreferencesProvider);
    this.homeScreenConfigProvider =
        BoomTvModule_ProvideHomeScreenConfigFactory.create(builder.boomTvModule, homeScreenConfigImplProvider);
    this.accountOptionsModule = builder.accountOptionsModule;
    this.searchRequestCreatorProvider =
        DoubleCheck.provider(SearchRequestCreator_Factory.create(appConfigProvider));
    this.registerDetailsModule = builder.registerDetailsModule;
    this.loginDetailsModule = builder.loginDetailsModule;
    this.accessibilityHelperProvider =
        DoubleCheck.provider(com.tortario.common.accessibility.AccessibilityHelper_Factory.create(contextProvider));
    // This is unscoped. Each get() derives the optional session from the singleton manager again.
    // That matters for consumers that hold the provider, such as the DRM session manager and
    // premiumInformationProvider.
    this.optionalUserSessionProvider =
        com.ixtedex.common.session.UserSessionModule_ProvideUserSessionFactory.create(
            builder.userSessionModule, userSessionManagerProvider);
    this.optionalUserProfileProvider =
        com.ixtedex.common.session.UserSessionModule_ProvideUserProfileFactory.create(
            builder.userSessionModule, optionalUserSessionProvider);
    // VideoStreamRepository is shared by all video screens for the life of this component.
    this.videoStreamRepositoryProvider =
        DoubleCheck.provider(
            com.ixtedex.video.api.VideoStreamRepository_Factory.create(
                api5Provider, optionalUserProfileProvider, userSessionManagerProvider));
    // The plain factory is kept in its own field and wrapped on the next line. Only the scoped
    // wrapper is handed to video loaders, so all video screens share one VideoDetailsRepository.
    this.videoDetailsRepositoryFactory = com.ixtedex.video.api.VideoDetailsRepository_Factory.create(api5Provider);
    this.videoDetailsRepositoryProvider = DoubleCheck.provider(videoDetailsRepositoryFactory);
    this.videoLogStoreProvider =
        DoubleCheck.provider(com.ixtedex.video.logging.storage.VideoLogStore_Factory.create(databaseProvider));
    this.videoLoadStateProvider =
        DoubleCheck.provider(com.ixtedex.video.loading.VideoLoadState_Factory.create());
    // The window manager, screen size and display metrics providers are unscoped; each get()
    // resolves them again.
    this.windowManagerProvider =
        com.ixtedex.common.app.CommonAppModule_ProvideWindowManagerFactory.create(
            builder.commonAppModule, contextProvider);
    this.screenSizeProvider =
        com.ixtedex.common.app.CommonAppModule_ProvideScreenSizeFactory.create(
            builder.commonAppModule, windowManagerProvider);
    this.displayMetricsProvider =
        com.ixtedex.common.app.CommonAppModule_ProvideDisplayMetricsFactory.create(
            builder.commonAppModule, windowManagerProvider);
    this.videoApiProvider =
        DoubleCheck.provider(
            com.ixtedex.video.api.VideoApiModule_ProvideVideoApiFactory.create(
                builder.videoApiModule, retrofitBuilderProvider, callAdapterFactoryProvider, appConfigProvider));
    // This provider is unscoped and is handed to NextEpisodePlugin as a provider. Unlike
    // optionalPremiumInformation(), which returns one value to its caller, it lets the plugin
    // request premium information at the time it needs it.
    this.premiumInformationProvider =
        com.ixtedex.common.session.UserSessionModule_ProvidePremiumInformationFactory.create(
            builder.userSessionModule, optionalUserSessionProvider);
    this.premiumNavigatorProvider = BoomTvModule_ProvidePremiumNavigatorFactory.create(builder.boomTvModule);
    this.videoConfigProvider =
        com.soltanex.android.tv.videoconfig.VideoConfigModule_ProvideVideoConfigFactory.create(
            builder.videoConfigModule, api5Provider, analyticsHelperProvider);
    // The error converter and ApiErrorParser below are singletons built over the shared Gson.
    this.errorConverterProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.ErrorConverterModule_ProvideErrorConverterFactory.create(
                builder.errorConverterModule, gsonProvider));
    this.apiErrorParserProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.ApiErrorParser_Factory.create(
                errorConverterProvider, resourcesProvider, gsonProvider));
    this.fancyRevealDrawDelegateProvider =
        DoubleCheck.provider(
            BoomTvModule_ProvideFancyRevealDrawDelegateFactory.create(builder.boomTvModule, contextProvider));
    this.franchiseConfigModule = builder.franchiseConfigModule;
    this.userAgentProvider =
        com.ixtedex.common.app.CommonAppModule_ProvideUserAgentFactory.create(
            builder.commonAppModule, appConfigProvider);
    this.userApiProvider =
        com.tortario.common.api.WbdlApiModule_ProvideUserApiFactory.create(
            builder.wbdlApiModule, retrofitBuilderProvider, userAgentProvider);
    // UserRefresher is a singleton. Every activity's SessionUpdater and PurchaseProcessor use this
    // same instance.
    this.userRefresherProvider =
        DoubleCheck.provider(
            com.ixtedex.common.session.UserRefresher_Factory.create(
                userSessionManagerProvider,
                api5Provider,
                userApiProvider,
                appConfigProvider,
                premiumCatalogHelperProvider));
    // PremiumApi is a singleton separate from PremiumApiV2, with its own Retrofit builder.
    this.premiumApiProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.ApiModule_ProvidePremiumApiFactory.create(
                builder.apiModule,
                retrofitBuilderProvider,
                callAdapterFactoryProvider,
                appConfigProvider,
                okHttpClientProvider,
                apiConverterProvider));
    this.purchaseVerifierProvider =
        com.ixtedex.common.purchase.PurchaseModule_ProvidePurchaseVerifierFactory.create(
            builder.purchaseModule, premiumApiProvider);
    // These modules are needed only by claimApi() and productCatalogDelegate(), which run after
    // construction.
    this.apiModule = builder.apiModule;
    this.productCatalogModule = builder.productCatalogModule;
  }

  /**
   * Resolved through the common module on every call.
   */
  @Override
  public SharedPreferences sharedPreferences() {
    return com.ixtedex.common.app.CommonAppModule_ProvideSharedPreferencesFactory.proxyProvideSharedPreferences(
        commonAppModule);
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public com.squareup.a.a_2 database() {
    return databaseProvider.get();
  }

  @Override
  public Api5 api5() {
    return api5Provider.get();
  }

  /**
   * A new ComicApi on every call, from a freshly requested Retrofit builder and user agent.
   */
  public ComicApi comicApi() {
    return com.tortario.common.api.WbdlApiModule_ProvideComicApiFactory.proxyProvideComicApi(
        wbdlApiModule, retrofitBuilder(), userAgent());
  }

  /**
   * A new UserApi on every call. DeviceRegisterFragment and DeviceLoginFragment each hold their
   * own. BillingFlow uses the unscoped userApiProvider.
   */
  @Override
  public UserApi userApi() {
    return com.tortario.common.api.WbdlApiModule_ProvideUserApiFactory.proxyProvideUserApi(
        wbdlApiModule, retrofitBuilder(), userAgent());
  }

  /**
   * This is derived from the singleton session manager on every call. Callers holding an earlier
   * result keep that earlier value.
   */
  @Override
  public com.ixtedex.common.optional.Optional<UserSession> userSession() {
    return com.ixtedex.common.session.UserSessionModule_ProvideUserSessionFactory.proxyProvideUserSession(
        userSessionModule, userSessionManagerProvider.get());
  }

  @Override
  public com.ixtedex.common.images.ImageAssetBuilder imageAssetBuilder() {
    return imageAssetBuilderProvider.get();
  }

  @Override
  public com.ixtedex.common.session.UpgradeNagger upgradeNagger() {
    return upgradeNaggerProvider.get();
  }

  @Override
  public com.ixtedex.common.session.UserSessionManager userSessionManager() {
    return userSessionManagerProvider.get();
  }

  /**
   * A new BoomTvAppConfig is built and wrapped on every call. Callers never share an AppConfig
   * through this method.
   */
  public com.ixtedex.common.application.AppConfig appConfig() {
    return BuildConfigModule_ProvideAppConfigFactory.proxyProvideAppConfig(buildConfigModule, boomTvAppConfig());
  }

  /**
   * Resolved again on each call from a freshly obtained window manager.
   */
  public Point screenSize() {
    return com.ixtedex.common.app.CommonAppModule_ProvideScreenSizeFactory.proxyProvideScreenSize(
        commonAppModule, windowManager());
  }

  /**
   * A new SwiftypeHelper on each call, over the singleton Swiftype API and language helper.
   */
  @Override
  public SwiftypeHelper swiftypeHelper() {
    return new SwiftypeHelper(swiftypeApiProvider.get(), appConfig(), appLanguageHelperProvider.get());
  }

  /**
   * A new ImageUrlHelper on each call. Home, collections and franchise screens each get their own.
   */
  @Override
  public com.ixtedex.common.images.ImageUrlHelper imageUrlHelper() {
    return new com.ixtedex.common.images.ImageUrlHelper(appConfig());
  }

  @Override
  public void inject(com.tortario.androidtv.CommonTvApp commonTvApp) {
    injectCommonTvApp(commonTvApp);
  }

  @Override
  public com.tortario.androidtv.channel.ChannelConfig channelConfig() {
    return BoomTvModule_ProvideChannelConfigFactory.proxyProvideChannelConfig(boomTvModule);
  }

  /**
   * Always wraps the singleton BoomCardPresenterConfig, though the wrapping itself runs on each
   * call.
   */
  public com.tortario.androidtv.cardpresenter.CardPresenterConfig cardPresenterConfig() {
    return BoomTvModule_ProvideCardPresenterConfigFactory.proxyProvideCardPresenterConfig(
        boomTvModule, boomCardPresenterConfigProvider.get());
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Each call returns a new fragment component. Its scoped objects (lifecycle publisher,
   * disposables, smart lock helper, home data loader, video launcher) live as long as that
   * component. They are not shared with an activity component created for the same activity.
   */
  @Override
  public com.tortario.androidtv.di.FragmentComponent createFragmentComponent(
      com.ixtedex.common.activity.FragmentActivityModule fragmentActivityModule) {
    return new FragmentComponentImpl(fragmentActivityModule);
  }

  /**
   * Each call returns a new activity component with its own BillingModule. The billing manager,
   * receipt repository, purchase processor and billing flow are therefore single objects only
   * within that component.
   */
  @Override
  public ActivityComponent createActivityComponent(
      com.ixtedex.common.activity.FragmentActivityModule fragmentActivityModule,
      BootstrapModule bootstrapModule) {
    return new ActivityComponentImpl(fragmentActivityModule, bootstrapModule);
  }

  /**
   * A plain CommonTvApp receives only build info. The App subclass gets the rest in injectApp.
   */
  private com.tortario.androidtv.CommonTvApp injectCommonTvApp(com.tortario.androidtv.CommonTvApp instance) {
    com.tortario.androidtv.CommonTvApp_MembersInjector.injectBuildInfo(
        instance, BuildConfigModule_ProvideBuildInfoFactory.proxyProvideBuildInfo(buildConfigModule));
    return instance;
  }

  /**
   * Member order follows App's injector. The build info comes first, then the singletons. Calling
   * get() on the lifecycle tracker, session manager, analytics helper and privacy claim watcher
   * creates each of them here, at app injection, unless something earlier already did.
   */
  private App injectApp(App instance) {
    com.tortario.androidtv.CommonTvApp_MembersInjector.injectBuildInfo(
        instance, BuildConfigModule_ProvideBuildInfoFactory.proxyProvideBuildInfo(buildConfigModule));
    com.soltanex.android.tv.App_MembersInjector.injectActivityLifecycleTracker(
        instance, activityLifecycleTrackerProvider.get());
    com.soltanex.android.tv.App_MembersInjector.injectUserSessionManager(
        instance, userSessionManagerProvider.get());
    com.soltanex.android.tv.App_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    com.soltanex.android.tv.App_MembersInjector.injectSessionIdLifecycleObserver(
        instance, sessionIdLifecycleObserver());
    com.soltanex.android.tv.App_MembersInjector.injectPrivacyClaimWatcher(
        instance, privacyClaimWatcherAtvProvider.get());
    return instance;
  }

  /**
   * This holds objects scoped to one activity component: billing, the bootstrap presenter and
   * navigator, age-gate state, smart lock and disposables. App-wide singletons are read through
   * AppComponentImpl.this.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private BootstrapModule bootstrapModule;

    private com.ixtedex.billing.BillingModule billingModule;

    private com.ixtedex.common.activity.FragmentActivityModule activityModule;

    private com.ixtedex.common.session.SessionUpdater_Factory sessionUpdaterProvider;

    private com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory activityProvider;

    private Provider<com.ixtedex.billing.receipt.ReceiptRepository> receiptRepositoryProvider;

    private Provider<com.ixtedex.billing.receipts.ReceiptSubmitter> receiptSubmitterProvider;

    private Provider<com.ixtedex.billing.BillingClientProvider> billingClientProviderProvider;

    private com.ixtedex.billing.SubscriptionRestorer_Factory subscriptionRestorerProvider;

    private com.ixtedex.billing.BillingManagerImpl_Factory billingManagerImplProvider;

    private Provider<com.ixtedex.billing.BillingManager> billingManagerProvider;

    private Provider<com.ixtedex.billing.PurchaseProcessor> purchaseProcessorProvider;

    private Provider<com.ixtedex.billing.BillingFlow> billingFlowProvider;

    private com.soltanex.android.tv.identity.BoomTvIdentityHelper_Factory boomTvIdentityHelperProvider;

    private Provider<com.soltanex.android.tv.bootstrap.BootstrapPresenter> bootstrapPresenterProvider;

    private com.tortario.androidtv.channel.ChannelHelper_Factory channelHelperProvider;

    private Provider<com.soltanex.android.tv.bootstrap.BootstrapNavigator> bootstrapNavigatorProvider;

    private Provider<c.b.b.a_2> disposablesProvider;

    private com.soltanex.android.tv.premium.PremiumUpsellHelper_Factory premiumUpsellHelperProvider;

    private Provider<com.soltanex.android.tv.gates.AgeGateStateHolder> ageGateStateHolderProvider;

    private com.ixtedex.common.activity.FragmentActivityModule_ProvideFragmentManagerFactory fragmentManagerProvider;

    private Provider<com.ixtedex.common.activity.LifecyclePublisher> lifecyclePublisherProvider;

    private Provider<com.ixtedex.factory.SmartLockHelper> smartLockHelperProvider;

    private ActivityComponentImpl(
        com.ixtedex.common.activity.FragmentActivityModule activityModule, BootstrapModule bootstrapModule) {
      initialize(activityModule, bootstrapModule);
    }

    /**
     * The header presenter gets the profile obtained at injection, and the activity supplied by
     * this component's module.
     */
    private com.soltanex.android.tv.premium.PremiumHeaderPresenter premiumHeaderPresenter() {
      return new com.soltanex.android.tv.premium.PremiumHeaderPresenter(
          AppComponentImpl.this.optionalUserProfile(),
          com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory.proxyProvideActivity(
              activityModule));
    }

    /**
     * The plans presenter receives the premium information obtained at injection, plus the
     * singleton session, referral and analytics helpers.
     */
    private com.soltanex.android.tv.premium.PremiumPlansPresenter premiumPlansPresenter() {
      return new com.soltanex.android.tv.premium.PremiumPlansPresenter(
          com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory.proxyProvideActivity(
              activityModule),
          AppComponentImpl.this.optionalPremiumInformation(),
          AppComponentImpl.this.userSessionManagerProvider.get(),
          AppComponentImpl.this.referralHelperProvider.get(),
          AppComponentImpl.this.analyticsHelperProvider.get());
    }

    /**
     * A new ProductCatalogSync per PremiumActivity injection, with its own catalog helper and
     * ClaimApi.
     */
    private com.ixtedex.common.session.ProductCatalogSync productCatalogSync() {
      return new com.ixtedex.common.session.ProductCatalogSync(
          AppComponentImpl.this.premiumCatalogHelper(), AppComponentImpl.this.userSessionManagerProvider.get());
    }

    private com.soltanex.android.tv.premium.PremiumUnavailablePresenter premiumUnavailablePresenter() {
      return new com.soltanex.android.tv.premium.PremiumUnavailablePresenter(
          com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory.proxyProvideActivity(
              activityModule));
    }

    private com.soltanex.android.tv.premium.WelcomePresenter welcomePresenter() {
      return new com.soltanex.android.tv.premium.WelcomePresenter(
          com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory.proxyProvideActivity(
              activityModule));
    }

    private com.soltanex.android.tv.termsandconditions.TermsPresenter termsPresenter() {
      return new com.soltanex.android.tv.termsandconditions.TermsPresenter(
          com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory.proxyProvideActivity(
              activityModule),
          AppComponentImpl.this.appConfig(),
          AppComponentImpl.this.agreementStore(),
          AppComponentImpl.this.analyticsHelperProvider.get());
    }

    private com.tortario.boomerang.common.subscription.SubscriptionInfoProvider subscriptionInfoProvider() {
      return com.tortario.boomerang.common.subscription.SubscriptionInfoProvider_Factory.newSubscriptionInfoProvider(
          AppComponentImpl.this.userSessionManagerProvider.get(),
          com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory.proxyProvideActivity(
              activityModule));
    }

    /**
     * A new lockout helper per AgeGatePresenter, reading the module's SharedPreferences.
     */
    private com.tortario.boomerang.common.gates.AgeGateLockoutHelper ageGateLockoutHelper() {
      return new com.tortario.boomerang.common.gates.AgeGateLockoutHelper(
          com.ixtedex.common.app.CommonAppModule_ProvideSharedPreferencesFactory.proxyProvideSharedPreferences(
              AppComponentImpl.this.commonAppModule));
    }

    private com.soltanex.android.tv.gates.AgeGatePresenter ageGatePresenter() {
      return new com.soltanex.android.tv.gates.AgeGatePresenter(
          com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory.proxyProvideActivity(
              activityModule),
          ageGateStateHolderProvider.get(),
          AppComponentImpl.this.analyticsHelperProvider.get(),
          ageGateLockoutHelper());
    }

    /**
     * This builds com.soltanex.android.tv.analytics.BoomTvIdentityHelper. That is a different
     * class from the com.soltanex.android.tv.identity.BoomTvIdentityHelper that
     * boomTvIdentityHelperProvider creates for the bootstrap presenter. LanguageSelectionFragment
     * gets this one, built anew on each injection.
     */
    private com.soltanex.android.tv.analytics.BoomTvIdentityHelper boomTvIdentityHelper() {
      return new com.soltanex.android.tv.analytics.BoomTvIdentityHelper(
          AppComponentImpl.this.userSessionManagerProvider.get(),
          AppComponentImpl.this.appLanguageHelperProvider.get(),
          AppComponentImpl.this.analyticsHelperProvider.get());
    }

    private void initialize(
        com.ixtedex.common.activity.FragmentActivityModule activityModule, BootstrapModule bootstrapModule) {
      // The bootstrap module is checked first. A null one throws NullPointerException before any
      // provider here is built, and before activityModule is checked.
      this.bootstrapModule = Preconditions.checkNotNull(bootstrapModule);
      this.sessionUpdaterProvider =
          com.ixtedex.common.session.SessionUpdater_Factory.create(
              AppComponentImpl.this.userRefresherProvider, AppComponentImpl.this.userSessionManagerProvider);
      // A new BillingModule per activity component; callers cannot supply one.
      this.billingModule = new com.ixtedex.billing.BillingModule();
      this.activityModule = Preconditions.checkNotNull(activityModule);
      this.activityProvider =
          com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory.create(this.activityModule);
      // The receipt repository is scoped. The receipt submitter and purchase processor built below
      // share it within this activity component.
      this.receiptRepositoryProvider =
          DoubleCheck.provider(
              com.ixtedex.billing.receipt.ReceiptRepository_Factory.create(
                  AppComponentImpl.this.premiumApiProvider,
                  AppComponentImpl.this.gsonProvider,
                  AppComponentImpl.this.purchaseVerifierProvider));
      this.receiptSubmitterProvider =
          DoubleCheck.provider(
              com.ixtedex.billing.BillingModule_ProvideReceiptSubmitterFactory.create(
                  billingModule, receiptRepositoryProvider));
      this.billingClientProviderProvider =
          DoubleCheck.provider(
              com.ixtedex.billing.BillingModule_ProvideBillingClientProviderFactory.create(
                  billingModule, com.ixtedex.billing.client.GoogleBillingClientProvider_Factory.create()));
      this.subscriptionRestorerProvider =
          com.ixtedex.billing.SubscriptionRestorer_Factory.create(AppComponentImpl.this.premiumApiProvider);
      // The implementation factory is unscoped. It becomes a single object only through
      // billingManagerProvider below, which ties one BillingManager to this component's activity.
      this.billingManagerImplProvider =
          com.ixtedex.billing.BillingManagerImpl_Factory.create(
              AppComponentImpl.this.resourcesProvider,
              activityProvider,
              AppComponentImpl.this.userSessionManagerProvider,
              receiptSubmitterProvider,
              billingClientProviderProvider,
              subscriptionRestorerProvider);
      this.billingManagerProvider =
          DoubleCheck.provider(
              com.ixtedex.billing.BillingModule_ProvideBillingManagerFactory.create(
                  billingModule, billingManagerImplProvider));
      this.purchaseProcessorProvider =
          DoubleCheck.provider(
              com.ixtedex.billing.PurchaseProcessor_Factory.create(
                  AppComponentImpl.this.premiumApiProvider,
                  AppComponentImpl.this.gsonProvider,
                  AppComponentImpl.this.userRefresherProvider,
                  billingManagerProvider,
                  receiptSubmitterProvider,
                  AppComponentImpl.this.userSessionManagerProvider));
      // BillingFlow is scoped. PremiumActivity and the bootstrap presenter, injected through the
      // same activity component, receive the same flow and, through it, the same billing manager
      // and purchase processor.
      this.billingFlowProvider =
          DoubleCheck.provider(
              com.ixtedex.billing.BillingFlow_Factory.create(
                  billingManagerProvider,
                  AppComponentImpl.this.userApiProvider,
                  AppComponentImpl.this.userSessionManagerProvider,
                  purchaseProcessorProvider));
      this.boomTvIdentityHelperProvider =
          com.soltanex.android.tv.identity.BoomTvIdentityHelper_Factory.create(
              AppComponentImpl.this.userSessionManagerProvider,
              AppComponentImpl.this.appLanguageHelperProvider,
              AppComponentImpl.this.analyticsHelperProvider);
      // The presenter is scoped, but sessionUpdaterProvider and boomTvIdentityHelperProvider are
      // unscoped. The presenter receives provider handles, not shared instances.
      this.bootstrapPresenterProvider =
          DoubleCheck.provider(
              BootstrapModule_ProvideBootstrapPresenterFactory.create(
                  bootstrapModule,
                  AppComponentImpl.this.userSessionManagerProvider,
                  sessionUpdaterProvider,
                  AppComponentImpl.this.gsonProvider,
                  billingFlowProvider,
                  boomTvIdentityHelperProvider,
                  AppComponentImpl.this.api5Provider,
                  AppComponentImpl.this.killSwitchHelperProvider,
                  AppComponentImpl.this.collectionsPreferencesProvider,
                  AppComponentImpl.this.privacyHelperProvider));
      this.channelHelperProvider =
          com.tortario.androidtv.channel.ChannelHelper_Factory.create(AppComponentImpl.this.contextProvider);
      this.bootstrapNavigatorProvider =
          DoubleCheck.provider(
              com.soltanex.android.tv.bootstrap.BootstrapNavigator_Factory.create(
                  activityProvider,
                  AppComponentImpl.this.agreementStoreProvider,
                  channelHelperProvider,
                  AppComponentImpl.this.analyticsHelperProvider));
      // These disposables belong to the activity component. A fragment component created for the
      // same activity has its own, separate disposables.
      this.disposablesProvider =
          DoubleCheck.provider(
              com.ixtedex.common.activity.FragmentActivityModule_ProvideDisposablesFactory.create(
                  this.activityModule));
      // The upsell helper is unscoped. PremiumActivity reaches it only through a Lazy, so it is
      // built only if the activity asks for it.
      this.premiumUpsellHelperProvider =
          com.soltanex.android.tv.premium.PremiumUpsellHelper_Factory.create(
              AppComponentImpl.this.userSessionManagerProvider,
              AppComponentImpl.this.gsonProvider,
              activityProvider,
              disposablesProvider);
      // AgeGateActivity and AgeGatePresenter receive this same scoped holder, so both work on one
      // age-gate state.
      this.ageGateStateHolderProvider =
          DoubleCheck.provider(com.soltanex.android.tv.gates.AgeGateStateHolder_Factory.create());
      this.fragmentManagerProvider =
          com.ixtedex.common.activity.FragmentActivityModule_ProvideFragmentManagerFactory.create(
              this.activityModule);
      this.lifecyclePublisherProvider =
          DoubleCheck.provider(
              com.ixtedex.common.activity.FragmentActivityModule_ProvideLifecyclePublisherFactory.create(
                  this.activityModule));
      // The smart lock helper is scoped per activity component. The account options and privacy
      // options fragments injected through this component share one. The fragment component builds
      // another.
      this.smartLockHelperProvider =
          DoubleCheck.provider(
              com.ixtedex.smartlock.SmartLockHelper_Factory.create(
                  fragmentManagerProvider, lifecyclePublisherProvider));
    }

    @Override
    public void inject(BootstrapActivity activity) {
      injectBootstrapActivity(activity);
    }

    @Override
    public void inject(PremiumActivity activity) {
      injectPremiumActivity(activity);
    }

    @Override
    public void inject(PremiumUnavailableActivity activity) {
      injectPremiumUnavailableActivity(activity);
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    @Override
    public void inject(TermsActivity activity) {
      injectTermsActivity(activity);
    }

    @Override
    public void inject(ManageSubscriptionActivity activity) {
      injectManageSubscriptionActivity(activity);
    }

    @Override
    public void inject(AgeGateActivity activity) {
      injectAgeGateActivity(activity);
    }

    @Override
    public void inject(BoomAtvAccountOptionsActivity activity) {
      injectBoomAtvAccountOptionsActivity(activity);
    }

    @Override
    public void inject(PrivacyWebViewActivity activity) {
      injectPrivacyWebViewActivity(activity);
    }

    @Override
    public void inject(com.soltanex.android.tv.settings.LanguageSelectionFragment fragment) {
      injectLanguageSelectionFragment(fragment);
    }

    @Override
    public void inject(com.soltanex.android.tv.settings.BoomAcctOptionsFragment fragment) {
      injectBoomAcctOptionsFragment(fragment);
    }

    @Override
    public void inject(com.soltanex.android.tv.settings.BoomTvPrivacyOptionsFragment fragment) {
      injectBoomTvPrivacyOptionsFragment(fragment);
    }

    @Override
    public c.b.b.a_2 disposables() {
      return disposablesProvider.get();
    }

    private BootstrapActivity injectBootstrapActivity(BootstrapActivity instance) {
      com.soltanex.android.tv.bootstrap.BootstrapActivity_MembersInjector.injectBootstrapPresenter(
          instance, bootstrapPresenterProvider.get());
      com.soltanex.android.tv.bootstrap.BootstrapActivity_MembersInjector.injectBootstrapNavigator(
          instance, bootstrapNavigatorProvider.get());
      return instance;
    }

    private PremiumActivity injectPremiumActivity(PremiumActivity instance) {
      com.soltanex.android.tv.premium.PremiumActivity_MembersInjector.injectHeaderPresenter(
          instance, premiumHeaderPresenter());
      com.soltanex.android.tv.premium.PremiumActivity_MembersInjector.injectPlansPresenter(
          instance, premiumPlansPresenter());
      com.soltanex.android.tv.premium.PremiumActivity_MembersInjector.injectUserSessionManager(
          instance, AppComponentImpl.this.userSessionManagerProvider.get());
      com.soltanex.android.tv.premium.PremiumActivity_MembersInjector.injectBillingFlow(
          instance, billingFlowProvider.get());
      // The upsell helper is not built at injection. It is built on the first get() of this Lazy,
      // and that Lazy then returns the same helper. Each PremiumActivity injection gets its own
      // Lazy, so separate activities never share one helper.
      com.soltanex.android.tv.premium.PremiumActivity_MembersInjector.injectPremiumUpsellHelper(
          instance, DoubleCheck.lazy(premiumUpsellHelperProvider));
      com.soltanex.android.tv.premium.PremiumActivity_MembersInjector.injectBuildInfo(
          instance, BuildConfigModule_ProvideBuildInfoFactory.proxyProvideBuildInfo(
              AppComponentImpl.this.buildConfigModule));
      com.soltanex.android.tv.premium.PremiumActivity_MembersInjector.injectAnalyticsHelper(
          instance, AppComponentImpl.this.analyticsHelperProvider.get());
      com.soltanex.android.tv.premium.PremiumActivity_MembersInjector.injectReferralHelper(
          instance, AppComponentImpl.this.referralHelperProvider.get());
      com.soltanex.android.tv.premium.PremiumActivity_MembersInjector.injectProductCatalogSync(
          instance, productCatalogSync());
      return instance;
    }

    private PremiumUnavailableActivity injectPremiumUnavailableActivity(PremiumUnavailableActivity instance) {
      com.soltanex.android.tv.premium.PremiumUnavailableActivity_MembersInjector.injectPresenter(
          instance, premiumUnavailablePresenter());
      return instance;
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      com.soltanex.android.tv.premium.WelcomeActivity_MembersInjector.injectPresenter(
          instance, welcomePresenter());
      com.soltanex.android.tv.premium.WelcomeActivity_MembersInjector.injectAnalyticsHelper(
          instance, AppComponentImpl.this.analyticsHelperProvider.get());
      return instance;
    }

    private TermsActivity injectTermsActivity(TermsActivity instance) {
      com.soltanex.android.tv.termsandconditions.TermsActivity_MembersInjector.injectPresenter(
          instance, termsPresenter());
      return instance;
    }

    private ManageSubscriptionActivity injectManageSubscriptionActivity(ManageSubscriptionActivity instance) {
      com.soltanex.android.tv.settings.ManageSubscriptionActivity_MembersInjector.injectSubscriptionInfoProvider(
          instance, subscriptionInfoProvider());
      return instance;
    }

    private AgeGateActivity injectAgeGateActivity(AgeGateActivity instance) {
      com.soltanex.android.tv.gates.AgeGateActivity_MembersInjector.injectAgeGateStateHolder(
          instance, ageGateStateHolderProvider.get());
      com.soltanex.android.tv.gates.AgeGateActivity_MembersInjector.injectPresenter(
          instance, ageGatePresenter());
      return instance;
    }

    private BoomAtvAccountOptionsActivity injectBoomAtvAccountOptionsActivity(
        BoomAtvAccountOptionsActivity instance) {
      com.soltanex.android.tv.settings.BoomAtvAccountOptionsActivity_MembersInjector.injectPrivacyClaimWatcher(
          instance, AppComponentImpl.this.privacyClaimWatcherAtvProvider.get());
      return instance;
    }

    private PrivacyWebViewActivity injectPrivacyWebViewActivity(PrivacyWebViewActivity instance) {
      com.soltanex.android.tv.settings.PrivacyWebViewActivity_MembersInjector.injectPrivacyHelper(
          instance, AppComponentImpl.this.privacyHelperProvider.get());
      com.soltanex.android.tv.settings.PrivacyWebViewActivity_MembersInjector.injectBoomTvAppConfig(
          instance, AppComponentImpl.this.boomTvAppConfig());
      return instance;
    }

    private com.soltanex.android.tv.settings.LanguageSelectionFragment injectLanguageSelectionFragment(
        com.soltanex.android.tv.settings.LanguageSelectionFragment instance) {
      com.soltanex.android.tv.settings.LanguageSelectionFragment_MembersInjector.injectAppLanguageHelper(
          instance, AppComponentImpl.this.appLanguageHelperProvider.get());
      com.soltanex.android.tv.settings.LanguageSelectionFragment_MembersInjector.injectIdentityHelper(
          instance, boomTvIdentityHelper());
      return instance;
    }

    private com.soltanex.android.tv.settings.BoomAcctOptionsFragment injectBoomAcctOptionsFragment(
        com.soltanex.android.tv.settings.BoomAcctOptionsFragment instance) {
      com.tortario.androidtv.account.AccountOptionsFragment_MembersInjector.injectAccountOptionsConfig(
          instance, AppComponentImpl.this.accountOptionsConfig());
      com.tortario.androidtv.account.AccountOptionsFragment_MembersInjector.injectPremiumNavigator(
          instance, BoomTvModule_ProvidePremiumNavigatorFactory.proxyProvidePremiumNavigator(
              AppComponentImpl.this.boomTvModule));
      // The smart lock helper comes from this activity component, shared with
      // BoomTvPrivacyOptionsFragment injected through it.
      com.tortario.androidtv.account.AccountOptionsFragment_MembersInjector.injectSmartLockHelper(
          instance, smartLockHelperProvider.get());
      com.tortario.androidtv.account.AccountOptionsFragment_MembersInjector.injectUserProfile(
          instance, AppComponentImpl.this.optionalUserProfile());
      com.tortario.androidtv.account.AccountOptionsFragment_MembersInjector.injectAgreementStore(
          instance, AppComponentImpl.this.agreementStore());
      return instance;
    }

    private com.soltanex.android.tv.settings.BoomTvPrivacyOptionsFragment injectBoomTvPrivacyOptionsFragment(
        com.soltanex.android.tv.settings.BoomTvPrivacyOptionsFragment instance) {
      com.soltanex.android.tv.settings.BoomTvPrivacyOptionsFragment_MembersInjector.injectBoomTvAppConfig(
          instance, AppComponentImpl.this.boomTvAppConfig());
      com.soltanex.android.tv.settings.BoomTvPrivacyOptionsFragment_MembersInjector.injectAccountOptionsConfig(
          instance, AppComponentImpl.this.accountOptionsConfig());
      com.soltanex.android.tv.settings.BoomTvPrivacyOptionsFragment_MembersInjector.injectSmartLockHelper(
          instance, smartLockHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(LanguageSelectionActivity activity) {
    }
  }

  /**
   * This is the graph behind most screens. Its nested components use FragmentComponentImpl.this,
   * so they share this component's activity, lifecycle publisher, disposables and composite
   * subscription.
   */
  private final class FragmentComponentImpl implements com.tortario.androidtv.di.FragmentComponent {
    private com.ixtedex.common.activity.FragmentActivityModule activityModule;

    private com.ixtedex.common.activity.FragmentActivityModule_ProvideFragmentManagerFactory fragmentManagerProvider;

    private Provider<com.ixtedex.common.activity.LifecyclePublisher> lifecyclePublisherProvider;

    private Provider<com.ixtedex.factory.SmartLockHelper> smartLockHelperProvider;

    private Provider<com.tortario.androidtv.account.desktop.DesktopAuthStrings> desktopAuthStringsProvider;

    private com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory activityProvider;

    private Provider<c.b.b.a_2> disposablesProvider;

    private Provider<com.tortario.androidtv.account.desktop.DesktopAuthenticationPresenter>
        desktopAuthenticationPresenterProvider;

    private Provider<com.tortario.androidtv.error.ErrorMessageMapper> errorMessageMapperProvider;

    private Provider<com.tortario.androidtv.error.ErrorNavigator> errorNavigatorProvider;

    private Provider<com.tortario.androidtv.error.GetSupportNavigator> getSupportNavigatorProvider;

    private Provider<com.tortario.androidtv.search.SearchNavigator> searchNavigatorProvider;

    private Provider<com.tortario.androidtv.home.HomeDataLoader> homeDataLoaderProvider;

    private Provider<CompositeSubscription> compositeSubscriptionProvider;

    private com.ixtedex.common.activity.FragmentActivityModule_ProvideWindowFactory windowProvider;

    private Provider<com.ixtedex.video.launch.VideoLauncher> videoLauncherProvider;

    private com.ixtedex.common.activity.FragmentActivityModule_ProvideIntentFactory intentProvider;

    private FragmentComponentImpl(com.ixtedex.common.activity.FragmentActivityModule activityModule) {
      initialize(activityModule);
    }

    private com.tortario.androidtv.collections.load.LoadEditorialCollectionsPresenter loadEditorialCollectionsPresenter() {
      return new com.tortario.androidtv.collections.load.LoadEditorialCollectionsPresenter(
          AppComponentImpl.this.api5Provider.get(),
          com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory.proxyProvideActivity(
              activityModule),
          AppComponentImpl.this.imageUrlHelper());
    }

    private com.tortario.androidtv.franchise.LoadFranchiseDetailPresenter loadFranchiseDetailPresenter() {
      return new com.tortario.androidtv.franchise.LoadFranchiseDetailPresenter(
          AppComponentImpl.this.api5Provider.get(),
          com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory.proxyProvideActivity(
              activityModule));
    }

    private com.tortario.androidtv.forceupgrade.ForceUpgradePresenter forceUpgradePresenter() {
      return new com.tortario.androidtv.forceupgrade.ForceUpgradePresenter(
          com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory.proxyProvideActivity(
              activityModule),
          BoomTvModule_ProvideForceUpgradeConfigFactory.proxyProvideForceUpgradeConfig(
              AppComponentImpl.this.boomTvModule));
    }

    private com.tortario.androidtv.series.details.load.LoadSeriesDetailPresenter loadSeriesDetailPresenter() {
      return new com.tortario.androidtv.series.details.load.LoadSeriesDetailPresenter(
          AppComponentImpl.this.api5Provider.get(),
          com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory.proxyProvideActivity(
              activityModule),
          lifecyclePublisherProvider.get(),
          disposablesProvider.get());
    }

    private com.tortario.androidtv.background.BackgroundManager backgroundManager() {
      return new com.tortario.androidtv.background.BackgroundManager(
          com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory.proxyProvideActivity(
              activityModule),
          disposablesProvider.get());
    }

    private com.tortario.androidtv.account.register.RegisterNavigator registerNavigator() {
      return new com.tortario.androidtv.account.register.RegisterNavigator(
          com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory.proxyProvideActivity(
              activityModule));
    }

    /**
     * A new DeviceInfo on every call. deviceIdHelper() calls this twice, once inside the generator
     * and once directly, so it works with two separate DeviceInfo objects.
     */
    private com.tortario.common.device.DeviceInfo deviceInfo() {
      return new com.tortario.common.device.DeviceInfo(
          com.ixtedex.common.app.CommonAppModule_ProvideContextFactory.proxyProvideContext(
              AppComponentImpl.this.commonAppModule));
    }

    private com.tortario.common.identity.DeviceIdGenerator deviceIdGenerator() {
      return new com.tortario.common.identity.DeviceIdGenerator(
          com.ixtedex.common.app.CommonAppModule_ProvideContextFactory.proxyProvideContext(
              AppComponentImpl.this.commonAppModule),
          deviceInfo());
    }

    /**
     * This is built anew for each DeviceRegisterFragment injection, over a fresh PreferenceStore.
     */
    private com.tortario.common.device.DeviceIdHelper deviceIdHelper() {
      return new com.tortario.common.device.DeviceIdHelper(
          deviceIdGenerator(), AppComponentImpl.this.preferenceStore(), deviceInfo());
    }

    private void initialize(com.ixtedex.common.activity.FragmentActivityModule activityModule) {
      // A null module throws NullPointerException here, before any fragment-scoped provider
      // exists.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      this.fragmentManagerProvider =
          com.ixtedex.common.activity.FragmentActivityModule_ProvideFragmentManagerFactory.create(
              this.activityModule);
      this.lifecyclePublisherProvider =
          DoubleCheck.provider(
              com.ixtedex.common.activity.FragmentActivityModule_ProvideLifecyclePublisherFactory.create(
                  this.activityModule));
      this.smartLockHelperProvider =
          DoubleCheck.provider(
              com.ixtedex.smartlock.SmartLockHelper_Factory.create(
                  fragmentManagerProvider, lifecyclePublisherProvider));
      // The strings object is scoped. DesktopAuthenticationActivity and its presenter receive the
      // same instance.
      this.desktopAuthStringsProvider =
          DoubleCheck.provider(
              com.tortario.androidtv.account.desktop.DesktopAuthStrings_Factory.create(
                  AppComponentImpl.this.resourcesProvider, AppComponentImpl.this.buildInfoProvider));
      this.activityProvider =
          com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory.create(this.activityModule);
      this.disposablesProvider =
          DoubleCheck.provider(
              com.ixtedex.common.activity.FragmentActivityModule_ProvideDisposablesFactory.create(
                  this.activityModule));
      this.desktopAuthenticationPresenterProvider =
          DoubleCheck.provider(
              com.tortario.androidtv.account.desktop.DesktopAuthenticationPresenter_Factory.create(
                  AppComponentImpl.this.api5Provider,
                  desktopAuthStringsProvider,
                  activityProvider,
                  AppComponentImpl.this.userSessionManagerProvider,
                  disposablesProvider));
      this.errorMessageMapperProvider =
          DoubleCheck.provider(com.tortario.androidtv.error.ErrorMessageMapper_Factory.create());
      this.errorNavigatorProvider =
          DoubleCheck.provider(
              com.tortario.androidtv.error.ErrorNavigator_Factory.create(
                  activityProvider, AppComponentImpl.this.buildInfoProvider));
      this.getSupportNavigatorProvider =
          DoubleCheck.provider(com.tortario.androidtv.error.GetSupportNavigator_Factory.create(activityProvider));
      this.searchNavigatorProvider =
          DoubleCheck.provider(com.tortario.androidtv.search.SearchNavigator_Factory.create(activityProvider));
      // One HomeDataLoader per fragment component. It gets the unscoped home screen config
      // provider, not the instance HomeFragment receives.
      this.homeDataLoaderProvider =
          DoubleCheck.provider(
              com.tortario.androidtv.home.HomeDataLoader_Factory.create(
                  activityProvider, AppComponentImpl.this.api5Provider, AppComponentImpl.this.homeScreenConfigProvider));
      // One CompositeSubscription per fragment component, shared by the subtitle manager, subtitle
      // style manager and activity controller of every video component created from it.
      this.compositeSubscriptionProvider =
          DoubleCheck.provider(
              com.ixtedex.common.activity.FragmentActivityModule_ProvideCompositeSubscriptionFactory.create(
                  this.activityModule));
      this.windowProvider =
          com.ixtedex.common.activity.FragmentActivityModule_ProvideWindowFactory.create(this.activityModule);
      this.videoLauncherProvider =
          DoubleCheck.provider(
              com.ixtedex.video.launch.VideoLauncher_Factory.create(activityProvider, windowProvider));
      this.intentProvider =
          com.ixtedex.common.activity.FragmentActivityModule_ProvideIntentFactory.create(this.activityModule);
    }

    @Override
    public void inject(LoadEditorialCollectionsActivity activity) {
      injectLoadEditorialCollectionsActivity(activity);
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    @Override
    public void inject(FranchiseDetailActivity activity) {
      injectFranchiseDetailActivity(activity);
    }

    @Override
    public void inject(SeriesEpisodeGridActivity activity) {
      injectSeriesEpisodeGridActivity(activity);
    }

    @Override
    public void inject(ViewAllActivity activity) {
      injectViewAllActivity(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    @Override
    public void inject(LaunchActivity activity) {
      injectLaunchActivity(activity);
    }

    @Override
    public void inject(DesktopAuthenticationActivity activity) {
      injectDesktopAuthenticationActivity(activity);
    }

    @Override
    public void inject(ErrorActivity activity) {
      injectErrorActivity(activity);
    }

    @Override
    public void inject(LoadFranchiseDetailActivity activity) {
      injectLoadFranchiseDetailActivity(activity);
    }

    @Override
    public void inject(ForceUpgradeActivity activity) {
      injectForceUpgradeActivity(activity);
    }

    @Override
    public void inject(GetSupportActivity activity) {
      injectGetSupportActivity(activity);
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    @Override
    public void inject(SimpleSeriesDetailSeasonsActivity activity) {
      injectSimpleSeriesDetailSeasonsActivity(activity);
    }

    @Override
    public void inject(SeriesDetailsActivity activity) {
      injectSeriesDetailsActivity(activity);
    }

    @Override
    public void inject(LoadSeriesDetailActivity activity) {
      injectLoadSeriesDetailActivity(activity);
    }

    @Override
    public void inject(EditorialCollectionsActivity activity) {
      injectEditorialCollectionsActivity(activity);
    }

    @Override
    public void inject(com.tortario.androidtv.home.HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    @Override
    public void inject(com.tortario.androidtv.viewall.ViewAllFragment fragment) {
      injectViewAllFragment(fragment);
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    @Override
    public void inject(com.tortario.androidtv.search.searchviewall.SearchViewAllFragment fragment) {
      injectSearchViewAllFragment(fragment);
    }

    @Override
    public void inject(com.tortario.androidtv.account.register.DeviceRegisterFragment fragment) {
      injectDeviceRegisterFragment(fragment);
    }

    @Override
    public void inject(com.tortario.androidtv.account.login.DeviceLoginFragment fragment) {
      injectDeviceLoginFragment(fragment);
    }

    @Override
    public void inject(com.tortario.androidtv.account.login.LoginMethodFragment fragment) {
      injectLoginMethodFragment(fragment);
    }

    @Override
    public void inject(com.tortario.androidtv.account.register.RegisterMethodFragment fragment) {
      injectRegisterMethodFragment(fragment);
    }

    @Override
    public void inject(com.tortario.androidtv.collections.EditorialCollectionsFragment fragment) {
      injectEditorialCollectionsFragment(fragment);
    }

    @Override
    public CompositeSubscription compositeSubscription() {
      return compositeSubscriptionProvider.get();
    }

    @Override
    public c.b.b.a_2 disposables() {
      return disposablesProvider.get();
    }

    @Override
    public com.ixtedex.common.activity.LifecyclePublisher lifecyclePublisher() {
      return lifecyclePublisherProvider.get();
    }

    @Override
    public com.ixtedex.common.session.UserSessionManager userSessionManager() {
      return AppComponentImpl.this.userSessionManagerProvider.get();
    }

    @Override
    public com.tortario.androidtv.premium.PremiumNavigator premiumNavigator() {
      return BoomTvModule_ProvidePremiumNavigatorFactory.proxyProvidePremiumNavigator(
          AppComponentImpl.this.boomTvModule);
    }

    @Override
    public com.tortario.common.ui.announce.AccessibilityAnnouncer accessibilityAnnouncer() {
      return new com.tortario.common.ui.announce.AccessibilityAnnouncer(
          lifecyclePublisherProvider.get(),
          disposablesProvider.get(),
          AppComponentImpl.this.accessibilityHelperProvider.get());
    }

    /**
     * Each call builds a new video component with a fresh event bus, player, DRM manager and
     * plugin list. Two calls never share playback state.
     */
    @Override
    public TvVideoActivity.TvVideoComponent tvVideoComponent(
        com.tortario.androidtv.video.di.TvVideoModule tvVideoModule) {
      return new TvVideoComponentImpl(tvVideoModule);
    }

    @Override
    public FranchiseDetailActivity.FranchiseDetailComponent franchiseDetailComponent(
        FranchiseDetailActivity.FranchiseDetailModule franchiseDetailModule) {
      return new FranchiseDetailComponentImpl(franchiseDetailModule);
    }

    @Override
    public com.tortario.androidtv.series.simple.SimpleSeriesDetailComponent simpleSeriesDetailComponent(
        com.tortario.androidtv.series.simple.SimpleSeriesDetailModule simpleSeriesDetailModule) {
      return new SimpleSeriesDetailComponentImpl(simpleSeriesDetailModule);
    }

    @Override
    public SeriesDetailsActivity.SeriesDetailsComponent seriesDetailsComponent(
        SeriesDetailsActivity.SeriesDetailsModule seriesDetailsModule) {
      return new SeriesDetailsComponentImpl(seriesDetailsModule);
    }

    private LoadEditorialCollectionsActivity injectLoadEditorialCollectionsActivity(
        LoadEditorialCollectionsActivity instance) {
      com.tortario.androidtv.collections.load.LoadEditorialCollectionsActivity_MembersInjector.injectPresenter(
          instance, loadEditorialCollectionsPresenter());
      return instance;
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      com.tortario.androidtv.home.HomeActivity_MembersInjector.injectHomeAnalytics(
          instance, AppComponentImpl.this.homeAnalytics());
      return instance;
    }

    private FranchiseDetailActivity injectFranchiseDetailActivity(FranchiseDetailActivity instance) {
      com.tortario.androidtv.franchise.FranchiseDetailActivity_MembersInjector.injectFranchiseDetailAnalytics(
          instance, AppComponentImpl.this.franchiseDetailAnalytics());
      return instance;
    }

    private SeriesEpisodeGridActivity injectSeriesEpisodeGridActivity(SeriesEpisodeGridActivity instance) {
      com.tortario.androidtv.series.grid.SeriesEpisodeGridActivity_MembersInjector.injectSimpleSeriesDetailAnalytics(
          instance, AppComponentImpl.this.simpleSeriesDetailAnalytics());
      return instance;
    }

    private ViewAllActivity injectViewAllActivity(ViewAllActivity instance) {
      com.tortario.androidtv.viewall.ViewAllActivity_MembersInjector.injectViewAllAnalytics(
          instance, AppComponentImpl.this.viewAllAnalytics());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      com.tortario.androidtv.account.login.LoginActivity_MembersInjector.injectSmartLockHelper(
          instance, smartLockHelperProvider.get());
      return instance;
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      com.tortario.androidtv.account.register.RegisterActivity_MembersInjector.injectSmartLockHelper(
          instance, smartLockHelperProvider.get());
      return instance;
    }

    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      com.tortario.androidtv.launch.LaunchActivity_MembersInjector.injectLaunchHandler(
          instance, AppComponentImpl.this.launchHandler());
      com.tortario.androidtv.launch.LaunchActivity_MembersInjector.injectUserSessionManager(
          instance, AppComponentImpl.this.userSessionManagerProvider.get());
      return instance;
    }

    private DesktopAuthenticationActivity injectDesktopAuthenticationActivity(
        DesktopAuthenticationActivity instance) {
      com.tortario.androidtv.account.desktop.DesktopAuthenticationActivity_MembersInjector.injectPresenter(
          instance, desktopAuthenticationPresenterProvider.get());
      com.tortario.androidtv.account.desktop.DesktopAuthenticationActivity_MembersInjector.injectStrings(
          instance, desktopAuthStringsProvider.get());
      return instance;
    }

    private ErrorActivity injectErrorActivity(ErrorActivity instance) {
      com.tortario.androidtv.error.ErrorActivity_MembersInjector.injectErrorMessageMapper(
          instance, errorMessageMapperProvider.get());
      com.tortario.androidtv.error.ErrorActivity_MembersInjector.injectErrorNavigator(
          instance, errorNavigatorProvider.get());
      com.tortario.androidtv.error.ErrorActivity_MembersInjector.injectErrorAnalytics(
          instance, AppComponentImpl.this.errorAnalytics());
      return instance;
    }

    private LoadFranchiseDetailActivity injectLoadFranchiseDetailActivity(LoadFranchiseDetailActivity instance) {
      com.tortario.androidtv.franchise.LoadFranchiseDetailActivity_MembersInjector.injectPresenter(
          instance, loadFranchiseDetailPresenter());
      com.tortario.androidtv.franchise.LoadFranchiseDetailActivity_MembersInjector.injectDisposables(
          instance, disposablesProvider.get());
      return instance;
    }

    private ForceUpgradeActivity injectForceUpgradeActivity(ForceUpgradeActivity instance) {
      com.tortario.androidtv.forceupgrade.ForceUpgradeActivity_MembersInjector.injectPresenter(
          instance, forceUpgradePresenter());
      com.tortario.androidtv.forceupgrade.ForceUpgradeActivity_MembersInjector.injectUpgradeNagger(
          instance, AppComponentImpl.this.upgradeNaggerProvider.get());
      com.tortario.androidtv.forceupgrade.ForceUpgradeActivity_MembersInjector.injectKillSwitchHelper(
          instance, AppComponentImpl.this.killSwitchHelperProvider.get());
      return instance;
    }

    private GetSupportActivity injectGetSupportActivity(GetSupportActivity instance) {
      com.tortario.androidtv.error.GetSupportActivity_MembersInjector.injectGetSupportNavigator(
          instance, getSupportNavigatorProvider.get());
      com.tortario.androidtv.error.GetSupportActivity_MembersInjector.injectErrorAnalytics(
          instance, AppComponentImpl.this.errorAnalytics());
      return instance;
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      com.tortario.androidtv.search.SearchActivity_MembersInjector.injectSearchNavigator(
          instance, searchNavigatorProvider.get());
      return instance;
    }

    private SimpleSeriesDetailSeasonsActivity injectSimpleSeriesDetailSeasonsActivity(
        SimpleSeriesDetailSeasonsActivity instance) {
      com.tortario.androidtv.series.simple.SimpleSeriesDetailSeasonsActivity_MembersInjector
          .injectSimpleSeriesDetailAnalytics(instance, AppComponentImpl.this.simpleSeriesDetailAnalytics());
      return instance;
    }

    private SeriesDetailsActivity injectSeriesDetailsActivity(SeriesDetailsActivity instance) {
      com.tortario.androidtv.series.details.SeriesDetailsActivity_MembersInjector.injectSeriesDetailsLoadConfig(
          instance, AppComponentImpl.this.seriesDetailsLoadConfig());
      com.tortario.androidtv.series.details.SeriesDetailsActivity_MembersInjector.injectSeriesDetailsAnalytics(
          instance, TvAnalyticsModule_ProvideSeriesDetailsAnalyticsFactory.proxyProvideSeriesDetailsAnalytics(
              AppComponentImpl.this.tvAnalyticsModule));
      return instance;
    }

    private LoadSeriesDetailActivity injectLoadSeriesDetailActivity(LoadSeriesDetailActivity instance) {
      com.tortario.androidtv.series.details.load.LoadSeriesDetailActivity_MembersInjector.injectPresenter(
          instance, loadSeriesDetailPresenter());
      return instance;
    }

    private EditorialCollectionsActivity injectEditorialCollectionsActivity(EditorialCollectionsActivity instance) {
      com.tortario.androidtv.collections.EditorialCollectionsActivity_MembersInjector.injectImageUrlHelper(
          instance, AppComponentImpl.this.imageUrlHelper());
      return instance;
    }

    /**
     * HomeFragment gets a freshly built HomeScreenConfig and BackgroundManager, plus the fragment
     * component's scoped disposables and lifecycle publisher. BackgroundManager is handed the same
     * disposables.
     */
    private com.tortario.androidtv.home.HomeFragment injectHomeFragment(com.tortario.androidtv.home.HomeFragment instance) {
      com.tortario.androidtv.home.HomeFragment_MembersInjector.injectHomeDataLoader(
          instance, homeDataLoaderProvider.get());
      com.tortario.androidtv.home.HomeFragment_MembersInjector.injectUserSessionManager(
          instance, AppComponentImpl.this.userSessionManagerProvider.get());
      com.tortario.androidtv.home.HomeFragment_MembersInjector.injectPremiumNavigator(
          instance, BoomTvModule_ProvidePremiumNavigatorFactory.proxyProvidePremiumNavigator(
              AppComponentImpl.this.boomTvModule));
      com.tortario.androidtv.home.HomeFragment_MembersInjector.injectHomeAnalytics(
          instance, AppComponentImpl.this.homeAnalytics());
      com.tortario.androidtv.home.HomeFragment_MembersInjector.injectHomeScreenConfig(
          instance, AppComponentImpl.this.homeScreenConfig());
      com.tortario.androidtv.home.HomeFragment_MembersInjector.injectCardPresenterConfig(
          instance, AppComponentImpl.this.cardPresenterConfig());
      com.tortario.androidtv.home.HomeFragment_MembersInjector.injectContentNavigator(
          instance, BoomTvModule_ProvideContentNavigatorFactory.proxyProvideContentNavigator(
              AppComponentImpl.this.boomTvModule));
      com.tortario.androidtv.home.HomeFragment_MembersInjector.injectLifecyclePublisher(
          instance, lifecyclePublisherProvider.get());
      com.tortario.androidtv.home.HomeFragment_MembersInjector.injectImageUrlHelper(
          instance, AppComponentImpl.this.imageUrlHelper());
      com.tortario.androidtv.home.HomeFragment_MembersInjector.injectDisposables(instance, disposablesProvider.get());
      com.tortario.androidtv.home.HomeFragment_MembersInjector.injectBackgroundManager(instance, backgroundManager());
      return instance;
    }

    /**
     * A new ComicApi, built from a freshly requested Retrofit builder, is created for each
     * ViewAllFragment injection.
     */
    private com.tortario.androidtv.viewall.ViewAllFragment injectViewAllFragment(
        com.tortario.androidtv.viewall.ViewAllFragment instance) {
      com.tortario.androidtv.viewall.ViewAllFragment_MembersInjector.injectCardPresenterConfig(
          instance, AppComponentImpl.this.cardPresenterConfig());
      com.tortario.androidtv.viewall.ViewAllFragment_MembersInjector.injectContentNavigator(
          instance, BoomTvModule_ProvideContentNavigatorFactory.proxyProvideContentNavigator(
              AppComponentImpl.this.boomTvModule));
      com.tortario.androidtv.viewall.ViewAllFragment_MembersInjector.injectApi5(
          instance, AppComponentImpl.this.api5Provider.get());
      com.tortario.androidtv.viewall.ViewAllFragment_MembersInjector.injectComicApi(
          instance, AppComponentImpl.this.comicApi());
      com.tortario.androidtv.viewall.ViewAllFragment_MembersInjector.injectViewAllAnalytics(
          instance, AppComponentImpl.this.viewAllAnalytics());
      com.tortario.androidtv.viewall.ViewAllFragment_MembersInjector.injectViewAllConfig(
          instance, AppComponentImpl.this.viewAllConfig());
      return instance;
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      com.tortario.androidtv.search.SearchFragment_MembersInjector.injectImageAssetBuilder(
          instance, AppComponentImpl.this.imageAssetBuilderProvider.get());
      com.tortario.androidtv.search.SearchFragment_MembersInjector.injectSearchScreenConfig(
          instance, AppComponentImpl.this.searchScreenConfig());
      com.tortario.androidtv.search.SearchFragment_MembersInjector.injectSearchAnalytics(
          instance, AppComponentImpl.this.searchAnalytics());
      com.tortario.androidtv.search.SearchFragment_MembersInjector.injectSearchNavigator(
          instance, searchNavigatorProvider.get());
      com.tortario.androidtv.search.SearchFragment_MembersInjector.injectDisposables(instance, disposablesProvider.get());
      return instance;
    }

    private com.tortario.androidtv.search.searchviewall.SearchViewAllFragment injectSearchViewAllFragment(
        com.tortario.androidtv.search.searchviewall.SearchViewAllFragment instance) {
      com.tortario.androidtv.search.searchviewall.SearchViewAllFragment_MembersInjector.injectSearchViewAllConfig(
          instance, AppComponentImpl.this.searchViewAllConfig());
      return instance;
    }

    private com.tortario.androidtv.account.register.DeviceRegisterFragment injectDeviceRegisterFragment(
        com.tortario.androidtv.account.register.DeviceRegisterFragment instance) {
      com.tortario.androidtv.account.register.DeviceRegisterFragment_MembersInjector.injectUserApi(
          instance, AppComponentImpl.this.userApi());
      com.tortario.androidtv.account.register.DeviceRegisterFragment_MembersInjector.injectUserSessionManager(
          instance, AppComponentImpl.this.userSessionManagerProvider.get());
      com.tortario.androidtv.account.register.DeviceRegisterFragment_MembersInjector.injectRegisterAnalytics(
          instance, AppComponentImpl.this.registerAnalytics());
      com.tortario.androidtv.account.register.DeviceRegisterFragment_MembersInjector.injectRegisterNavigator(
          instance, registerNavigator());
      com.tortario.androidtv.account.register.DeviceRegisterFragment_MembersInjector.injectAnalyticsHelper(
          instance, AppComponentImpl.this.analyticsHelperProvider.get());
      com.tortario.androidtv.account.register.DeviceRegisterFragment_MembersInjector.injectDeviceIdHelper(
          instance, deviceIdHelper());
      com.tortario.androidtv.account.register.DeviceRegisterFragment_MembersInjector.injectAppConfig(
          instance, AppComponentImpl.this.appConfig());
      com.tortario.androidtv.account.register.DeviceRegisterFragment_MembersInjector.injectRegisterDetailsConfig(
          instance, AppComponentImpl.this.registerDetailsConfig());
      return instance;
    }

    private com.tortario.androidtv.account.login.DeviceLoginFragment injectDeviceLoginFragment(
        com.tortario.androidtv.account.login.DeviceLoginFragment instance) {
      com.tortario.androidtv.account.login.DeviceLoginFragment_MembersInjector.injectUserApi(
          instance, AppComponentImpl.this.userApi());
      com.tortario.androidtv.account.login.DeviceLoginFragment_MembersInjector.injectUserSessionManager(
          instance, AppComponentImpl.this.userSessionManagerProvider.get());
      com.tortario.androidtv.account.login.DeviceLoginFragment_MembersInjector.injectLoginAnalytics(
          instance, AppComponentImpl.this.loginAnalytics());
      com.tortario.androidtv.account.login.DeviceLoginFragment_MembersInjector.injectRegisterNavigator(
          instance, registerNavigator());
      com.tortario.androidtv.account.login.DeviceLoginFragment_MembersInjector.injectLoginDetailsConfig(
          instance, AppComponentImpl.this.loginDetailsConfig());
      com.tortario.androidtv.account.login.DeviceLoginFragment_MembersInjector.injectDisposables(
          instance, disposablesProvider.get());
      return instance;
    }

    private com.tortario.androidtv.account.login.LoginMethodFragment injectLoginMethodFragment(
        com.tortario.androidtv.account.login.LoginMethodFragment instance) {
      com.tortario.androidtv.account.login.LoginMethodFragment_MembersInjector.injectLoginDetailsConfig(
          instance, AppComponentImpl.this.loginDetailsConfig());
      return instance;
    }

    private com.tortario.androidtv.account.register.RegisterMethodFragment injectRegisterMethodFragment(
        com.tortario.androidtv.account.register.RegisterMethodFragment instance) {
      com.tortario.androidtv.account.register.RegisterMethodFragment_MembersInjector.injectRegisterDetailsConfig(
          instance, AppComponentImpl.this.registerDetailsConfig());
      return instance;
    }

    private com.tortario.androidtv.collections.EditorialCollectionsFragment injectEditorialCollectionsFragment(
        com.tortario.androidtv.collections.EditorialCollectionsFragment instance) {
      com.tortario.androidtv.collections.EditorialCollectionsFragment_MembersInjector.injectCardPresenterConfig(
          instance, AppComponentImpl.this.cardPresenterConfig());
      com.tortario.androidtv.collections.EditorialCollectionsFragment_MembersInjector.injectContentNavigator(
          instance, BoomTvModule_ProvideContentNavigatorFactory.proxyProvideContentNavigator(
              AppComponentImpl.this.boomTvModule));
      com.tortario.androidtv.collections.EditorialCollectionsFragment_MembersInjector.injectImageUrlHelper(
          instance, AppComponentImpl.this.imageUrlHelper());
      return instance;
    }

    @Override
    public void inject(LocalVideoActivity activity) {
    }

    /**
     * This component only holds the module. A new presenter is built for every
     * SeriesDetailsFragment injection.
     */
    private final class SeriesDetailsComponentImpl implements SeriesDetailsActivity.SeriesDetailsComponent {
      private SeriesDetailsActivity.SeriesDetailsModule seriesDetailsModule;

      private SeriesDetailsComponentImpl(SeriesDetailsActivity.SeriesDetailsModule seriesDetailsModule) {
        initialize(seriesDetailsModule);
      }

      /**
       * The series and its id come straight from the module, so the presenter reflects whatever
       * the activity put into SeriesDetailsModule.
       */
      private com.tortario.androidtv.series.details.SeriesDetailsPresenter seriesDetailsPresenter() {
        return new com.tortario.androidtv.series.details.SeriesDetailsPresenter(
            com.tortario.androidtv.series.details.SeriesDetailsModule_ProvideSeriesFactory.proxyProvideSeries(
                seriesDetailsModule),
            seriesDetailsModule.seriesId(),
            com.ixtedex.common.activity.FragmentActivityModule_ProvideActivityFactory.proxyProvideActivity(
                FragmentComponentImpl.this.activityModule),
            AppComponentImpl.this.seriesDetailsLoadConfig(),
            AppComponentImpl.this.cardPresenterConfig(),
            BoomTvModule_ProvideContentNavigatorFactory.proxyProvideContentNavigator(
                AppComponentImpl.this.boomTvModule),
            AppComponentImpl.this.userSessionManagerProvider.get(),
            BoomTvModule_ProvidePremiumNavigatorFactory.proxyProvidePremiumNavigator(
                AppComponentImpl.this.boomTvModule),
            AppComponentImpl.this.api5Provider.get());
      }

      private void initialize(SeriesDetailsActivity.SeriesDetailsModule seriesDetailsModule) {
        // A null module throws NullPointerException when the component is created, not when a
        // fragment is injected.
        this.seriesDetailsModule = Preconditions.checkNotNull(seriesDetailsModule);
      }

      @Override
      public void inject(SeriesDetailsFragment fragment) {
        injectSeriesDetailsFragment(fragment);
      }

      private SeriesDetailsFragment injectSeriesDetailsFragment(SeriesDetailsFragment instance) {
        com.tortario.androidtv.series.details.SeriesDetailsFragment_MembersInjector.injectPresenter(
            instance, seriesDetailsPresenter());
        return instance;
      }
    }

    private final class SimpleSeriesDetailComponentImpl
        implements com.tortario.androidtv.series.simple.SimpleSeriesDetailComponent {
      private com.tortario.androidtv.series.simple.SimpleSeriesDetailModule simpleSeriesDetailModule;

      private SimpleSeriesDetailComponentImpl(
          com.tortario.androidtv.series.simple.SimpleSeriesDetailModule simpleSeriesDetailModule) {
        initialize(simpleSeriesDetailModule);
      }

      private void initialize(com.tortario.androidtv.series.simple.SimpleSeriesDetailModule simpleSeriesDetailModule) {
        // A null module throws NullPointerException here. Both fragments read their series, season
        // and season list from it on every injection.
        this.simpleSeriesDetailModule = Preconditions.checkNotNull(simpleSeriesDetailModule);
      }

      @Override
      public void inject(SeriesEpisodeGridFragment fragment) {
        injectSeriesEpisodeGridFragment(fragment);
      }

      @Override
      public void inject(SeriesDetailSeasonsFragment fragment) {
        injectSeriesDetailSeasonsFragment(fragment);
      }

      /**
       * The series and selected season are taken from the module at injection. Screen size is
       * resolved through the window manager on each call.
       */
      private SeriesEpisodeGridFragment injectSeriesEpisodeGridFragment(SeriesEpisodeGridFragment instance) {
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragment_MembersInjector.injectSeries(
            instance,
            com.tortario.androidtv.series.simple.SimpleSeriesDetailModule_ProvideSeriesFactory.proxyProvideSeries(
                simpleSeriesDetailModule));
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragment_MembersInjector.injectSelectedSeason(
            instance,
            com.tortario.androidtv.series.simple.SimpleSeriesDetailModule_ProvideSelectedSeasonFactory
                .proxyProvideSelectedSeason(simpleSeriesDetailModule));
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragment_MembersInjector.injectSimpleSeriesDetailConfig(
            instance, AppComponentImpl.this.simpleSeriesDetailConfig());
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragment_MembersInjector.injectCardPresenterConfig(
            instance, AppComponentImpl.this.cardPresenterConfig());
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragment_MembersInjector.injectApi5(
            instance, AppComponentImpl.this.api5Provider.get());
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragment_MembersInjector.injectScreenSize(
            instance, AppComponentImpl.this.screenSize());
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragment_MembersInjector.injectUserSessionManager(
            instance, AppComponentImpl.this.userSessionManagerProvider.get());
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragment_MembersInjector.injectPremiumNavigator(
            instance, BoomTvModule_ProvidePremiumNavigatorFactory.proxyProvidePremiumNavigator(
                AppComponentImpl.this.boomTvModule));
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragment_MembersInjector.injectSimpleSeriesDetailAnalytics(
            instance, AppComponentImpl.this.simpleSeriesDetailAnalytics());
        return instance;
      }

      private SeriesDetailSeasonsFragment injectSeriesDetailSeasonsFragment(SeriesDetailSeasonsFragment instance) {
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragment_MembersInjector.injectSeries(
            instance,
            com.tortario.androidtv.series.simple.SimpleSeriesDetailModule_ProvideSeriesFactory.proxyProvideSeries(
                simpleSeriesDetailModule));
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragment_MembersInjector.injectSelectedSeason(
            instance,
            com.tortario.androidtv.series.simple.SimpleSeriesDetailModule_ProvideSelectedSeasonFactory
                .proxyProvideSelectedSeason(simpleSeriesDetailModule));
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragment_MembersInjector.injectSeasons(
            instance,
            com.tortario.androidtv.series.simple.SimpleSeriesDetailModule_ProvideSeasonsFactory.proxyProvideSeasons(
                simpleSeriesDetailModule));
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragment_MembersInjector.injectSimpleSeriesDetailConfig(
            instance, AppComponentImpl.this.simpleSeriesDetailConfig());
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragment_MembersInjector.injectCardPresenterConfig(
            instance, AppComponentImpl.this.cardPresenterConfig());
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragment_MembersInjector.injectApi5(
            instance, AppComponentImpl.this.api5Provider.get());
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragment_MembersInjector.injectUserSessionManager(
            instance, AppComponentImpl.this.userSessionManagerProvider.get());
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragment_MembersInjector.injectPremiumNavigator(
            instance, BoomTvModule_ProvidePremiumNavigatorFactory.proxyProvidePremiumNavigator(
                AppComponentImpl.this.boomTvModule));
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragment_MembersInjector
            .injectSimpleSeriesDetailAnalytics(instance, AppComponentImpl.this.simpleSeriesDetailAnalytics());
        return instance;
      }
    }

    private final class FranchiseDetailComponentImpl implements FranchiseDetailActivity.FranchiseDetailComponent {
      private FranchiseDetailActivity.FranchiseDetailModule franchiseDetailModule;

      private FranchiseDetailComponentImpl(FranchiseDetailActivity.FranchiseDetailModule franchiseDetailModule) {
        initialize(franchiseDetailModule);
      }

      private void initialize(FranchiseDetailActivity.FranchiseDetailModule franchiseDetailModule) {
        // A null module throws NullPointerException here. The franchise injected into the fragment
        // comes from this module.
        this.franchiseDetailModule = Preconditions.checkNotNull(franchiseDetailModule);
      }

      @Override
      public void inject(FranchiseDetailFragment fragment) {
        injectFranchiseDetailFragment(fragment);
      }

      private FranchiseDetailFragment injectFranchiseDetailFragment(FranchiseDetailFragment instance) {
        com.tortario.androidtv.franchise.FranchiseDetailFragment_MembersInjector.injectFranchise(
            instance,
            com.tortario.androidtv.franchise.FranchiseDetailModule_ProvideFranchiseFactory.proxyProvideFranchise(
                franchiseDetailModule));
        com.tortario.androidtv.franchise.FranchiseDetailFragment_MembersInjector.injectFranchiseDetailConfig(
            instance, AppComponentImpl.this.franchiseDetailConfig());
        com.tortario.androidtv.franchise.FranchiseDetailFragment_MembersInjector.injectCardPresenterConfig(
            instance, AppComponentImpl.this.cardPresenterConfig());
        com.tortario.androidtv.franchise.FranchiseDetailFragment_MembersInjector.injectApi5(
            instance, AppComponentImpl.this.api5Provider.get());
        com.tortario.androidtv.franchise.FranchiseDetailFragment_MembersInjector.injectFranchiseDetailAnalytics(
            instance, AppComponentImpl.this.franchiseDetailAnalytics());
        return instance;
      }
    }

    /**
     * This class holds the graph for one video screen: event bus, player, DRM session manager,
     * plugins, subtitles and controls. Three dependency cycles (player view, video player,
     * playback session) are broken with DelegateFactory placeholders. Every get() must therefore
     * wait until initialize has returned.
     */
    private final class TvVideoComponentImpl implements TvVideoActivity.TvVideoComponent {
      private Provider<com.ixtedex.video.plugins.state.PlaybackStateTracker> playbackStateTrackerProvider;

      private Provider<com.ixtedex.video.videoplayers.VideoPlayer> videoPlayerProvider;

      private com.ixtedex.video.logging.LogDatabaseWriter_Factory logDatabaseWriterProvider;

      private com.ixtedex.video.logging.device.DeviceLogInfo_Factory deviceLogInfoProvider;

      private Provider<com.ixtedex.common.playback.PlaybackSource> playbackSourceProvider;

      private Provider<com.ixtedex.video.logging.VideoLogger> videoLoggerProvider;

      private Provider<com.tortario.androidtv.video.TvPlayerStateHandler> tvPlayerStateHandlerProvider;

      private Provider<com.ixtedex.video.controls.PlayerControls> playerControlsProvider;

      private Provider<com.google.android.exoplayer2.d.l> drmCallbackProvider;

      private Provider<com.ixtedex.video.player.ExoVideoPlayer> exoVideoPlayerProvider;

      private Provider<com.ixtedex.video.plugins.logging.LoggingPlugin> loggingPluginProvider;

      private Provider<com.ixtedex.video.session.PlaybackSession> playbackSessionProvider;

      private Provider<com.ixtedex.video.progress.ProgressTracker> progressTrackerProvider;

      private Provider<com.tortario.androidtv.video.plugins.NextEpisodePlugin> nextEpisodePluginProvider;

      private com.tortario.androidtv.thumbnails.ThumbnailLoader_Factory thumbnailLoaderProvider;

      private Provider<com.tortario.androidtv.video.plugins.ThumbnailPlugin> thumbnailPluginProvider;

      private Provider<com.ixtedex.video.plugins.lifecycle.LifecyclePlugin> lifecyclePluginProvider;

      private Provider<com.ixtedex.video.controls.ControlsView> controlsViewProvider;

      private Provider<com.ixtedex.video.ui.PlayerViewConfig> playerViewConfigProvider;

      private com.tortario.androidtv.video.TvControlsPlugin_Factory tvControlsPluginProvider;

      private Provider<List<com.ixtedex.video.plugins.PlayerPlugin>> pluginsProvider;

      private Provider<com.ixtedex.video.subtitles.SubtitleManager> subtitleManagerProvider;

      private Provider<com.ixtedex.video.core.VideoActivityController> videoActivityControllerProvider;

      private Provider<com.ixtedex.video.subtitles.style.SubtitleStyleManager> subtitleStyleManagerProvider;

      private Provider<com.ixtedex.video.subtitles.style.SubtitleSettings> subtitleSettingsProvider;

      private Provider<com.tortario.androidtv.video.TvPlaybackFragment> playbackFragmentProvider;

      private Provider<com.tortario.androidtv.video.view.TvVideoViewController> videoViewControllerProvider;

      private com.tortario.androidtv.video.di.TvVideoModule tvVideoModule;

      private com.tortario.androidtv.video.injection.TvVideoPluginModule tvVideoPluginModule;

      private com.ixtedex.video.injection.VideoPlayerModule videoPlayerModule;

      private Provider<com.ixtedex.video.events.PlayerEventBus> playerEventBusProvider;

      private Provider<com.ixtedex.video.content.VideoRequest> videoRequestProvider;

      private com.ixtedex.video.progress.WatchProgressRepository_Factory watchProgressRepositoryProvider;

      private Provider<com.ixtedex.video.settings.PlaybackSettings> playbackSettingsProvider;

      private Provider<com.ixtedex.common.optional.Optional<com.ixtedex.video.loading.steps.LoadStep<?>>>
          extraLoadStepProvider;

      private com.ixtedex.video.loading.steps.LoadStepFactory_Factory loadStepFactoryProvider;

      private com.ixtedex.video.loading.steps.DefaultVideoLoader_Factory defaultVideoLoaderProvider;

      private Provider<com.ixtedex.video.loading.VideoLoader> videoLoaderProvider;

      private Provider<com.google.android.exoplayer2.l.m> bandwidthMeterProvider;

      private com.ixtedex.video.display.DisplayCapabilities_Factory displayCapabilitiesProvider;

      private Provider<com.ixtedex.video.trackselection.TrackSelectionHelper> trackSelectionHelperProvider;

      private Provider<com.google.android.exoplayer2.d.g<com.google.android.exoplayer2.d.k>>
          drmSessionManagerProvider;

      private Provider<com.google.android.exoplayer2.ag> exoPlayerProvider;

      private Provider<com.google.android.exoplayer2.ui.d_2> playerViewProvider;

      private Provider<com.ixtedex.video.subtitles.SubtitleRenderer> subtitleRendererProvider;

      private Provider<com.ixtedex.video.layout.PlayerLayoutManager> playerLayoutManagerProvider;

      private Provider<com.google.android.exoplayer2.l.h.a_2> dataSourceFactoryProvider;

      private Provider<com.google.android.exoplayer2.source.dash.a_2.a_3> dashChunkSourceFactoryProvider;

      private Provider<com.ixtedex.video.settings.QualitySelector> qualitySelectorProvider;

      private Provider<com.ixtedex.video.media.source.dash.DashTrackFilter> dashTrackFilterProvider;

      private Provider<com.ixtedex.video.media.source.dash.DashMediaSourceBuilder> dashMediaSourceBuilderProvider;

      private Provider<com.ixtedex.video.media.source.dash.MediaSourceProvider> mediaSourceProviderProvider;

      private TvVideoComponentImpl(com.tortario.androidtv.video.di.TvVideoModule tvVideoModule) {
        initialize(tvVideoModule);
      }

      private void initialize(com.tortario.androidtv.video.di.TvVideoModule tvVideoModule) {
        // Create one event bus per video component before anything else. The loader, player,
        // plugins, progress tracker and controllers below all receive this same bus.
        this.playerEventBusProvider = DoubleCheck.provider(com.ixtedex.video.events.PlayerEventBus_Factory.create());
        // A null module throws NullPointerException here. The video component is then never
        // returned, and the event bus created just above is discarded with it.
        this.tvVideoModule = Preconditions.checkNotNull(tvVideoModule);
        this.videoRequestProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.injection.TvVideoModule_ProvideVideoRequestFactory.create(
                    this.tvVideoModule));
        this.watchProgressRepositoryProvider =
            com.ixtedex.video.progress.WatchProgressRepository_Factory.create(AppComponentImpl.this.api5Provider);
        this.playbackSettingsProvider =
            DoubleCheck.provider(
                com.ixtedex.video.settings.PlaybackSettings_Factory.create(
                    AppComponentImpl.this.contextProvider,
                    AppComponentImpl.this.appConfigProvider,
                    AppComponentImpl.this.userSessionManagerProvider));
        // A new plugin module for each video component, like VideoPlayerModule below; it is not
        // configurable through TvVideoModule.
        this.tvVideoPluginModule = new com.tortario.androidtv.video.injection.TvVideoPluginModule();
        this.extraLoadStepProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.injection.TvVideoPluginModule_ProvideExtraLoadStepFactory.create(
                    tvVideoPluginModule));
        // This factory is unscoped. It combines app singletons (the video log store, image assets,
        // load state) with per-video settings and the fragment component's activity.
        this.loadStepFactoryProvider =
            com.ixtedex.video.loading.steps.LoadStepFactory_Factory.create(
                AppComponentImpl.this.resourcesProvider,
                watchProgressRepositoryProvider,
                AppComponentImpl.this.videoLogStoreProvider,
                AppComponentImpl.this.imageAssetBuilderProvider,
                playbackSettingsProvider,
                FragmentComponentImpl.this.activityProvider,
                extraLoadStepProvider,
                AppComponentImpl.this.videoLoadStateProvider);
        // The default loader is unscoped. videoLoaderProvider wraps it once for the session, while
        // NextEpisodePlugin receives this factory directly. The plugin's loaders are therefore
        // separate objects from the session's loader.
        this.defaultVideoLoaderProvider =
            com.ixtedex.video.loading.steps.DefaultVideoLoader_Factory.create(
                AppComponentImpl.this.videoStreamRepositoryProvider,
                AppComponentImpl.this.videoDetailsRepositoryProvider,
                loadStepFactoryProvider,
                playerEventBusProvider);
        this.videoLoaderProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.injection.TvVideoModule_ProvideVideoLoaderFactory.create(
                    this.tvVideoModule, defaultVideoLoaderProvider));
        // A new VideoPlayerModule for each video component; it is never supplied from outside.
        this.videoPlayerModule = new com.ixtedex.video.injection.VideoPlayerModule();
        // The bandwidth meter is scoped, so track selection and the data source factory measure
        // through the same object.
        this.bandwidthMeterProvider =
            DoubleCheck.provider(
                com.ixtedex.video.injection.VideoPlayerModule_ProvideBandwidthMeterFactory.create(
                    videoPlayerModule));
        this.displayCapabilitiesProvider =
            com.ixtedex.video.display.DisplayCapabilities_Factory.create(
                AppComponentImpl.this.contextProvider,
                AppComponentImpl.this.windowManagerProvider,
                AppComponentImpl.this.screenSizeProvider);
        this.trackSelectionHelperProvider =
            DoubleCheck.provider(
                com.ixtedex.video.injection.VideoPlayerModule_ProvideTrackSelectionHelperFactory.create(
                    videoPlayerModule,
                    AppComponentImpl.this.contextProvider,
                    bandwidthMeterProvider,
                    displayCapabilitiesProvider));
        // One DRM session manager per video component. Both the ExoPlayer instance and the
        // playback session receive this same scoped provider.
        this.drmSessionManagerProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.injection.TvVideoModule_ProvideDrmSessionManagerFactory.create(
                    this.tvVideoModule,
                    AppComponentImpl.this.contextProvider,
                    AppComponentImpl.this.optionalUserSessionProvider));
        this.exoPlayerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.injection.VideoPlayerModule_ProvideExoPlayerFactory.create(
                    videoPlayerModule,
                    FragmentComponentImpl.this.activityProvider,
                    trackSelectionHelperProvider,
                    drmSessionManagerProvider));
        // The player view and the layout manager depend on each other, so the view is bound through a delegate.
        this.playerViewProvider = new DelegateFactory<>();
        // This receives the player-view placeholder, not the real view. The view provider needs
        // playerLayoutManagerProvider, and that provider needs this renderer.
        this.subtitleRendererProvider =
            DoubleCheck.provider(
                com.ixtedex.video.injection.VideoPlayerModule_ProvideSubtitleRendererFactory.create(
                    videoPlayerModule, playerViewProvider, AppComponentImpl.this.contextProvider));
        // This also receives the placeholder. The real player-view provider below takes this
        // layout manager, so the view cannot exist before this line.
        this.playerLayoutManagerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.layout.PlayerLayoutManager_Factory.create(
                    AppComponentImpl.this.displayMetricsProvider,
                    AppComponentImpl.this.contextProvider,
                    playerViewProvider,
                    subtitleRendererProvider));
        // Keep this cast before the field is overwritten below. subtitleRendererProvider and
        // playerLayoutManagerProvider were given this placeholder, not the real provider. This
        // local reference is the only handle left for completing it.
        DelegateFactory playerViewDelegate = (DelegateFactory) playerViewProvider;
        // The real provider is scoped. The placeholder and later consumers such as
        // exoVideoPlayerProvider therefore share one player view per TvVideoComponentImpl.
        this.playerViewProvider =
            DoubleCheck.provider(
                com.ixtedex.video.injection.VideoPlayerModule_ProvidePlayerViewFactory.create(
                    videoPlayerModule,
                    FragmentComponentImpl.this.activityProvider,
                    exoPlayerProvider,
                    playerLayoutManagerProvider));
        // This closes the first cycle. From here on, the placeholder held by the subtitle renderer
        // and the layout manager forwards to the scoped player-view provider. Dagger's
        // DelegateFactory throws IllegalStateException if get() runs before its delegate is set,
        // or if a delegate is set twice. So nothing in this cycle may be resolved inside
        // initialize.
        playerViewDelegate.setDelegatedProvider(playerViewProvider);
        this.dataSourceFactoryProvider =
            DoubleCheck.provider(
                com.ixtedex.video.injection.VideoPlayerModule_ProvideDataSourceFactoryFactory.create(
                    videoPlayerModule, AppComponentImpl.this.contextProvider, bandwidthMeterProvider));
        this.dashChunkSourceFactoryProvider =
            DoubleCheck.provider(
                com.ixtedex.video.injection.VideoPlayerModule_ProvideDashChunkSourceFactoryFactory.create(
                    videoPlayerModule, dataSourceFactoryProvider));
        this.qualitySelectorProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.injection.TvVideoModule_ProvideQualitySelectorFactory.create(
                    this.tvVideoModule, com.ixtedex.video.settings.DefaultQualitySelector_Factory.create()));
        this.dashTrackFilterProvider =
            DoubleCheck.provider(
                com.ixtedex.video.media.source.dash.DashTrackFilter_Factory.create(qualitySelectorProvider));
        this.dashMediaSourceBuilderProvider =
            DoubleCheck.provider(
                com.ixtedex.video.media.source.dash.DashMediaSourceBuilder_Factory.create(
                    dashChunkSourceFactoryProvider,
                    dataSourceFactoryProvider,
                    AppComponentImpl.this.contextProvider,
                    dashTrackFilterProvider));
        this.mediaSourceProviderProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.injection.TvVideoModule_ProvideMediaSourceProviderFactory.create(
                    this.tvVideoModule, dashMediaSourceBuilderProvider));
        this.playbackStateTrackerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.plugins.state.PlaybackStateTracker_Factory.create(playerEventBusProvider));
        // This is the second cycle. videoLoggerProvider and tvPlayerStateHandlerProvider need the
        // video player. The player is built from exoVideoPlayerProvider, which needs the logger,
        // and playerControlsProvider, which needs the state handler. The placeholder stands in
        // until its delegate is set below.
        this.videoPlayerProvider = new DelegateFactory<>();
        this.logDatabaseWriterProvider =
            com.ixtedex.video.logging.LogDatabaseWriter_Factory.create(AppComponentImpl.this.databaseProvider);
        this.deviceLogInfoProvider =
            com.ixtedex.video.logging.device.DeviceLogInfo_Factory.create(
                AppComponentImpl.this.sharedPreferencesProvider,
                AppComponentImpl.this.contextProvider,
                AppComponentImpl.this.videoLogStoreProvider);
        this.playbackSourceProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.injection.TvVideoModule_ProvidePlaybackSourceFactory.create(
                    this.tvVideoModule));
        this.videoLoggerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.logging.VideoLogger_Factory.create(
                    AppComponentImpl.this.videoApiProvider,
                    videoPlayerProvider,
                    logDatabaseWriterProvider,
                    deviceLogInfoProvider,
                    AppComponentImpl.this.videoLogStoreProvider,
                    AppComponentImpl.this.connectivityManagerProvider,
                    playbackSourceProvider));
        // The state handler is scoped. Player controls and the video view controller share one
        // handler per video component.
        this.tvPlayerStateHandlerProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.TvPlayerStateHandler_Factory.create(
                    videoPlayerProvider, playerEventBusProvider, playbackStateTrackerProvider));
        this.playerControlsProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.injection.TvVideoModule_ProvidePlayerControlsFactory.create(
                    this.tvVideoModule, tvPlayerStateHandlerProvider));
        this.drmCallbackProvider =
            DoubleCheck.provider(
                com.ixtedex.video.injection.VideoPlayerModule_ProvideDrmCallbackFactory.create(videoPlayerModule));
        this.exoVideoPlayerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.player.ExoVideoPlayer_Factory.create(
                    exoPlayerProvider,
                    playerViewProvider,
                    mediaSourceProviderProvider,
                    playerEventBusProvider,
                    videoRequestProvider,
                    playbackStateTrackerProvider,
                    videoLoggerProvider,
                    playerLayoutManagerProvider,
                    playerControlsProvider,
                    FragmentComponentImpl.this.activityProvider,
                    drmCallbackProvider));
        // Capture the placeholder before the field is replaced. Only the logger and the state
        // handler hold it. Everything assigned after the replacement receives the scoped provider
        // directly.
        DelegateFactory videoPlayerDelegate = (DelegateFactory) videoPlayerProvider;
        this.videoPlayerProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.injection.TvVideoModule_ProvideVideoPlayerFactory.create(
                    this.tvVideoModule, exoVideoPlayerProvider));
        // After this, lookups through the placeholder and through the field return the same scoped
        // video player.
        videoPlayerDelegate.setDelegatedProvider(videoPlayerProvider);
        this.loggingPluginProvider =
            DoubleCheck.provider(
                com.ixtedex.video.plugins.logging.LoggingPlugin_Factory.create(
                    playerEventBusProvider,
                    videoLoggerProvider,
                    logDatabaseWriterProvider,
                    AppComponentImpl.this.videoLogStoreProvider));
        // This is the third cycle. nextEpisodePluginProvider needs the playback session. The
        // session needs pluginsProvider, whose list is built from that plugin. Neither the session
        // nor the plugin list may be resolved until this placeholder's delegate is set.
        this.playbackSessionProvider = new DelegateFactory<>();
        // This is created after the video-player delegate was set, so it receives the scoped
        // provider, not the placeholder.
        this.progressTrackerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.progress.ProgressTracker_Factory.create(
                    playbackStateTrackerProvider, playerEventBusProvider, videoPlayerProvider));
        this.nextEpisodePluginProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.plugins.NextEpisodePlugin_Factory.create(
                    FragmentComponentImpl.this.activityProvider,
                    playbackSessionProvider,
                    defaultVideoLoaderProvider,
                    progressTrackerProvider,
                    playerEventBusProvider,
                    AppComponentImpl.this.premiumInformationProvider,
                    AppComponentImpl.this.premiumNavigatorProvider));
        this.thumbnailLoaderProvider =
            com.tortario.androidtv.thumbnails.ThumbnailLoader_Factory.create(
                AppComponentImpl.this.contextProvider, AppComponentImpl.this.imageAssetBuilderProvider);
        this.thumbnailPluginProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.plugins.ThumbnailPlugin_Factory.create(
                    playerEventBusProvider, playbackStateTrackerProvider, thumbnailLoaderProvider));
        // This plugin receives both the raw player provider and the wrapping ExoVideoPlayer
        // provider. Both are scoped, so it sees the same objects the session uses.
        this.lifecyclePluginProvider =
            DoubleCheck.provider(
                com.ixtedex.video.plugins.lifecycle.LifecyclePlugin_Factory.create(
                    FragmentComponentImpl.this.activityProvider,
                    exoPlayerProvider,
                    exoVideoPlayerProvider,
                    FragmentComponentImpl.this.lifecyclePublisherProvider));
        this.controlsViewProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.injection.TvVideoPluginModule_ProvideControlsViewFactory.create(
                    tvVideoPluginModule, FragmentComponentImpl.this.activityProvider));
        this.playerViewConfigProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.injection.TvVideoPluginModule_ProvidePlayerViewConfigFactory.create(
                    tvVideoPluginModule));
        this.tvControlsPluginProvider =
            com.tortario.androidtv.video.TvControlsPlugin_Factory.create(
                playbackStateTrackerProvider,
                playerEventBusProvider,
                videoPlayerProvider,
                FragmentComponentImpl.this.activityProvider,
                controlsViewProvider,
                playerViewConfigProvider,
                FragmentComponentImpl.this.disposablesProvider);
        // The plugin list is scoped, so it is assembled once per video component from the plugin
        // providers above. videoConfigProvider and tvControlsPluginProvider are unscoped; fresh
        // objects come from them only when this list is first built.
        this.pluginsProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.injection.TvVideoPluginModule_ProvidePluginsFactory.create(
                    tvVideoPluginModule,
                    loggingPluginProvider,
                    nextEpisodePluginProvider,
                    thumbnailPluginProvider,
                    lifecyclePluginProvider,
                    AppComponentImpl.this.videoConfigProvider,
                    playerEventBusProvider,
                    exoPlayerProvider,
                    FragmentComponentImpl.this.activityProvider,
                    tvControlsPluginProvider));
        // The subtitle manager shares the fragment component's CompositeSubscription with the
        // activity controller and subtitle style manager, not a subscription of its own.
        this.subtitleManagerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.subtitles.SubtitleManager_Factory.create(
                    AppComponentImpl.this.databaseProvider,
                    FragmentComponentImpl.this.compositeSubscriptionProvider,
                    subtitleRendererProvider));
        // Keep this reference before the field is overwritten. nextEpisodePluginProvider holds
        // only this placeholder, and it forwards nowhere until the delegate is set.
        DelegateFactory playbackSessionDelegate = (DelegateFactory) playbackSessionProvider;
        this.playbackSessionProvider =
            DoubleCheck.provider(
                com.ixtedex.video.session.PlaybackSession_Factory.create(
                    videoRequestProvider,
                    videoLoaderProvider,
                    videoPlayerProvider,
                    playbackStateTrackerProvider,
                    pluginsProvider,
                    playerEventBusProvider,
                    AppComponentImpl.this.apiErrorParserProvider,
                    subtitleManagerProvider,
                    playerControlsProvider,
                    drmSessionManagerProvider));
        // This closes the third cycle. videoActivityControllerProvider, created next, already
        // receives the real scoped session provider.
        playbackSessionDelegate.setDelegatedProvider(playbackSessionProvider);
        this.videoActivityControllerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.core.VideoActivityController_Factory.create(
                    playerEventBusProvider,
                    playbackSessionProvider,
                    FragmentComponentImpl.this.videoLauncherProvider,
                    FragmentComponentImpl.this.compositeSubscriptionProvider,
                    FragmentComponentImpl.this.activityProvider,
                    videoPlayerProvider));
        this.subtitleStyleManagerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.subtitles.style.SubtitleStyleManager_Factory.create(
                    trackSelectionHelperProvider,
                    FragmentComponentImpl.this.compositeSubscriptionProvider,
                    playerEventBusProvider,
                    exoPlayerProvider));
        this.subtitleSettingsProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.injection.TvVideoModule_ProvideSubtitleSettingsFactory.create(
                    this.tvVideoModule, subtitleStyleManagerProvider));
        this.playbackFragmentProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.injection.TvVideoModule_ProvidePlaybackFragmentFactory.create(
                    this.tvVideoModule));
        this.videoViewControllerProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.view.TvVideoViewController_Factory.create(
                    tvPlayerStateHandlerProvider,
                    FragmentComponentImpl.this.disposablesProvider,
                    FragmentComponentImpl.this.intentProvider,
                    FragmentComponentImpl.this.activityProvider,
                    subtitleSettingsProvider,
                    playbackFragmentProvider));
      }

      @Override
      public void inject(TvVideoActivity activity) {
        injectTvVideoActivity(activity);
      }

      @Override
      public void inject(com.tortario.androidtv.video.TvPlaybackFragment fragment) {
        injectTvPlaybackFragment(fragment);
      }

      private TvVideoActivity injectTvVideoActivity(TvVideoActivity instance) {
        // The activity receives the provider itself, so the controller is created only when the
        // activity asks for it. Because the provider is scoped, every call returns the same
        // controller for this video component.
        com.tortario.androidtv.video.TvVideoActivity_MembersInjector.injectVideoActivityControllerProvider(
            instance, videoActivityControllerProvider);
        com.tortario.androidtv.video.TvVideoActivity_MembersInjector.injectVideoViewController(
            instance, videoViewControllerProvider.get());
        com.tortario.androidtv.video.TvVideoActivity_MembersInjector.injectFancyRevealDrawDelegate(
            instance, AppComponentImpl.this.fancyRevealDrawDelegateProvider.get());
        com.tortario.androidtv.video.TvVideoActivity_MembersInjector.injectVideoAnalytics(
            instance, AppComponentImpl.this.videoAnalytics());
        return instance;
      }

      private com.tortario.androidtv.video.TvPlaybackFragment injectTvPlaybackFragment(
          com.tortario.androidtv.video.TvPlaybackFragment instance) {
        // The fragment and TvVideoActivity receive the same scoped view controller from this
        // component.
        com.tortario.androidtv.video.TvPlaybackFragment_MembersInjector.injectVideoViewController(
            instance, videoViewControllerProvider.get());
        com.tortario.androidtv.video.TvPlaybackFragment_MembersInjector.injectPlayerEventBus(
            instance, playerEventBusProvider.get());
        com.tortario.androidtv.video.TvPlaybackFragment_MembersInjector.injectDisposables(
            instance, FragmentComponentImpl.this.disposablesProvider.get());
        return instance;
      }
    }
  }

  public static final class Builder {
    private com.ixtedex.common.application.CommonAppModule commonAppModule;

    private com.ixtedex.common.gson.GsonModule gsonModule;

    private com.ixtedex.common.database.DatabaseModule databaseModule;

    private VideoDatabaseModule videoDatabaseModule;

    private com.ixtedex.common.api.ApiModule apiModule;

    private com.ixtedex.common.api.RetrofitModule retrofitModule;

    private BuildConfigModule buildConfigModule;

    private com.ixtedex.common.api.CallAdapterModule callAdapterModule;

    private com.tortario.common.api.WbdlApiModule wbdlApiModule;

    private com.ixtedex.common.session.UserSessionModule userSessionModule;

    private BoomTvModule boomTvModule;

    private com.ixtedex.common.session.catalog.ProductCatalogModule productCatalogModule;

    private TvAnalyticsModule tvAnalyticsModule;

    private com.soltanex.android.tv.settings.AccountOptionsModule accountOptionsModule;

    private com.soltanex.android.tv.register.RegisterDetailsModule registerDetailsModule;

    private com.soltanex.android.tv.login.LoginDetailsModule loginDetailsModule;

    private com.ixtedex.video.api.VideoApiModule videoApiModule;

    private com.soltanex.android.tv.video.VideoConfigModule videoConfigModule;

    private com.ixtedex.common.api.ErrorConverterModule errorConverterModule;

    private com.soltanex.android.tv.franchise.FranchiseConfigModule franchiseConfigModule;

    private com.ixtedex.common.purchase.PurchaseModule purchaseModule;

    private Builder() {
    }

    /**
     * Only commonAppModule is required. Without it, build throws IllegalStateException naming the
     * module class. Every other module is default-constructed when unset. The defaults are written
     * back into the builder, so a second build() reuses the same module objects but still creates
     * a new component with fresh singletons.
     */
    public AppComponent build() {
      // The common module cannot be defaulted. It is also dereferenced by many accessors after
      // construction, not only in initialize.
      if (commonAppModule == null) {
        throw new IllegalStateException(
            com.ixtedex.common.application.CommonAppModule.class.getCanonicalName() + " must be set");
      }
      if (gsonModule == null) {
        gsonModule = new com.ixtedex.common.gson.GsonModule();
      }
      if (databaseModule == null) {
        databaseModule = new com.ixtedex.common.database.DatabaseModule();
      }
      if (videoDatabaseModule == null) {
        videoDatabaseModule = new VideoDatabaseModule();
      }
      if (apiModule == null) {
        apiModule = new com.ixtedex.common.api.ApiModule();
      }
      if (retrofitModule == null) {
        retrofitModule = new com.ixtedex.common.api.RetrofitModule();
      }
      if (buildConfigModule == null) {
        buildConfigModule = new BuildConfigModule();
      }
      if (callAdapterModule == null) {
        callAdapterModule = new com.ixtedex.common.api.CallAdapterModule();
      }
      if (wbdlApiModule == null) {
        wbdlApiModule = new com.tortario.common.api.WbdlApiModule();
      }
      if (userSessionModule == null) {
        userSessionModule = new com.ixtedex.common.session.UserSessionModule();
      }
      if (boomTvModule == null) {
        boomTvModule = new BoomTvModule();
      }
      if (productCatalogModule == null) {
        productCatalogModule = new com.ixtedex.common.session.catalog.ProductCatalogModule();
      }
      if (tvAnalyticsModule == null) {
        tvAnalyticsModule = new TvAnalyticsModule();
      }
      if (accountOptionsModule == null) {
        accountOptionsModule = new com.soltanex.android.tv.settings.AccountOptionsModule();
      }
      if (registerDetailsModule == null) {
        registerDetailsModule = new com.soltanex.android.tv.register.RegisterDetailsModule();
      }
      if (loginDetailsModule == null) {
        loginDetailsModule = new com.soltanex.android.tv.login.LoginDetailsModule();
      }
      if (videoApiModule == null) {
        videoApiModule = new com.ixtedex.video.api.VideoApiModule();
      }
      if (videoConfigModule == null) {
        videoConfigModule = new com.soltanex.android.tv.video.VideoConfigModule();
      }
      if (errorConverterModule == null) {
        errorConverterModule = new com.ixtedex.common.api.ErrorConverterModule();
      }
      if (franchiseConfigModule == null) {
        franchiseConfigModule = new com.soltanex.android.tv.franchise.FranchiseConfigModule();
      }
      if (purchaseModule == null) {
        purchaseModule = new com.ixtedex.common.purchase.PurchaseModule();
      }
      return new AppComponentImpl(this);
    }

    /**
     * This is the only setter on Builder. All other modules are therefore always
     * default-constructed by build(). A null argument throws NullPointerException here, not at
     * build time.
     */
    public Builder commonAppModule(com.ixtedex.common.application.CommonAppModule commonAppModule) {
      this.commonAppModule = Preconditions.checkNotNull(commonAppModule);
      return this;
    }
  }
}
