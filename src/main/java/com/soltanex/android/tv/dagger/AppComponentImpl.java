/*
 * Builds and holds the application's object graph for an Android TV app: networking, sessions,
 * storage, analytics, billing, search, screen configs and a video player stack. The constructor
 * runs initialize once, and that method only wires providers together; nothing is built until a
 * provider's get() or a helper method is called. Objects wrapped in DoubleCheck are created on
 * first use and then shared. Everything else is made anew on each request. Two inner components
 * serve individual activities and their fragments, reaching shared singletons through
 * AppComponentImpl.this, and FragmentComponentImpl opens further per-screen components for series,
 * franchise and video playback. Builder is the only entry point and must receive a CommonAppModule
 * before build().
 */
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
 * Application-level component. Provider fields fall into two kinds: those wrapped in
 * DoubleCheck.provider, which build on the first get() and return that same instance to every
 * later caller, and plain factories, which this class does not cache. Module fields keep the
 * instances chosen in Builder.build so the private helper methods can call the static module
 * functions directly without going through a provider.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Each provider field below is assigned exactly once, inside initialize, and is never reassigned
   * afterwards. Inner components read them through AppComponentImpl.this, so a singleton created
   * here is the same object for every activity and fragment.
   */
  private Provider<com.ixtedex.common.api.IxteDexInterceptor> headerInterceptorProvider;

  private Provider<com.ixtedex.common.api.CerberusHeaderInterceptor> loggingInterceptorProvider;

  /**
   * Holds the shared interceptor collection. Both the OkHttpClient and the Swiftype API take it,
   * so the two see the same interceptor set.
   */
  private Provider<Collection<Interceptor>> interceptorsProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Passed as the call adapter argument to every Retrofit-based API factory here: Api5,
   * PremiumApiV2, PremiumApi, Swiftype, agreements and video.
   */
  private Provider<com.ixtedex.common.api.RestService> callAdapterFactoryProvider;

  private Provider<Api5> api5Provider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<com.ixtedex.common.api.ApiClient> apiConverterProvider;

  private Provider<PremiumApiV2> premiumApiV2Provider;

  private Provider<com.ixtedex.common.images.ImageAssetBuilder> imageAssetBuilderProvider;

  private Provider<com.ixtedex.common.application.CommonApp> versionInfoProvider;

  private Provider<com.ixtedex.common.session.UpgradeNagger> upgradeNaggerProvider;

  private Provider<SwiftypeApi> swiftypeApiProvider;

  private Provider<com.tortario.common.locale.AppLanguageHelper> appLanguageHelperProvider;

  private Provider<com.ixtedex.common.images.PredictiveAssetBuilder> imageUrlHelperProvider;

  private Provider<android.content.res.Resources> resourcesProvider;

  private Provider<com.soltanex.android.tv.theme.BoomCardPresenterConfigImpl> boomCardPresenterConfigProvider;

  private Provider<com.ixtedex.common.lifecycle.ActivityLifecycleTracker> activityLifecycleTrackerProvider;

  private Provider<com.tortario.boomerang.common.analytics.AnalyticsSessionIdHelper> sessionIdManagerProvider;

  private Provider<com.tortario.boomerang.common.analytics.SessionIdMiddleware> analyticsSessionIdProvider;

  private Provider<ClaimApi> claimApiProvider;

  private Provider<com.tortario.common.privacy.PrivacyHelper> privacyHelperProvider;

  private Provider<com.tortario.analytics.AnalyticsHelper> analyticsHelperProvider;

  private Provider<com.ixtedex.common.session.catalog.DefaultProductCatalogDelegate> defaultProductCatalogDelegateProvider;

  private Provider<com.ixtedex.common.session.catalog.ProductCatalogDelegate> productCatalogDelegateProvider;

  private Provider<com.ixtedex.common.session.catalog.CatalogHelper> premiumCatalogHelperProvider;

  /**
   * Module kept as a field because several helpers, such as getSharedPreferences, windowManager
   * and preferenceStore, call its static proxy functions directly instead of going through the
   * matching providers.
   */
  private com.ixtedex.common.application.CommonAppModule commonAppModule;

  private Provider<Point> displayMetricsProvider;

  private Provider<VideoApi> videoApiProvider;

  private Provider<com.ixtedex.common.optional.Optional<PremiumInformation>> premiumInformationProvider;

  private Provider<com.tortario.androidtv.premium.PremiumIntentHelper> premiumNavigatorProvider;

  private Provider<com.tortario.androidtv.video.config.TvVideoConfig> videoConfigProvider;

  private Provider<Converter<ResponseBody, com.ixtedex.common.api.ApiError>> errorConverterProvider;

  private Provider<com.ixtedex.common.api.ApiErrorParser> apiErrorParserProvider;

  private Provider<com.ixtedex.common.video.fancy.reveal.RevealDrawDelegate> fancyRevealDrawDelegateProvider;

  private Provider<String> userAgentProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<com.ixtedex.common.session.SessionBootstrap> userRefresherProvider;

  private Provider<PremiumApi> premiumApiProvider;

  private Provider<com.ixtedex.common.payment.ProcessPaymentDelegate> purchaseVerifierProvider;

  private Provider<AgreementsApi> agreementsApiProvider;

  private Provider<com.ixtedex.common.agreements.AgreementStore> agreementStoreProvider;

  private Provider<com.soltanex.android.tv.privacy.PrivacyClaimWatcherBoomAtv> privacyClaimWatcherAtvProvider;

  private Provider<com.tortario.boomerang.common.analytics.ReferralHelper> referralHelperProvider;

  private Provider<com.tortario.androidtv.forceupgrade.KillSwitchHelper> killSwitchHelperProvider;

  private Provider<com.tortario.boomerang.common.banners.BannerHelper> contentFilterProvider;

  private Provider<com.tortario.boomerang.common.banners.BannerClickHelper> contentAnalyticsProvider;

  private Provider<com.tortario.androidtv.home.HomeAnalytics> homeAnalyticsProvider;

  private Provider<com.soltanex.android.tv.banner.BannerItemPresenter> bannerRepositoryProvider;

  private Provider<com.soltanex.android.tv.banner.BannerPageData> bannerRepositoryFactoryProvider;

  private Provider<com.soltanex.android.tv.banner.BannerViewPresenter> bannerLoaderProvider;

  private Provider<com.soltanex.android.tv.banner.BannerPresenter> bannerRowProviderProvider;

  private Provider<com.tortario.androidtv.collections.HomeCollectionHelper> collectionsPreferencesProvider;

  private Provider<com.soltanex.android.tv.home.HomeScreenConfigImpl> homeScreenConfigImplProvider;

  private Provider<com.tortario.androidtv.home.HomeScreenConfig> homeScreenConfigProvider;

  private Provider<SearchRequestCreator> searchRequestCreatorProvider;

  private Provider<com.tortario.common.accessibility.AccessibilityHelper> accessibilityHelperProvider;

  private Provider<com.ixtedex.common.optional.Optional<UserSession>> optionalUserSessionProvider;

  private Provider<com.ixtedex.common.optional.Optional<com.tortario.common.api.user.model.user.User>> optionalUserProfileProvider;

  private Provider<com.ixtedex.video.api.ApiService> videoStreamRepositoryProvider;

  /**
   * The unscoped factory is kept alongside its DoubleCheck wrapper on the next line. Only the
   * wrapper is handed to the video component, so video details come from one shared instance.
   */
  private com.ixtedex.video.api.Api5ServiceFactory videoDetailsRepositoryFactory;

  /**
   * Raw Provider with no type argument; PlayerComponentFactory.newInstance in the video component
   * receives it unchanged.
   */
  private Provider videoDetailsRepositoryProvider;

  private Provider<com.ixtedex.video.logging.session.VideoSessionProvider> videoLogStoreProvider;

  private Provider<com.ixtedex.video.controller.PlayerController> videoLoadStateProvider;

  private Provider<WindowManager> windowManagerProvider;

  private Provider<Point> screenSizeProvider;

  /**
   * Module fields from here down are copied from the Builder during initialize. The helper methods
   * depend on them and can run only after construction.
   */
  private com.tortario.common.api.CommonApiModule wbdlApiModule;

  private com.ixtedex.common.api.ConfigApiModule retrofitModule;

  private com.ixtedex.common.session.UserSessionModule userSessionModule;

  private EnvironmentModule buildConfigModule;

  private BoomTvModule boomTvModule;

  private AppModule tvAnalyticsModule;

  private com.soltanex.android.tv.settings.AccountDetailsModule accountOptionsModule;

  private com.soltanex.android.tv.register.RegisterDetailsModule registerDetailsModule;

  private com.soltanex.android.tv.login.LoginDetailsModule loginDetailsModule;

  private com.soltanex.android.tv.franchisedetail.FranchiseDetailModule franchiseConfigModule;

  /**
   * Assigned on the last lines of initialize. claimApi() reads it, and nothing in initialize calls
   * claimApi(), so the late assignment is still in time.
   */
  private com.ixtedex.common.api.AppModule apiModule;

  /**
   * Also assigned at the end of initialize and read only by productCatalogDelegate(), which runs
   * after construction.
   */
  private com.ixtedex.common.session.catalog.DefaultProductCatalogDelegateModule productCatalogModule;

  private Provider<Gson> gsonProvider;

  private Provider<android.app.Application> contextProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<com.ixtedex.common.storage.LocalStorageHelper> preferenceStoreProvider;

  private Provider<com.ixtedex.video.database.VideoDatabaseOpenHelperDelegate> videoDatabaseHelperProvider;

  private Provider<com.ixtedex.common.database.initialization.DatabaseInitializer> databaseHelperProvider;

  /**
   * Shared SQLBrite database. The video log store, video logger and subtitle presenter all take
   * this provider, so they write to one database object.
   */
  private Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider;

  private Provider<com.ixtedex.common.environment.Environment> buildInfoProvider;

  private Provider<BoomTvAppConfig> boomTvAppConfigProvider;

  private Provider<com.ixtedex.common.application.AppConfig> appConfigProvider;

  private Provider<android.net.ConnectivityManager> connectivityManagerProvider;

  private Provider<com.ixtedex.common.session.LogoutNotifier> sessionCacheProvider;

  /**
   * Central shared state. Most screens, the billing chain, interceptors and the video stack read
   * the same session manager through this provider.
   */
  private Provider<com.ixtedex.common.session.UserSessionManager> userSessionManagerProvider;

  /**
   * Private constructor, so instances come only from Builder.build, which has already filled in
   * every module left unset.
   */
  private AppComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component. The caller must set commonAppModule on the returned
   * Builder before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the module for a Retrofit.Builder on every call, using the shared OkHttpClient and Gson.
   * comicApi, userApi and claimApi each call this separately rather than caching a builder.
   */
  private Retrofit.Builder retrofitBuilder() {
    return com.ixtedex.common.api.RetrofitBuilderFactory.proxyProvideRetrofitBuilder(
        retrofitModule, okHttpClientProvider.get(), gsonProvider.get());
  }

  /**
   * Returns the String the module derives from a freshly built appConfig(). comicApi and userApi
   * pass it as their third argument. userAgentProvider in initialize produces the same value
   * through a provider instead.
   */
  private String userAgent() {
    return com.ixtedex.common.application.StringFactory.proxyProvideBaseUrl(
        commonAppModule, appConfig());
  }

  /**
   * Creates a new BoomTvAppConfig on each call, wrapping the Environment the build config module
   * returns. PrivacyWebViewActivity and BoomTvPrivacyOptionsFragment each receive their own
   * instance, separate from whatever boomTvAppConfigProvider yields.
   */
  private BoomTvAppConfig boomTvAppConfig() {
    return new BoomTvAppConfig(HelperFactory.provideHelperChecked(buildConfigModule));
  }

  /**
   * Resolves the Application from the module, then asks the module for that Application's
   * WindowManager. Nothing is cached, so screenSize() repeats both lookups on every call.
   */
  private WindowManager windowManager() {
    com.ixtedex.common.application.CommonAppModule commonAppModule = this.commonAppModule;
    return com.ixtedex.common.application.WindowManagerFactory.proxyProvideWindowManager(
        commonAppModule,
        com.ixtedex.common.application.ApplicationFactory.proxyProvideApplication(commonAppModule));
  }

  /**
   * Wraps the shared session id manager singleton in a new observer. injectApp is its only caller,
   * so the App gets one observer per injection.
   */
  private SessionIdLifecycleObserver sessionIdLifecycleObserver() {
    return new SessionIdLifecycleObserver(sessionIdManagerProvider.get());
  }

  /**
   * Builds a new HomeAnalytics on each call around the shared AnalyticsHelper. HomeActivity and
   * HomeFragment therefore hold different HomeAnalytics objects that report through the same
   * helper.
   */
  private com.tortario.androidtv.home.HomeAnalytics homeAnalytics() {
    return HomeFactory.provideHome(
        tvAnalyticsModule, analyticsHelperProvider.get());
  }

  private com.tortario.androidtv.franchise.FranchiseDetailAnalytics franchiseDetailAnalytics() {
    return FranchiseFactory.provideFranchise(
        tvAnalyticsModule, analyticsHelperProvider.get());
  }

  /**
   * Used by the episode grid activity and both simple-series fragments. Each gets its own
   * instance, built from the shared analytics helper and referral helper.
   */
  private com.tortario.androidtv.series.simple.SimpleSeriesDetailAnalytics simpleSeriesDetailAnalytics() {
    return SeriesSimpleFactory.provideSeriesSimple(
        tvAnalyticsModule, analyticsHelperProvider.get(), referralHelperProvider.get());
  }

  private com.tortario.androidtv.viewall.ViewAllAnalytics viewAllAnalytics() {
    return ViewAllAnalyticsFactory.provideViewAll(
        tvAnalyticsModule, analyticsHelperProvider.get());
  }

  /**
   * Builds a LocalStorageHelper over the module's SharedPreferences on every call.
   * agreementStore() and deviceIdHelper() each get a separate one.
   */
  private com.ixtedex.common.storage.LocalStorageHelper preferenceStore() {
    com.ixtedex.common.application.CommonAppModule commonAppModule = this.commonAppModule;
    return com.ixtedex.common.application.SettingsStoreFactory.proxyProvideLocalStorageHelper(
        commonAppModule,
        com.ixtedex.common.application.SharedPreferencesFactory.proxyProvideSharedPreferences(
            commonAppModule));
  }

  /**
   * A new AgreementStore on each call. Launch, terms and account options screens each hold their
   * own store, so anything they need to share must live in the SharedPreferences, agreements API,
   * session manager or preference store passed in here.
   */
  private com.ixtedex.common.agreements.AgreementStore agreementStore() {
    return new com.ixtedex.common.agreements.AgreementStore(
        com.ixtedex.common.application.SharedPreferencesFactory.proxyProvideSharedPreferences(
            commonAppModule),
        agreementsApiProvider.get(),
        userSessionManagerProvider.get(),
        preferenceStore());
  }

  /**
   * Launch presenter built from the session manager singleton and a fresh AgreementStore.
   * LaunchActivity receives it through injectFirst.
   */
  private com.tortario.androidtv.launch.LaunchPresenter launchHandler() {
    return LaunchFactory.provideLaunchChecked(
        boomTvModule, userSessionManagerProvider.get(), agreementStore());
  }

  private com.tortario.androidtv.error.ErrorAnalytics errorAnalytics() {
    return ErrorFactory.provideErrorChecked(
        tvAnalyticsModule, analyticsHelperProvider.get());
  }

  /**
   * Built from cardPresenterConfig(). SeriesDetailsActivity and SeriesDetailsPresenter each call
   * this, so they hold separate configs wrapping the same card presenter config singleton.
   */
  private com.tortario.androidtv.series.details.load.SeriesDetailConfig seriesDetailsLoadConfig() {
    return DetailsLoaderFactory.provideDetailsLoaderChecked(
        boomTvModule, cardPresenterConfig());
  }

  /**
   * Same construction as the one contentFilterProvider performs, but made directly.
   * homeScreenConfigImpl() passes this instance into the home config.
   */
  private com.tortario.boomerang.common.banners.BannerHelper contentFilter() {
    return new com.tortario.boomerang.common.banners.BannerHelper(appConfig(), userSessionManagerProvider.get());
  }

  /**
   * The banner repository is passed as a Provider, not an instance. BannerPageData can therefore
   * call get() whenever it needs one, and each call goes through the unscoped DataSourceFactory.
   */
  private com.soltanex.android.tv.banner.BannerPageData bannerRepositoryFactory() {
    return new com.soltanex.android.tv.banner.BannerPageData(bannerRepositoryProvider);
  }

  private com.soltanex.android.tv.banner.BannerViewPresenter bannerLoader() {
    return new com.soltanex.android.tv.banner.BannerViewPresenter(bannerRepositoryFactory());
  }

  /**
   * Builds the banner presenter in three steps: BannerPageData over the repository provider,
   * BannerViewPresenter over that, and this presenter over Resources plus the view presenter.
   */
  private com.soltanex.android.tv.banner.BannerPresenter bannerRowProvider() {
    return new com.soltanex.android.tv.banner.BannerPresenter(
        com.ixtedex.common.application.ResourcesFactory.proxyProvideResources(commonAppModule),
        bannerLoader());
  }

  /**
   * Takes the same seven arguments, in the same order, as the homeScreenConfigImplProvider lambda
   * in initialize. If the constructor changes, both places must change together, or HomeFragment
   * and the home data loader will end up with differently built configs.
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

  /**
   * Wraps a freshly built HomeScreenConfigImpl through the module. HomeFragment receives this
   * instance directly, while the home data loader gets its own through homeScreenConfigProvider.
   */
  private com.tortario.androidtv.home.HomeScreenConfig homeScreenConfig() {
    return HomeScreenFactory.provideHomeScreen(
        boomTvModule, homeScreenConfigImpl());
  }

  /**
   * ViewAllConfigImpl takes no dependencies here, so each ViewAllFragment injection gets a new
   * empty implementation passed through the module.
   */
  private com.tortario.androidtv.viewall.ViewAllConfig viewAllConfig() {
    return ViewAllFactory.provideViewAllChecked(
        boomTvModule, new com.soltanex.android.tv.viewall.ViewAllConfigImpl());
  }

  /**
   * Called by both account options fragments. Each injection wraps a new AccountDetailsConfigImpl
   * through the module.
   */
  private com.tortario.androidtv.account.AccountDetailsConfig accountOptionsConfig() {
    return accountOptionsModule.providesAccountDetailConfig(
        new com.soltanex.android.tv.settings.AccountDetailsConfigImpl());
  }

  /**
   * Derived from userSession() at the moment of the call. A fragment injected with this value
   * holds whatever the session manager reported at injection time; this component does not push
   * later sign-ins into it.
   */
  private com.ixtedex.common.optional.Optional<com.tortario.common.api.user.model.user.User>
      optionalUserProfile() {
    return com.ixtedex.common.session.ClaimProviderFactory.provideClaim(
        userSessionModule, userSession());
  }

  /**
   * New SearchAnalytics per call. The search fragment and both search config implementations each
   * hold separate analytics objects backed by the one AnalyticsHelper.
   */
  private com.tortario.androidtv.search.SearchAnalytics searchAnalytics() {
    return SearchAnalyticsFactory.provideSearch(
        tvAnalyticsModule, analyticsHelperProvider.get());
  }

  /**
   * Each search screen config gets a new SwiftypeHelper from swiftypeHelper() and its own
   * SearchAnalytics, while the Gson and card presenter config underneath are shared.
   */
  private com.soltanex.android.tv.search.SearchScreenConfigImpl boomSearchScreenConfig() {
    return new com.soltanex.android.tv.search.SearchScreenConfigImpl(
        cardPresenterConfig(), gsonProvider.get(), searchAnalytics(), swiftypeHelper());
  }

  private com.tortario.androidtv.search.SearchScreenConfig searchScreenConfig() {
    return SearchFactory.provideSearchChecked(
        boomTvModule, boomSearchScreenConfig());
  }

  /**
   * Uses the shared Swiftype API and SearchRequestCreator singletons directly, rather than going
   * through a SwiftypeHelper as the search screen config does.
   */
  private com.soltanex.android.tv.search.SearchViewAllConfigImpl boomSearchViewAllConfig() {
    return new com.soltanex.android.tv.search.SearchViewAllConfigImpl(
        swiftypeApiProvider.get(), searchRequestCreatorProvider.get(), cardPresenterConfig(), searchAnalytics());
  }

  private com.tortario.androidtv.search.searchviewall.SearchViewAllConfig searchViewAllConfig() {
    return SearchViewAllFactory.provideSearchViewAllChecked(
        boomTvModule, boomSearchViewAllConfig());
  }

  private com.tortario.androidtv.account.register.DeviceRegistrationAnalytics registerAnalytics() {
    return RegisterFactory.provideRegisterChecked(
        tvAnalyticsModule, analyticsHelperProvider.get());
  }

  private com.tortario.androidtv.account.register.RegisterDetailsConfig registerDetailsConfig() {
    return registerDetailsModule.providesRegisterDetailConfig(
        new com.soltanex.android.tv.register.RegisterDetailsConfigImpl());
  }

  private com.tortario.androidtv.account.login.DeviceLoginAnalytics loginAnalytics() {
    return LoginFactory.provideLoginChecked(
        tvAnalyticsModule, analyticsHelperProvider.get());
  }

  private com.tortario.androidtv.account.login.LoginDetailsConfig loginDetailsConfig() {
    return loginDetailsModule.providesLoginDetailConfig(
        new com.soltanex.android.tv.login.LoginDetailsConfigImpl());
  }

  /**
   * Combines analytics, referral and Api5 singletons into a new VideoAnalytics for every
   * TvVideoActivity injection.
   */
  private com.tortario.androidtv.video.VideoAnalytics videoAnalytics() {
    return VideoFactory.provideVideo(
        tvAnalyticsModule, analyticsHelperProvider.get(), referralHelperProvider.get(), api5Provider.get());
  }

  /**
   * Both franchise and simple-series configs get their own PredictiveAssetBuilder, each over a
   * freshly built AppConfig.
   */
  private com.soltanex.android.tv.franchisedetail.FranchiseDetailConfigImpl boomFranchiseDetailConfig() {
    return new com.soltanex.android.tv.franchisedetail.FranchiseDetailConfigImpl(predictiveAssetBuilder());
  }

  private com.tortario.androidtv.franchise.FranchiseDetailsConfig franchiseDetailConfig() {
    return franchiseConfigModule.providesFranchiseDetailConfig(boomFranchiseDetailConfig());
  }

  private com.soltanex.android.tv.seriesdetail.SimpleSeriesDetailConfigImpl boomSimpleSeriesDetailConfig() {
    return new com.soltanex.android.tv.seriesdetail.SimpleSeriesDetailConfigImpl(predictiveAssetBuilder());
  }

  private com.tortario.androidtv.series.simple.SimpleSeriesDetailConfig simpleSeriesDetailConfig() {
    return SimpleSeriesFactory.provideSimpleSeriesChecked(
        boomTvModule, boomSimpleSeriesDetailConfig());
  }

  /**
   * Like optionalUserProfile, this reads the session when called, so it reflects the state at the
   * moment a premium event handler is built.
   */
  private com.ixtedex.common.optional.Optional<PremiumInformation> optionalPremiumInformation() {
    return com.ixtedex.common.session.PremiumInformationProviderFactory
        .providePremiumInformation(userSessionModule, userSession());
  }

  /**
   * Builds a ClaimApi from a new Retrofit.Builder and AppConfig on each call. It is separate from
   * claimApiProvider, which feeds the privacy helper. premiumCatalogHelper() uses this one.
   */
  private ClaimApi claimApi() {
    return com.ixtedex.common.api.ClaimApiFactory.provide(
        apiModule, retrofitBuilder(), appConfig());
  }

  private com.ixtedex.common.session.catalog.DefaultProductCatalogDelegate defaultProductCatalogDelegate() {
    return new com.ixtedex.common.session.catalog.DefaultProductCatalogDelegate(premiumApiV2Provider.get());
  }

  /**
   * Builds the catalog delegate directly through the module. This mirrors
   * productCatalogDelegateProvider in initialize but creates a new delegate each time.
   */
  private com.ixtedex.common.session.catalog.ProductCatalogDelegate productCatalogDelegate() {
    return com.ixtedex.common.session.catalog.ProductCatalogDelegateFactory
        .provideProductCatalogDelegate(productCatalogModule, defaultProductCatalogDelegate());
  }

  /**
   * Every call creates a new CatalogHelper, along with a new ClaimApi and a new catalog delegate.
   * Only PremiumApiV2 and the session manager are shared singletons, so each PremiumActivity
   * injection gets its own helper chain.
   */
  private com.ixtedex.common.session.catalog.CatalogHelper premiumCatalogHelper() {
    return new com.ixtedex.common.session.catalog.CatalogHelper(
        premiumApiV2Provider.get(), claimApi(), userSessionManagerProvider.get(), productCatalogDelegate());
  }

  /**
   * Wires providers in dependency order, so each one is created only after the providers it
   * receives. For example, okHttpClientProvider needs interceptorsProvider, which needs
   * headerInterceptorProvider, which needs userSessionManagerProvider. This method never calls
   * get() itself, so no network client, database or session object exists until something requests
   * it.
   */
  private void initialize(Builder builder) {
    // Assigned first because helper methods used by later code read this field instead of the
    // Builder.
    this.commonAppModule = builder.commonAppModule;
    // One Gson for the whole app, shared by the session manager, API factories and error
    // converters.
    this.gsonProvider =
        DoubleCheck.provider(com.ixtedex.common.gson.GsonFactory.create(builder.gsonModule));
    this.contextProvider =
        com.ixtedex.common.application.ApplicationFactory.create(builder.commonAppModule);
    this.sharedPreferencesProvider =
        com.ixtedex.common.application.SharedPreferencesFactory.create(builder.commonAppModule);
    this.preferenceStoreProvider =
        com.ixtedex.common.application.SettingsStoreFactory.create(
            builder.commonAppModule, sharedPreferencesProvider);
    // Video database helper built over the preference store provider. The database helper and the
    // database provider below depend on it in turn.
    this.videoDatabaseHelperProvider =
        com.ixtedex.video.database.PresenterFactory.createFactory(
            com.ixtedex.video.database.ControlsFactory.getInstance(), preferenceStoreProvider);
    this.databaseHelperProvider =
        DatabaseFactory.createFactory(
            builder.videoDatabaseModule, videoDatabaseHelperProvider);
    // Wrapped in DoubleCheck so the database is opened once. Video logs, subtitles and session
    // logs then share one BriteDatabase.
    this.databaseProvider =
        DoubleCheck.provider(
            com.ixtedex.common.database.ClientProviderFactory.create(
                builder.databaseModule, contextProvider, databaseHelperProvider));
    // Environment, then BoomTvAppConfig, then AppConfig. None of the three is wrapped in
    // DoubleCheck, so this component caches none of them.
    this.buildInfoProvider = HelperFactory.create(builder.buildConfigModule);
    this.boomTvAppConfigProvider = BoomTvAppConfigFactory.createFactory(buildInfoProvider);
    this.appConfigProvider =
        TrackerFactory.create(builder.buildConfigModule, boomTvAppConfigProvider);
    this.connectivityManagerProvider =
        com.ixtedex.common.application.ConnectivityManagerFactory.create(
            builder.commonAppModule, contextProvider);
    // Passed to both the session manager and the privacy helper, so both receive the same object.
    this.sessionCacheProvider =
        DoubleCheck.provider(com.ixtedex.common.session.NoDependencyFactory.create());
    // The session manager needs SharedPreferences, connectivity, Gson and the session cache. It is
    // scoped, so every consumer sees the same session state.
    this.userSessionManagerProvider =
        DoubleCheck.provider(
            com.ixtedex.common.session.SessionStoreFactory.create(
                sharedPreferencesProvider, connectivityManagerProvider, gsonProvider, sessionCacheProvider));
    // Built from AppConfig and the session manager. It is a singleton, shared by the interceptor
    // collection and the Swiftype API.
    this.headerInterceptorProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.ApiProviderFactory.create(
                builder.apiModule, appConfigProvider, userSessionManagerProvider));
    // The field holds a CerberusHeaderInterceptor produced by ModelFactory. It is one of the two
    // interceptors fed into the collection below.
    this.loggingInterceptorProvider =
        DoubleCheck.provider(com.ixtedex.common.api.ModelFactory.create());
    // GeoErrorInterceptor::new acts as a Provider, so every get() on it constructs a fresh
    // GeoErrorInterceptor. The outer DoubleCheck means the collection asks for it only when the
    // collection itself is first built.
    this.interceptorsProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.InterceptorsFactory.create(
                builder.retrofitModule,
                appConfigProvider,
                headerInterceptorProvider,
                loggingInterceptorProvider,
                com.tortario.common.interceptor.GeoErrorInterceptor::new));
    // Single OkHttpClient built from the interceptor collection. It is shared by
    // retrofitBuilder(), Api5, both premium APIs and anything else that takes this provider.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.OkHttpClientFactory.create(
                builder.apiModule, interceptorsProvider));
    this.callAdapterFactoryProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.ApiServiceFactory.create(
                builder.callAdapterModule));
    // Api5 is a singleton, used by home, search, series, franchise, video and bootstrap code
    // alike.
    this.api5Provider =
        DoubleCheck.provider(
            com.ixtedex.common.api.Api5Factory.create(
                builder.apiModule, okHttpClientProvider, gsonProvider, callAdapterFactoryProvider, appConfigProvider));
    this.wbdlApiModule = builder.wbdlApiModule;
    this.retrofitModule = builder.retrofitModule;
    // Unscoped factory, so each API factory that calls get() may receive its own Retrofit.Builder
    // over the shared client and Gson.
    this.retrofitBuilderProvider =
        com.ixtedex.common.api.RetrofitBuilderFactory.create(
            builder.retrofitModule, okHttpClientProvider, gsonProvider);
    this.apiConverterProvider = com.ixtedex.common.api.ApiClientFactory.create(gsonProvider);
    // Premium v2 API singleton. The default product catalog delegate and the catalog helper both
    // take it.
    this.premiumApiV2Provider =
        DoubleCheck.provider(
            com.ixtedex.common.api.PremiumApiV2Factory.create(
                builder.apiModule,
                retrofitBuilderProvider,
                callAdapterFactoryProvider,
                appConfigProvider,
                okHttpClientProvider,
                apiConverterProvider));
    this.userSessionModule = builder.userSessionModule;
    this.imageAssetBuilderProvider =
        DoubleCheck.provider(com.ixtedex.common.images.AppConfigHolder_Factory.create(appConfigProvider));
    this.versionInfoProvider =
        com.ixtedex.common.application.CommonAppFactory.create(builder.commonAppModule);
    this.upgradeNaggerProvider =
        DoubleCheck.provider(
            com.ixtedex.common.session.UpgradeNaggerFactory.create(
                sharedPreferencesProvider, userSessionManagerProvider, versionInfoProvider));
    this.buildConfigModule = builder.buildConfigModule;
    // Receives the interceptor collection and the header interceptor separately from the shared
    // OkHttpClient, along with the Environment.
    this.swiftypeApiProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.SwiftypeApiFactory.create(
                builder.apiModule,
                retrofitBuilderProvider,
                callAdapterFactoryProvider,
                interceptorsProvider,
                headerInterceptorProvider,
                buildInfoProvider));
    // The lambda runs once, on the first get(), using the Application. After that the search
    // helper, kill switch, identity helpers and the language fragment all share that
    // AppLanguageHelper.
    this.appLanguageHelperProvider =
        DoubleCheck.provider(() -> new com.tortario.common.locale.AppLanguageHelper(contextProvider.get()));
    this.boomTvModule = builder.boomTvModule;
    // Unscoped. It is only consumed by the scoped card presenter config below, so in practice it
    // is asked for once, when that config is first built.
    this.imageUrlHelperProvider = com.ixtedex.common.images.AppConfigSnapshot_Factory.create(appConfigProvider);
    this.resourcesProvider =
        com.ixtedex.common.application.ResourcesFactory.create(builder.commonAppModule);
    this.boomCardPresenterConfigProvider =
        DoubleCheck.provider(
            com.soltanex.android.tv.theme.ThemeFactory.create(
                imageUrlHelperProvider, resourcesProvider));
    // The constructor reference runs once under DoubleCheck, giving the App a single lifecycle
    // tracker.
    this.activityLifecycleTrackerProvider =
        DoubleCheck.provider(com.ixtedex.common.lifecycle.ActivityLifecycleTracker::new);
    this.sessionIdManagerProvider =
        DoubleCheck.provider(
            com.tortario.boomerang.common.analytics.AnalyticsStoreFactory.create(sharedPreferencesProvider));
    this.analyticsSessionIdProvider =
        com.tortario.boomerang.common.analytics.AnalyticsSessionFactory.create(sessionIdManagerProvider);
    // Unscoped ClaimApi factory. The privacy helper and the catalog helper provider each take it,
    // separately from the claimApi() helper method.
    this.claimApiProvider =
        com.ixtedex.common.api.ClaimApiFactory.create(
            builder.apiModule, retrofitBuilderProvider, appConfigProvider);
    // The privacy helper pulls in preferences, session, context, claims, app config and the
    // session cache. Requesting analytics builds this first, because the analytics helper below
    // depends on it.
    this.privacyHelperProvider =
        DoubleCheck.provider(
            CommonServiceFactory.create(
                builder.boomTvModule,
                preferenceStoreProvider,
                userSessionManagerProvider,
                contextProvider,
                claimApiProvider,
                boomTvAppConfigProvider,
                sessionCacheProvider));
    // First get() builds the chain analytics, then privacy helper, then claim API and Retrofit
    // builder, then OkHttpClient and session manager. So the first screen or App injection to ask
    // for analytics opens much of the network stack.
    this.analyticsHelperProvider =
        DoubleCheck.provider(
            AnalyticsFactory.create(
                builder.boomTvModule,
                contextProvider,
                buildInfoProvider,
                analyticsSessionIdProvider,
                privacyHelperProvider));
    this.defaultProductCatalogDelegateProvider =
        com.ixtedex.common.session.catalog.DefaultProductCatalogDelegateFactory.create(premiumApiV2Provider);
    this.productCatalogDelegateProvider =
        com.ixtedex.common.session.catalog.ProductCatalogDelegateFactory.create(
            builder.productCatalogModule, defaultProductCatalogDelegateProvider);
    this.premiumCatalogHelperProvider =
        com.ixtedex.common.session.catalog.PremiumCatalogHelperFactory.create(
            premiumApiV2Provider, claimApiProvider, userSessionManagerProvider, productCatalogDelegateProvider);
    this.agreementsApiProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.AgreementsApiFactory.create(
                builder.apiModule, retrofitBuilderProvider, callAdapterFactoryProvider, appConfigProvider));
    this.agreementStoreProvider =
        com.ixtedex.common.agreements.AgreementStoreFactory.create(
            sharedPreferencesProvider, agreementsApiProvider, userSessionManagerProvider, preferenceStoreProvider);
    // Lambda inside DoubleCheck, so one watcher exists app-wide. Its first get() also resolves the
    // privacy helper, catalog helper, agreements API, an agreement store and the session manager.
    // injectApp triggers this.
    this.privacyClaimWatcherAtvProvider =
        DoubleCheck.provider(
            () -> new com.soltanex.android.tv.privacy.PrivacyClaimWatcherBoomAtv(
                privacyHelperProvider.get(),
                premiumCatalogHelperProvider.get(),
                agreementsApiProvider.get(),
                agreementStoreProvider.get(),
                userSessionManagerProvider.get()));
    this.tvAnalyticsModule = builder.tvAnalyticsModule;
    // AnalyticsHelperFactory produces the ReferralHelper singleton used by premium, series and
    // video analytics.
    this.referralHelperProvider =
        DoubleCheck.provider(com.tortario.boomerang.common.analytics.AnalyticsHelperFactory.create());
    this.killSwitchHelperProvider =
        DoubleCheck.provider(
            com.tortario.androidtv.forceupgrade.ForceUpgradeFactory.newInstance(
                appLanguageHelperProvider, sharedPreferencesProvider));
    // Unscoped. Each lambda call in homeScreenConfigImplProvider gets a new BannerHelper.
    this.contentFilterProvider =
        com.tortario.boomerang.common.banners.PairFactory.create(appConfigProvider, userSessionManagerProvider);
    this.contentAnalyticsProvider =
        com.tortario.boomerang.common.banners.ServiceFactory.create(analyticsHelperProvider);
    this.homeAnalyticsProvider =
        HomeFactory.createFactory(builder.tvAnalyticsModule, analyticsHelperProvider);
    // Banner data source needs image assets, banner click analytics, home analytics and Api5. It
    // is unscoped, so BannerPageData receives a new one on each get().
    this.bannerRepositoryProvider =
        com.soltanex.android.tv.banner.DataSourceFactory.create(
            imageAssetBuilderProvider, contentAnalyticsProvider, homeAnalyticsProvider, api5Provider);
    this.bannerRepositoryFactoryProvider =
        com.soltanex.android.tv.banner.ServiceFactory.create(bannerRepositoryProvider);
    this.bannerLoaderProvider =
        com.soltanex.android.tv.banner.PresenterFactory.create(bannerRepositoryFactoryProvider);
    this.bannerRowProviderProvider =
        com.soltanex.android.tv.banner.ViewFactory.create(resourcesProvider, bannerLoaderProvider);
    // CollectionsPreferencesFactory is constructed directly over the SharedPreferences provider
    // and then wrapped, so the home configs and bootstrap presenter share one
    // HomeCollectionHelper.
    this.collectionsPreferencesProvider =
        DoubleCheck.provider(
            new com.tortario.androidtv.collections.CollectionsPreferencesFactory(sharedPreferencesProvider));
    // Plain lambda with no DoubleCheck, so every get() constructs a new HomeScreenConfigImpl. The
    // lambda resolves its dependencies through providers, so the banner presenter comes from
    // bannerRowProviderProvider rather than from bannerRowProvider().
    this.homeScreenConfigImplProvider =
        () -> new com.soltanex.android.tv.home.HomeScreenConfigImpl(
            appConfigProvider.get(),
            userSessionManagerProvider.get(),
            analyticsHelperProvider.get(),
            contentFilterProvider.get(),
            api5Provider.get(),
            bannerRowProviderProvider.get(),
            collectionsPreferencesProvider.get());
    this.homeScreenConfigProvider =
        HomeScreenFactory.createFactory(builder.boomTvModule, homeScreenConfigImplProvider);
    this.accountOptionsModule = builder.accountOptionsModule;
    // Scoped so all search view-all configs share one request creator, built from AppConfig.
    this.searchRequestCreatorProvider =
        DoubleCheck.provider(SearchRequestCreator_Factory.create(appConfigProvider));
    this.registerDetailsModule = builder.registerDetailsModule;
    this.loginDetailsModule = builder.loginDetailsModule;
    this.accessibilityHelperProvider =
        DoubleCheck.provider(com.tortario.common.accessibility.ApplicationFactory.create(contextProvider));
    // Chain from session manager to Optional<UserSession> to Optional<User>. Neither is scoped, so
    // each get() reads the session manager again.
    this.optionalUserSessionProvider =
        com.ixtedex.common.session.UserSessionProviderFactory.create(
            builder.userSessionModule, userSessionManagerProvider);
    this.optionalUserProfileProvider =
        com.ixtedex.common.session.ClaimProviderFactory.create(
            builder.userSessionModule, optionalUserSessionProvider);
    // Video stream repository singleton built from Api5, the optional user profile and the session
    // manager. Because it is scoped, its profile is resolved once, on first use.
    this.videoStreamRepositoryProvider =
        DoubleCheck.provider(
            com.ixtedex.video.api.SessionServiceFactory.create(
                api5Provider, optionalUserProfileProvider, userSessionManagerProvider));
    this.videoDetailsRepositoryFactory = com.ixtedex.video.api.Api5ServiceFactory.create(api5Provider);
    this.videoDetailsRepositoryProvider = DoubleCheck.provider(videoDetailsRepositoryFactory);
    // Session log store over the shared database. Loaders, event stores and loggers in the video
    // component take this one instance.
    this.videoLogStoreProvider =
        DoubleCheck.provider(com.ixtedex.video.logging.session.VideoSessionProviderFactory.create(databaseProvider));
    this.videoLoadStateProvider =
        DoubleCheck.provider(com.ixtedex.video.controller.ControllerFactory.getInstance());
    // WindowManager, screen size and display size providers are unscoped. Each get() asks the
    // module again, so a size reflects the window at the moment it is requested.
    this.windowManagerProvider =
        com.ixtedex.common.application.WindowManagerFactory.create(
            builder.commonAppModule, contextProvider);
    this.screenSizeProvider =
        com.ixtedex.common.application.ScreenSizeFactory.create(
            builder.commonAppModule, windowManagerProvider);
    this.displayMetricsProvider =
        com.ixtedex.common.application.DisplaySizeFactory.create(
            builder.commonAppModule, windowManagerProvider);
    // Video API over a Retrofit builder, call adapter and AppConfig. It is scoped so the video
    // logger shares one client.
    this.videoApiProvider =
        DoubleCheck.provider(
            com.ixtedex.video.api.VideoApiFactory.create(
                builder.videoApiModule, retrofitBuilderProvider, callAdapterFactoryProvider, appConfigProvider));
    // Not scoped; the next-episode plugin gets whatever the session holds when it asks.
    this.premiumInformationProvider =
        com.ixtedex.common.session.PremiumInformationProviderFactory.create(
            builder.userSessionModule, optionalUserSessionProvider);
    this.premiumNavigatorProvider = PremiumIntentHelperFactory.create(builder.boomTvModule);
    // The lambda captures the Builder itself, so the Builder and all its modules stay reachable
    // for as long as this component exists. Each get() asks the video config module for a new
    // TvVideoConfig.
    this.videoConfigProvider =
        () -> builder.videoConfigModule.provideTvVideoConfig(api5Provider.get(), analyticsHelperProvider.get());
    this.errorConverterProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.ConverterFactory.create(
                builder.errorConverterModule, gsonProvider));
    // Error parser built from the shared error converter, Resources and Gson. Playback sessions in
    // the video component use it.
    this.apiErrorParserProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.ConverterResourcesFactory.create(
                errorConverterProvider, resourcesProvider, gsonProvider));
    this.fancyRevealDrawDelegateProvider =
        DoubleCheck.provider(
            FancyRevealFactory.create(builder.boomTvModule, contextProvider));
    this.franchiseConfigModule = builder.franchiseConfigModule;
    // Produces the same module-derived String as userAgent(), but as a provider, for
    // userApiProvider.
    this.userAgentProvider =
        com.ixtedex.common.application.StringFactory.create(
            builder.commonAppModule, appConfigProvider);
    // Unscoped UserApi factory used by userRefresherProvider and the billing flow. It is separate
    // from the userApi() method that fragments receive.
    this.userApiProvider =
        com.tortario.common.api.UserApiFactory.create(
            builder.wbdlApiModule, retrofitBuilderProvider, userAgentProvider);
    // Session refresher singleton combining session, Api5, user API, AppConfig and the catalog
    // helper. Each activity component's session state provider takes it.
    this.userRefresherProvider =
        DoubleCheck.provider(
            com.ixtedex.common.session.SessionManagerFactory.create(
                userSessionManagerProvider,
                api5Provider,
                userApiProvider,
                appConfigProvider,
                premiumCatalogHelperProvider));
    // PremiumApi singleton, distinct from PremiumApiV2. The purchase verifier, receipt submitter,
    // subscription restorer and premium manager all take it.
    this.premiumApiProvider =
        DoubleCheck.provider(
            com.ixtedex.common.api.PremiumApiFactory.create(
                builder.apiModule,
                retrofitBuilderProvider,
                callAdapterFactoryProvider,
                appConfigProvider,
                okHttpClientProvider,
                apiConverterProvider));
    this.purchaseVerifierProvider =
        com.ixtedex.common.payment.PremiumProvider.create(
            builder.purchaseModule, premiumApiProvider);
    // These two assignments come last; see the field notes above for why that is still early
    // enough.
    this.apiModule = builder.apiModule;
    this.productCatalogModule = builder.productCatalogModule;
  }

  /**
   * Calls the module directly instead of sharedPreferencesProvider. What callers get depends on
   * what the module returns on each call.
   */
  @Override
  public SharedPreferences getSharedPreferences() {
    return com.ixtedex.common.application.SharedPreferencesFactory.proxyProvideSharedPreferences(
        commonAppModule);
  }

  @Override
  public Gson getGson() {
    return gsonProvider.get();
  }

  /**
   * Returns the one scoped database; the first call here opens it if nothing else has.
   */
  @Override
  public com.squareup.sqlbrite.BriteDatabase briteDatabase() {
    return databaseProvider.get();
  }

  @Override
  public Api5 api5() {
    return api5Provider.get();
  }

  /**
   * Builds a new ComicApi on each call from a fresh Retrofit.Builder and the module String.
   * ViewAllFragment receives one per injection.
   */
  public ComicApi comicApi() {
    return com.tortario.common.api.ComicApiFactory.proxyProvideComicApi(
        wbdlApiModule, retrofitBuilder(), userAgent());
  }

  @Override
  public UserApi userApi() {
    // A new UserApi per call, separate from the one behind userApiProvider. The register and login
    // fragments each get their own.
    return com.tortario.common.api.UserApiFactory.proxyProvideUserApi(
        wbdlApiModule, retrofitBuilder(), userAgent());
  }

  @Override
  public com.ixtedex.common.optional.Optional<UserSession> userSession() {
    // Recomputed on every call from the session manager singleton, so the result follows the
    // current session.
    return com.ixtedex.common.session.UserSessionProviderFactory.provideUserSession(
        userSessionModule, userSessionManagerProvider.get());
  }

  @Override
  public com.ixtedex.common.images.ImageAssetBuilder imageAssetBuilder() {
    return imageAssetBuilderProvider.get();
  }

  public com.ixtedex.common.session.UpgradeNagger upgradeNagger() {
    return upgradeNaggerProvider.get();
  }

  @Override
  public com.ixtedex.common.session.UserSessionManager userSessionManager() {
    return userSessionManagerProvider.get();
  }

  /**
   * Public but uncached: each call builds a new BoomTvAppConfig and passes it through the module.
   * Many helpers call it, so the app ends up with many AppConfig objects besides whatever
   * appConfigProvider produces.
   */
  public com.ixtedex.common.application.AppConfig appConfig() {
    return TrackerFactory.provideTrackerChecked(buildConfigModule, boomTvAppConfig());
  }

  /**
   * Fetches the WindowManager afresh and measures it. SeriesEpisodeGridFragment receives the size
   * at injection time.
   */
  public Point screenSize() {
    return com.ixtedex.common.application.ScreenSizeFactory.proxyProvidesScreenSizePoint(
        commonAppModule, windowManager());
  }

  @Override
  public SwiftypeHelper swiftypeHelper() {
    // New helper per call, built over the shared Swiftype API and language helper but a freshly
    // made AppConfig.
    return new SwiftypeHelper(swiftypeApiProvider.get(), appConfig(), appLanguageHelperProvider.get());
  }

  @Override
  public com.ixtedex.common.images.PredictiveAssetBuilder predictiveAssetBuilder() {
    return new com.ixtedex.common.images.PredictiveAssetBuilder(appConfig());
  }

  @Override
  public void inject(com.tortario.androidtv.CommonTvApp commonTvApp) {
    injectCommonTvApp(commonTvApp);
  }

  @Override
  public com.tortario.androidtv.channel.DefaultChannelConfig defaultChannelConfig() {
    return ChannelFactory.provideChannel(boomTvModule);
  }

  /**
   * The underlying BoomCardPresenterConfigImpl is scoped, so every returned config wraps the same
   * theme object, even though the module runs on each call.
   */
  public com.tortario.androidtv.cardpresenter.CardPresenterConfig cardPresenterConfig() {
    return ApiServiceFactory.provideCardPresenterConfig(
        boomTvModule, boomCardPresenterConfigProvider.get());
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public com.tortario.androidtv.injection.ActivityComponent activityComponent(
      com.ixtedex.common.activity.FragmentActivityModule fragmentActivityModule) {
    // Returns a FragmentComponentImpl. Each call creates a new component with its own
    // activity-scoped providers, so a screen must keep one instance to share its disposables,
    // lifecycle publisher and smart lock helper.
    return new FragmentComponentImpl(fragmentActivityModule);
  }

  @Override
  public ActivityComponent createActivityComponent(
      com.ixtedex.common.activity.FragmentActivityModule fragmentActivityModule,
      BootstrapModule bootstrapModule) {
    // Each call builds a new ActivityComponentImpl, with its own billing module and billing
    // singletons, for the given activity module and bootstrap module.
    return new ActivityComponentImpl(fragmentActivityModule, bootstrapModule);
  }

  /**
   * Only the error reporter is set; the Environment comes from HelperFactory.
   */
  private com.tortario.androidtv.CommonTvApp injectCommonTvApp(com.tortario.androidtv.CommonTvApp instance) {
    com.tortario.androidtv.ActivityInjector.injectErrorReporter(
        instance, HelperFactory.provideHelperChecked(buildConfigModule));
    return instance;
  }

  /**
   * Sets the error reporter, lifecycle tracker, request transformer, session manager, analytics,
   * session id observer and privacy watcher in that order. Getting analytics and the watcher here
   * makes App injection build the privacy helper, catalog helper and agreement chain.
   */
  private App injectApp(App instance) {
    com.tortario.androidtv.ActivityInjector.injectErrorReporter(
        instance, HelperFactory.provideHelperChecked(buildConfigModule));
    instance.activityLifecycleTracker = activityLifecycleTrackerProvider.get();
    // The transformer comes from the singleton factory's get(), not from a provider field of this
    // component.
    com.soltanex.android.tv.AppMembersInjector.setRequestTransformer(
        instance, com.ixtedex.common.picasso.AppConfigFactory.getInstance().get());
    com.soltanex.android.tv.AppMembersInjector.setSessionManager(
        instance, userSessionManagerProvider.get());
    com.soltanex.android.tv.AppMembersInjector.setAnalytics(instance, analyticsHelperProvider.get());
    com.soltanex.android.tv.AppMembersInjector.setSessionIdObserver(
        instance, sessionIdLifecycleObserver());
    // The privacy claim watcher singleton is passed in through the setNavigator setter.
    com.soltanex.android.tv.AppMembersInjector.setNavigator(
        instance, privacyClaimWatcherAtvProvider.get());
    return instance;
  }

  /**
   * Per-activity component for bootstrap, premium, terms, age gate and settings screens. Providers
   * wrapped in DoubleCheck here, such as billing, disposables and age gate state, live exactly as
   * long as this instance. App-wide objects come through AppComponentImpl.this.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private BootstrapModule bootstrapModule;

    /**
     * Created inside initialize, never supplied from outside, so each component has its own
     * billing module.
     */
    private com.ixtedex.billing.BillingModule billingModule;

    private com.ixtedex.common.activity.FragmentActivityModule activityModule;

    private Provider<com.ixtedex.common.session.BootstrapActivityHelper> sessionUpdaterProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<com.ixtedex.billing.receipts.ReceiptSubmitter> receiptRepositoryProvider;

    private Provider<com.ixtedex.billing.BillingRepository> receiptSubmitterProvider;

    private Provider<com.ixtedex.billing.BillingInfo> billingClientProviderProvider;

    private Provider<com.ixtedex.billing.ManagedProductConsumer> subscriptionRestorerProvider;

    private Provider<com.ixtedex.billing.BillingFlow> billingManagerImplProvider;

    private Provider<com.ixtedex.billing.PaymentDelegate> billingManagerProvider;

    private Provider<com.ixtedex.billing.GhostSubsHelper> purchaseProcessorProvider;

    private Provider<com.ixtedex.billing.PaymentManager> billingFlowProvider;

    private Provider<com.soltanex.android.tv.analytics.BoomTvIdentityHelper> boomTvIdentityHelperProvider;

    private Provider<com.soltanex.android.tv.bootstrap.BootstrapPresenter> bootstrapPresenterProvider;

    private Provider<com.tortario.androidtv.channel.DefaultChannelInitializer> channelHelperProvider;

    private Provider<com.soltanex.android.tv.bootstrap.BootstrapViewLayerImpl> bootstrapNavigatorProvider;

    private Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

    private Provider<com.soltanex.android.tv.premium.PremiumActivatedSubscriber> premiumUpsellHelperProvider;

    private Provider<com.soltanex.android.tv.gates.AgeGateViewModel> ageGateStateHolderProvider;

    private Provider<androidx.fragment.app.FragmentActivity> fragmentManagerProvider;

    private Provider<com.ixtedex.common.activity.LifecyclePublisher> lifecyclePublisherProvider;

    private Provider<com.ixtedex.factory.SmartLockHelper> smartLockHelperProvider;

    private ActivityComponentImpl(
        com.ixtedex.common.activity.FragmentActivityModule activityModule, BootstrapModule bootstrapModule) {
      initialize(activityModule, bootstrapModule);
    }

    /**
     * Takes the user profile as it stands at injection and the activity checked by the module.
     */
    private com.soltanex.android.tv.premium.PremiumActivityViewModel premiumHeaderPresenter() {
      return new com.soltanex.android.tv.premium.PremiumActivityViewModel(
          AppComponentImpl.this.optionalUserProfile(),
          com.ixtedex.common.activity.ActivityFactory.checkedProvideActivity(
              activityModule));
    }

    /**
     * Premium plan handler built from the activity, a snapshot of premium information, and the
     * session, referral and analytics singletons.
     */
    private com.soltanex.android.tv.premium.PremiumActivityEventHandler premiumPlansPresenter() {
      return new com.soltanex.android.tv.premium.PremiumActivityEventHandler(
          com.ixtedex.common.activity.ActivityFactory.checkedProvideActivity(
              activityModule),
          AppComponentImpl.this.optionalPremiumInformation(),
          AppComponentImpl.this.userSessionManagerProvider.get(),
          AppComponentImpl.this.referralHelperProvider.get(),
          AppComponentImpl.this.analyticsHelperProvider.get());
    }

    /**
     * Each call creates a new CatalogHelper chain via premiumCatalogHelper(), paired with the
     * shared session manager.
     */
    private com.ixtedex.common.session.ValidateProductCatalog productCatalogSync() {
      return new com.ixtedex.common.session.ValidateProductCatalog(
          AppComponentImpl.this.premiumCatalogHelper(), AppComponentImpl.this.userSessionManagerProvider.get());
    }

    private com.soltanex.android.tv.premium.PremiumUnavailableEventHandler premiumUnavailablePresenter() {
      return new com.soltanex.android.tv.premium.PremiumUnavailableEventHandler(
          com.ixtedex.common.activity.ActivityFactory.checkedProvideActivity(
              activityModule));
    }

    private com.soltanex.android.tv.premium.PremiumHeaderViewModel welcomePresenter() {
      return new com.soltanex.android.tv.premium.PremiumHeaderViewModel(
          com.ixtedex.common.activity.ActivityFactory.checkedProvideActivity(
              activityModule));
    }

    private com.soltanex.android.tv.termsandconditions.TermsEventHandler termsPresenter() {
      return new com.soltanex.android.tv.termsandconditions.TermsEventHandler(
          com.ixtedex.common.activity.ActivityFactory.checkedProvideActivity(
              activityModule),
          AppComponentImpl.this.appConfig(),
          AppComponentImpl.this.agreementStore(),
          AppComponentImpl.this.analyticsHelperProvider.get());
    }

    /**
     * Built through a static factory function from the session manager and the current activity;
     * ManageSubscriptionActivity gets one per injection.
     */
    private com.tortario.boomerang.common.subscription.SubscriptionInfo subscriptionInfoProvider() {
      return com.tortario.boomerang.common.subscription.SubscriptionInfoFactory.newSubscriptionInfo(
          AppComponentImpl.this.userSessionManagerProvider.get(),
          com.ixtedex.common.activity.ActivityFactory.checkedProvideActivity(
              activityModule));
    }

    /**
     * Reads SharedPreferences straight from the application module. The lockout state therefore
     * lives in app-wide preferences, not in this component.
     */
    private com.tortario.boomerang.common.gates.AgeGateLockoutHelper ageGateLockoutHelper() {
      return new com.tortario.boomerang.common.gates.AgeGateLockoutHelper(
          com.ixtedex.common.application.SharedPreferencesFactory.proxyProvideSharedPreferences(
              AppComponentImpl.this.commonAppModule));
    }

    /**
     * Receives the same scoped AgeGateViewModel that injectAgeGateActivity sets as the activity's
     * view model, so the listener and the activity act on one state object.
     */
    private com.soltanex.android.tv.gates.AgeGateEventHandler ageGatePresenter() {
      return new com.soltanex.android.tv.gates.AgeGateEventHandler(
          com.ixtedex.common.activity.ActivityFactory.checkedProvideActivity(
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

    /**
     * Null checks run before the matching module is used. checkNotNull throws
     * NullPointerException, so a null bootstrap or activity module fails here, during
     * construction, not later at injection.
     */
    private void initialize(
        com.ixtedex.common.activity.FragmentActivityModule activityModule, BootstrapModule bootstrapModule) {
      this.bootstrapModule = Preconditions.checkNotNull(bootstrapModule);
      // Session state helper built from the app-wide refresher and session manager. It is
      // unscoped; the bootstrap presenter takes it as a provider.
      this.sessionUpdaterProvider =
          com.ixtedex.common.session.SessionStateFactory.create(
              AppComponentImpl.this.userRefresherProvider, AppComponentImpl.this.userSessionManagerProvider);
      this.billingModule = new com.ixtedex.billing.BillingModule();
      this.activityModule = Preconditions.checkNotNull(activityModule);
      // Unscoped activity provider. Billing flow, bootstrap navigation and the premium upsell
      // lambda resolve the activity through it.
      this.activityProvider =
          com.ixtedex.common.activity.ActivityFactory.create(this.activityModule);
      // Receipt handling builds in layers: the ReceiptSubmitter needs PremiumApi, Gson and the
      // purchase verifier, and the BillingRepository on the next step wraps it. Both are scoped to
      // this component.
      this.receiptRepositoryProvider =
          DoubleCheck.provider(
              com.ixtedex.billing.receipts.ReceiptSubmitterFactory.create(
                  AppComponentImpl.this.premiumApiProvider,
                  AppComponentImpl.this.gsonProvider,
                  AppComponentImpl.this.purchaseVerifierProvider));
      this.receiptSubmitterProvider =
          DoubleCheck.provider(
              com.ixtedex.billing.BillingRepositoryFactory.create(
                  billingModule, receiptRepositoryProvider));
      // Billing info built over a fresh SKU source factory. It is scoped, so the billing flow sees
      // one instance per activity.
      this.billingClientProviderProvider =
          DoubleCheck.provider(
              com.ixtedex.billing.BillingInfoFactory.create(
                  billingModule, com.ixtedex.billing.products.ProductSkuSourceFactory.create()));
      this.subscriptionRestorerProvider =
          com.ixtedex.billing.PremiumHelperFactory.create(AppComponentImpl.this.premiumApiProvider);
      // The unscoped BillingFlow factory gathers resources, activity, session, repository, billing
      // info and restorer. The scoped PaymentDelegate on the next step is what gets shared.
      this.billingManagerImplProvider =
          com.ixtedex.billing.BillingFlowFactory.create(
              AppComponentImpl.this.resourcesProvider,
              activityProvider,
              AppComponentImpl.this.userSessionManagerProvider,
              receiptSubmitterProvider,
              billingClientProviderProvider,
              subscriptionRestorerProvider);
      this.billingManagerProvider =
          DoubleCheck.provider(
              com.ixtedex.billing.PurchaseServiceFactory.create(
                  billingModule, billingManagerImplProvider));
      // GhostSubsHelper ties PremiumApi, Gson, the session refresher, the payment delegate, the
      // billing repository and the session together. It is one per component.
      this.purchaseProcessorProvider =
          DoubleCheck.provider(
              com.ixtedex.billing.PremiumManagerFactory.create(
                  AppComponentImpl.this.premiumApiProvider,
                  AppComponentImpl.this.gsonProvider,
                  AppComponentImpl.this.userRefresherProvider,
                  billingManagerProvider,
                  receiptSubmitterProvider,
                  AppComponentImpl.this.userSessionManagerProvider));
      // PaymentManager is scoped, so PremiumActivity and the bootstrap presenter share one payment
      // manager within this component.
      this.billingFlowProvider =
          DoubleCheck.provider(
              com.ixtedex.billing.PurchaseManagerFactory.create(
                  billingManagerProvider,
                  AppComponentImpl.this.userApiProvider,
                  AppComponentImpl.this.userSessionManagerProvider,
                  purchaseProcessorProvider));
      // Unscoped; every get() may produce a new identity helper. Only the bootstrap presenter
      // takes it.
      this.boomTvIdentityHelperProvider =
          com.soltanex.android.tv.analytics.AppFactory.create(
              AppComponentImpl.this.userSessionManagerProvider,
              AppComponentImpl.this.appLanguageHelperProvider,
              AppComponentImpl.this.analyticsHelperProvider);
      // Uses the constructor parameter bootstrapModule, which is the same object just stored in
      // the field. The presenter depends on session, state, Gson, billing, identity, Api5, kill
      // switch, collections and privacy.
      this.bootstrapPresenterProvider =
          DoubleCheck.provider(
              BootstrapFactory.createFactory(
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
          com.tortario.androidtv.channel.ChannelFactory.newInstance(AppComponentImpl.this.contextProvider);
      // Navigator built from the activity, agreement store, channel initializer and analytics.
      // BootstrapActivity gets it through injectNavigator.
      this.bootstrapNavigatorProvider =
          DoubleCheck.provider(
              com.soltanex.android.tv.bootstrap.BootstrapFactory.create(
                  activityProvider,
                  AppComponentImpl.this.agreementStoreProvider,
                  channelHelperProvider,
                  AppComponentImpl.this.analyticsHelperProvider));
      // One CompositeDisposable per component. getRouter returns it and the premium upsell lambda
      // uses it, so disposing it ends work started by either.
      this.disposablesProvider =
          DoubleCheck.provider(
              com.ixtedex.common.activity.ModuleProviderFactory.create(
                  this.activityModule));
      // Plain lambda; each get() creates a new subscriber. PremiumActivity wraps it in
      // DoubleCheck.lazy, so that activity builds one, on first use.
      this.premiumUpsellHelperProvider =
          () -> new com.soltanex.android.tv.premium.PremiumActivatedSubscriber(
              AppComponentImpl.this.userSessionManagerProvider.get(),
              AppComponentImpl.this.gsonProvider.get(),
              activityProvider.get(),
              disposablesProvider.get());
      // Singleton factory behind DoubleCheck, so one AgeGateViewModel per component.
      this.ageGateStateHolderProvider =
          DoubleCheck.provider(com.soltanex.android.tv.gates.AgeGateFactory.getInstance());
      this.fragmentManagerProvider =
          com.ixtedex.common.activity.FragmentManagerFactory.create(
              this.activityModule);
      this.lifecyclePublisherProvider =
          DoubleCheck.provider(
              com.ixtedex.common.activity.LifecyclePublisherFactory.create(
                  this.activityModule));
      // Smart lock helper built over the fragment activity and lifecycle publisher. It is scoped,
      // so the two settings fragments share it when injected from the same component.
      this.smartLockHelperProvider =
          DoubleCheck.provider(
              com.ixtedex.factory.ManagerFactory.create(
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

    /**
     * Returns the component's single CompositeDisposable.
     */
    @Override
    public io.reactivex.disposables.CompositeDisposable getRouter() {
      return disposablesProvider.get();
    }

    private BootstrapActivity injectBootstrapActivity(BootstrapActivity instance) {
      // The scoped bootstrap presenter is handed to the activity through the setter named
      // injectSessionManager.
      com.soltanex.android.tv.bootstrap.BootstrapActivityInjector.injectSessionManager(
          instance, bootstrapPresenterProvider.get());
      com.soltanex.android.tv.bootstrap.BootstrapActivityInjector.injectNavigator(
          instance, bootstrapNavigatorProvider.get());
      return instance;
    }

    /**
     * Fields are set directly. The presenters and the product catalog sync are new per injection;
     * the session, billing flow, analytics and referral helpers are shared singletons.
     */
    private PremiumActivity injectPremiumActivity(PremiumActivity instance) {
      instance.headerPresenter = premiumHeaderPresenter();
      instance.plansPresenter = premiumPlansPresenter();
      instance.userSessionManager = AppComponentImpl.this.userSessionManagerProvider.get();
      instance.billingFlow = billingFlowProvider.get();
      // DoubleCheck.lazy defers building the upsell subscriber until the activity first calls
      // get(). At that point activityProvider must yield a usable activity; after that the same
      // subscriber is returned.
      instance.premiumUpsellHelper = DoubleCheck.lazy(premiumUpsellHelperProvider);
      // Each injection gets the Environment straight from the module through HelperFactory.
      instance.buildInfo = (HelperFactory.provideHelperChecked(
              AppComponentImpl.this.buildConfigModule));
      instance.analyticsHelper = AppComponentImpl.this.analyticsHelperProvider.get();
      instance.referralHelper = AppComponentImpl.this.referralHelperProvider.get();
      instance.productCatalogSync = productCatalogSync();
      return instance;
    }

    private PremiumUnavailableActivity injectPremiumUnavailableActivity(PremiumUnavailableActivity instance) {
      instance.eventHandler = premiumUnavailablePresenter();
      return instance;
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      instance.presenter = welcomePresenter();
      instance.analyticsHelper = AppComponentImpl.this.analyticsHelperProvider.get();
      return instance;
    }

    private TermsActivity injectTermsActivity(TermsActivity instance) {
      instance.presenter = termsPresenter();
      return instance;
    }

    private ManageSubscriptionActivity injectManageSubscriptionActivity(ManageSubscriptionActivity instance) {
      instance.viewModel = subscriptionInfoProvider();
      return instance;
    }

    private AgeGateActivity injectAgeGateActivity(AgeGateActivity instance) {
      // The view model and listener share one AgeGateViewModel instance.
      com.soltanex.android.tv.gates.AgeGateActivityBinder.setViewModel(
          instance, ageGateStateHolderProvider.get());
      com.soltanex.android.tv.gates.AgeGateActivityBinder.setListener(
          instance, ageGatePresenter());
      return instance;
    }

    private BoomAtvAccountOptionsActivity injectBoomAtvAccountOptionsActivity(
        BoomAtvAccountOptionsActivity instance) {
      // Receives the app-wide privacy watcher singleton.
      instance.privacyClaimWatcherBoomAtv = AppComponentImpl.this.privacyClaimWatcherAtvProvider.get();
      return instance;
    }

    private PrivacyWebViewActivity injectPrivacyWebViewActivity(PrivacyWebViewActivity instance) {
      instance.privacyHelper = AppComponentImpl.this.privacyHelperProvider.get();
      // A new BoomTvAppConfig per injection, unlike the scoped privacy helper set just above.
      instance.boomTvAppConfig = AppComponentImpl.this.boomTvAppConfig();
      return instance;
    }

    private com.soltanex.android.tv.settings.LanguageSelectionFragment injectLanguageSelectionFragment(
        com.soltanex.android.tv.settings.LanguageSelectionFragment instance) {
      instance.appLanguageHelper = AppComponentImpl.this.appLanguageHelperProvider.get();
      // Uses the method that builds a new analytics identity helper; see its doc comment.
      instance.identityHelper = boomTvIdentityHelper();
      return instance;
    }

    private com.soltanex.android.tv.settings.BoomAcctOptionsFragment injectBoomAcctOptionsFragment(
        com.soltanex.android.tv.settings.BoomAcctOptionsFragment instance) {
      // Fills the callback, premium intents, smart lock, user, and a new AgreementStore in this
      // order. The user value is the profile at injection time.
      com.tortario.androidtv.account.AccountInjector.injectCallback(
          instance, AppComponentImpl.this.accountOptionsConfig());
      com.tortario.androidtv.account.AccountInjector.injectPremiumIntentHelper(
          instance, PremiumIntentHelperFactory.provideConfig(
              AppComponentImpl.this.boomTvModule));
      com.tortario.androidtv.account.AccountInjector.injectSmartLockHelper(
          instance, smartLockHelperProvider.get());
      com.tortario.androidtv.account.AccountInjector.injectUserOptional(
          instance, AppComponentImpl.this.optionalUserProfile());
      com.tortario.androidtv.account.AccountInjector.injectAgreementsHelper(
          instance, AppComponentImpl.this.agreementStore());
      return instance;
    }

    private com.soltanex.android.tv.settings.BoomTvPrivacyOptionsFragment injectBoomTvPrivacyOptionsFragment(
        com.soltanex.android.tv.settings.BoomTvPrivacyOptionsFragment instance) {
      // A new BoomTvAppConfig and a new account details config per injection; the smart lock
      // helper is the component's shared one.
      instance.appConfig = AppComponentImpl.this.boomTvAppConfig();
      instance.accountDetailsConfig = AppComponentImpl.this.accountOptionsConfig();
      instance.smartLockHelper = smartLockHelperProvider.get();
      return instance;
    }

    @Override
    public void inject(LanguageSelectionActivity activity) {
    }
  }

  /**
   * Per-activity component for browse, account, error, search and series screens. Its fragment
   * manager, lifecycle publisher, smart lock and disposables providers are separate from those in
   * ActivityComponentImpl. An activity using both components holds two independent sets.
   */
  private final class FragmentComponentImpl implements com.tortario.androidtv.injection.ActivityComponent {
    private com.ixtedex.common.activity.FragmentActivityModule activityModule;

    private Provider<androidx.fragment.app.FragmentActivity> fragmentManagerProvider;

    private Provider<com.ixtedex.common.activity.LifecyclePublisher> lifecyclePublisherProvider;

    private Provider<com.ixtedex.factory.SmartLockHelper> smartLockHelperProvider;

    /**
     * Strings for desktop authentication built from Resources and the Environment. The presenter
     * and the activity share this one scoped instance.
     */
    private Provider<com.tortario.androidtv.account.desktop.DesktopAuthenticationViewModel> desktopAuthStringsProvider;

    private Provider<android.app.Activity> activityProvider;

    private Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

    private Provider<com.tortario.androidtv.account.desktop.DesktopAuthenticationEventHandler>
        desktopAuthenticationPresenterProvider;

    private Provider<com.tortario.androidtv.error.ErrorViewModel> errorMessageMapperProvider;

    private Provider<com.tortario.androidtv.error.ErrorEventHandler> errorNavigatorProvider;

    private Provider<com.tortario.androidtv.error.SupportPresenter> getSupportNavigatorProvider;

    private Provider<com.tortario.androidtv.search.SearchItem> searchNavigatorProvider;

    private Provider<com.tortario.androidtv.home.HomeDataApi> homeDataLoaderProvider;

    private Provider<CompositeSubscription> compositeSubscriptionProvider;

    private Provider<android.view.Window> windowProvider;

    private Provider<com.ixtedex.video.ui.ScreenController> videoLauncherProvider;

    private FragmentComponentImpl(com.ixtedex.common.activity.FragmentActivityModule activityModule) {
      initialize(activityModule);
    }

    /**
     * Each call builds a new loader from Api5 and the module's checked activity.
     */
    private com.tortario.androidtv.collections.load.LoadEditorialCollectionsHelper loadEditorialCollectionsPresenter() {
      return new com.tortario.androidtv.collections.load.LoadEditorialCollectionsHelper(
          AppComponentImpl.this.api5Provider.get(),
          com.ixtedex.common.activity.ActivityFactory.checkedProvideActivity(
              activityModule));
    }

    private com.tortario.androidtv.franchise.FranchiseDetailIntentHelper loadFranchiseDetailPresenter() {
      return new com.tortario.androidtv.franchise.FranchiseDetailIntentHelper(
          AppComponentImpl.this.api5Provider.get(),
          com.ixtedex.common.activity.ActivityFactory.checkedProvideActivity(
              activityModule));
    }

    private com.tortario.androidtv.forceupgrade.ForceUpgradeEventHandler forceUpgradePresenter() {
      return new com.tortario.androidtv.forceupgrade.ForceUpgradeEventHandler(
          com.ixtedex.common.activity.ActivityFactory.checkedProvideActivity(
              activityModule),
          ForceUpgradeFactory.provideForceUpgrade(
              AppComponentImpl.this.boomTvModule));
    }

    /**
     * Shares the component's lifecycle publisher and disposables, so disposing the component's
     * CompositeDisposable also ends work this presenter added to it.
     */
    private com.tortario.androidtv.series.details.load.LoadSeriesDetailPresenter loadSeriesDetailPresenter() {
      return new com.tortario.androidtv.series.details.load.LoadSeriesDetailPresenter(
          AppComponentImpl.this.api5Provider.get(),
          com.ixtedex.common.activity.ActivityFactory.checkedProvideActivity(
              activityModule),
          lifecyclePublisherProvider.get(),
          disposablesProvider.get());
    }

    /**
     * Background manager bound to the activity and the component's disposables. HomeFragment gets
     * a new one per injection.
     */
    private com.tortario.androidtv.background.DelayBackgroundManager backgroundManager() {
      return new com.tortario.androidtv.background.DelayBackgroundManager(
          com.ixtedex.common.activity.ActivityFactory.checkedProvideActivity(
              activityModule),
          disposablesProvider.get());
    }

    private com.tortario.androidtv.account.register.GuidedActionHelper registerNavigator() {
      return new com.tortario.androidtv.account.register.GuidedActionHelper(
          com.ixtedex.common.activity.ActivityFactory.checkedProvideActivity(
              activityModule));
    }

    /**
     * Each call wraps the Application in a new SecureSettingsHelper.
     */
    private com.tortario.common.device.SecureSettingsHelper deviceInfo() {
      return new com.tortario.common.device.SecureSettingsHelper(
          com.ixtedex.common.application.ApplicationFactory.proxyProvideApplication(
              AppComponentImpl.this.commonAppModule));
    }

    private com.tortario.common.google.GooglePlayServicesHelper deviceIdGenerator() {
      return new com.tortario.common.google.GooglePlayServicesHelper(
          com.ixtedex.common.application.ApplicationFactory.proxyProvideApplication(
              AppComponentImpl.this.commonAppModule),
          deviceInfo());
    }

    /**
     * deviceIdGenerator() calls deviceInfo() once, and this method calls it again, so one
     * DeviceIdHelper holds two separate SecureSettingsHelper objects plus a new LocalStorageHelper
     * from preferenceStore().
     */
    private com.tortario.common.device.DeviceIdHelper deviceIdHelper() {
      return new com.tortario.common.device.DeviceIdHelper(
          deviceIdGenerator(), AppComponentImpl.this.preferenceStore(), deviceInfo());
    }

    private void initialize(com.ixtedex.common.activity.FragmentActivityModule activityModule) {
      // activityModule is checked before any provider below reads it, so a null module throws
      // NullPointerException here.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      this.fragmentManagerProvider =
          com.ixtedex.common.activity.FragmentManagerFactory.create(
              this.activityModule);
      this.lifecyclePublisherProvider =
          DoubleCheck.provider(
              com.ixtedex.common.activity.LifecyclePublisherFactory.create(
                  this.activityModule));
      this.smartLockHelperProvider =
          DoubleCheck.provider(
              com.ixtedex.factory.ManagerFactory.create(
                  fragmentManagerProvider, lifecyclePublisherProvider));
      this.desktopAuthStringsProvider =
          DoubleCheck.provider(
              com.tortario.androidtv.account.desktop.DesktopAuthenticationStringsFactory.create(
                  AppComponentImpl.this.resourcesProvider, AppComponentImpl.this.buildInfoProvider));
      this.activityProvider =
          com.ixtedex.common.activity.ActivityFactory.create(this.activityModule);
      this.disposablesProvider =
          DoubleCheck.provider(
              com.ixtedex.common.activity.ModuleProviderFactory.create(
                  this.activityModule));
      // Desktop auth presenter, scoped per component, combining Api5, the strings, activity,
      // session and disposables.
      this.desktopAuthenticationPresenterProvider =
          DoubleCheck.provider(
              com.tortario.androidtv.account.desktop.DesktopAuthenticationPresenterFactory.create(
                  AppComponentImpl.this.api5Provider,
                  desktopAuthStringsProvider,
                  activityProvider,
                  AppComponentImpl.this.userSessionManagerProvider,
                  disposablesProvider));
      this.errorMessageMapperProvider =
          DoubleCheck.provider(com.tortario.androidtv.error.ErrorInfoFactory.getInstance());
      // Error reporting uses the activity and the Environment. The error screen receives these two
      // providers alongside a new ErrorAnalytics.
      this.errorNavigatorProvider =
          DoubleCheck.provider(
              com.tortario.androidtv.error.ErrorReporterFactory.newInstance(
                  activityProvider, AppComponentImpl.this.buildInfoProvider));
      this.getSupportNavigatorProvider =
          DoubleCheck.provider(com.tortario.androidtv.error.ActivityScopedFactory.newInstance(activityProvider));
      this.searchNavigatorProvider =
          DoubleCheck.provider(com.tortario.androidtv.search.SearchPresenterFactory.create(activityProvider));
      // The home data loader gets homeScreenConfigProvider, which builds a new
      // HomeScreenConfigImpl on each get(). HomeFragment separately receives homeScreenConfig(),
      // so the two hold distinct configs.
      this.homeDataLoaderProvider =
          DoubleCheck.provider(
              com.tortario.androidtv.home.HomePresenterFactory.create(
                  activityProvider, AppComponentImpl.this.api5Provider, AppComponentImpl.this.homeScreenConfigProvider));
      // One CompositeSubscription per component. getSubscriptions returns it, and the video
      // component uses it for subtitles, track styles and the playback presenter.
      this.compositeSubscriptionProvider =
          DoubleCheck.provider(
              com.ixtedex.common.activity.CompositeSubscriptionFactory.create(
                  this.activityModule));
      // Unscoped window provider; the video launcher below is scoped and resolves the window once.
      this.windowProvider =
          com.ixtedex.common.activity.WindowFactory.create(this.activityModule);
      this.videoLauncherProvider =
          DoubleCheck.provider(
              com.ixtedex.video.ui.ActivityWindowFactory.create(activityProvider, windowProvider));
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

    /**
     * Returns the component's single CompositeSubscription.
     */
    @Override
    public CompositeSubscription getSubscriptions() {
      return compositeSubscriptionProvider.get();
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getEventBus() {
      return disposablesProvider.get();
    }

    @Override
    public com.ixtedex.common.activity.LifecyclePublisher getAnalytics() {
      return lifecyclePublisherProvider.get();
    }

    @Override
    public com.ixtedex.common.session.UserSessionManager getSession() {
      return AppComponentImpl.this.userSessionManagerProvider.get();
    }

    @Override
    public com.tortario.androidtv.premium.PremiumIntentHelper getPreferences() {
      // The module is asked for a new PremiumIntentHelper on each call; no cached instance is used
      // here.
      return PremiumIntentHelperFactory.provideConfig(
          AppComponentImpl.this.boomTvModule);
    }

    @Override
    public com.tortario.common.autoscroll.AutoScrollViewPagerHelper getNetworkClient() {
      // A new AutoScrollViewPagerHelper on each call, sharing the component's lifecycle publisher,
      // disposables and the app-wide accessibility helper.
      return new com.tortario.common.autoscroll.AutoScrollViewPagerHelper(
          lifecyclePublisherProvider.get(),
          disposablesProvider.get(),
          AppComponentImpl.this.accessibilityHelperProvider.get());
    }

    @Override
    public TvVideoActivity.TvVideoActivityComponent injectTvVideoBuilder(
        com.tortario.androidtv.video.di.TvVideoModule tvVideoModule) {
      // Each call builds a complete new player graph, including its own ExoPlayer and event bus.
      // Callers keep the returned component for the life of the video screen.
      return new TvVideoComponentImpl(tvVideoModule);
    }

    @Override
    public FranchiseDetailActivity.FranchiseDetailComponent injectFranchiseDetailBuilder(
        FranchiseDetailActivity.FranchiseModule franchiseDetailModule) {
      // New franchise component per call, holding only the module checked inside.
      return new FranchiseDetailComponentImpl(franchiseDetailModule);
    }

    @Override
    public com.tortario.androidtv.series.simple.SimpleSeriesDetailComponent injectSimpleSeriesBuilder(
        com.tortario.androidtv.series.simple.SimpleSeriesDetailModule simpleSeriesDetailModule) {
      // New simple-series component per call.
      return new SimpleSeriesDetailComponentImpl(simpleSeriesDetailModule);
    }

    @Override
    public SeriesDetailsActivity.SeriesDetailsComponent injectSeriesDetailsBuilder(
        SeriesDetailsActivity.SeriesDetailsModule seriesDetailsModule) {
      // New series component per call; its presenter is built anew at each fragment injection.
      return new SeriesDetailsComponentImpl(seriesDetailsModule);
    }

    private LoadEditorialCollectionsActivity injectLoadEditorialCollectionsActivity(
        LoadEditorialCollectionsActivity instance) {
      com.tortario.androidtv.collections.load.LoadEditorialCollectionsMembersInjector.setPresenter(
          instance, loadEditorialCollectionsPresenter());
      return instance;
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // Passes a new HomeAnalytics through the setter named injectPresenter.
      com.tortario.androidtv.home.HomeActivityInjector.injectPresenter(
          instance, AppComponentImpl.this.homeAnalytics());
      return instance;
    }

    private FranchiseDetailActivity injectFranchiseDetailActivity(FranchiseDetailActivity instance) {
      com.tortario.androidtv.franchise.FranchiseDetailActivityInjector.injectActivity(
          instance, AppComponentImpl.this.franchiseDetailAnalytics());
      return instance;
    }

    private SeriesEpisodeGridActivity injectSeriesEpisodeGridActivity(SeriesEpisodeGridActivity instance) {
      com.tortario.androidtv.series.grid.SeriesEpisodeGridActivityInjector.injectSimpleSeriesDetailAnalytics(
          instance, AppComponentImpl.this.simpleSeriesDetailAnalytics());
      return instance;
    }

    private ViewAllActivity injectViewAllActivity(ViewAllActivity instance) {
      com.tortario.androidtv.viewall.ViewAllInjector.injectAdapter(
          instance, AppComponentImpl.this.viewAllAnalytics());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // The login and register activities both receive the component's scoped SmartLockHelper.
      com.tortario.androidtv.account.login.LoginActivityMembersInjector.setLoginPresenter(
          instance, smartLockHelperProvider.get());
      return instance;
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      com.tortario.androidtv.account.register.RegisterActivityMembersInjector.setRegisterPresenter(
          instance, smartLockHelperProvider.get());
      return instance;
    }

    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      // The launch presenter carries its own new AgreementStore, while the session manager set
      // next is the shared singleton.
      com.tortario.androidtv.launch.LaunchActivityInjector.injectFirst(
          instance, AppComponentImpl.this.launchHandler());
      com.tortario.androidtv.launch.LaunchActivityInjector.injectSession(
          instance, AppComponentImpl.this.userSessionManagerProvider.get());
      return instance;
    }

    private DesktopAuthenticationActivity injectDesktopAuthenticationActivity(
        DesktopAuthenticationActivity instance) {
      com.tortario.androidtv.account.desktop.DesktopAuthenticationActivityInjector.injectPresenter(
          instance, desktopAuthenticationPresenterProvider.get());
      com.tortario.androidtv.account.desktop.DesktopAuthenticationActivityInjector.injectStrings(
          instance, desktopAuthStringsProvider.get());
      return instance;
    }

    private ErrorActivity injectErrorActivity(ErrorActivity instance) {
      // The error view model, reporter and a new ErrorAnalytics are set in that order.
      com.tortario.androidtv.error.ErrorMembersInjector.setErrorPresenter(
          instance, errorMessageMapperProvider.get());
      com.tortario.androidtv.error.ErrorMembersInjector.setErrorReporter(
          instance, errorNavigatorProvider.get());
      com.tortario.androidtv.error.ErrorMembersInjector.setErrorNavigator(
          instance, AppComponentImpl.this.errorAnalytics());
      return instance;
    }

    private LoadFranchiseDetailActivity injectLoadFranchiseDetailActivity(LoadFranchiseDetailActivity instance) {
      com.tortario.androidtv.franchise.LoadFranchiseDetailActivityInjector.injectViewModel(
          instance, loadFranchiseDetailPresenter());
      // The component's CompositeDisposable is passed in through injectNavigator.
      com.tortario.androidtv.franchise.LoadFranchiseDetailActivityInjector.injectNavigator(
          instance, disposablesProvider.get());
      return instance;
    }

    private ForceUpgradeActivity injectForceUpgradeActivity(ForceUpgradeActivity instance) {
      // The force upgrade screen gets a presenter tied to the activity, the upgrade nagger
      // singleton and the kill switch singleton.
      com.tortario.androidtv.forceupgrade.ForceUpgradeMembersInjector.setForceUpgradePresenter(
          instance, forceUpgradePresenter());
      com.tortario.androidtv.forceupgrade.ForceUpgradeMembersInjector.setForceUpgradeHelper(
          instance, AppComponentImpl.this.upgradeNaggerProvider.get());
      com.tortario.androidtv.forceupgrade.ForceUpgradeMembersInjector.setVersionChecker(
          instance, AppComponentImpl.this.killSwitchHelperProvider.get());
      return instance;
    }

    private GetSupportActivity injectGetSupportActivity(GetSupportActivity instance) {
      com.tortario.androidtv.error.GetSupportMembersInjector.setSupportPresenter(
          instance, getSupportNavigatorProvider.get());
      com.tortario.androidtv.error.GetSupportMembersInjector.setErrorNavigator(
          instance, AppComponentImpl.this.errorAnalytics());
      return instance;
    }

    private SearchActivity injectSearchActivity(SearchActivity instance) {
      com.tortario.androidtv.search.SearchActivityInjector.injectPresenter(
          instance, searchNavigatorProvider.get());
      return instance;
    }

    private SimpleSeriesDetailSeasonsActivity injectSimpleSeriesDetailSeasonsActivity(
        SimpleSeriesDetailSeasonsActivity instance) {
      com.tortario.androidtv.series.simple.SimpleSeriesDetailSeasonsActivityInjector
          .injectSimpleSeriesDetailAnalytics(instance, AppComponentImpl.this.simpleSeriesDetailAnalytics());
      return instance;
    }

    private SeriesDetailsActivity injectSeriesDetailsActivity(SeriesDetailsActivity instance) {
      com.tortario.androidtv.series.details.SeriesDetailsActivityInjector.injectSeriesDetailConfig(
          instance, AppComponentImpl.this.seriesDetailsLoadConfig());
      // Series analytics come straight from the analytics module, with no AnalyticsHelper argument
      // in this call.
      com.tortario.androidtv.series.details.SeriesDetailsActivityInjector.injectSeriesDetailAnalytics(
          instance, SeriesDetailsFactory.provideSeriesDetails(
              AppComponentImpl.this.tvAnalyticsModule));
      return instance;
    }

    private LoadSeriesDetailActivity injectLoadSeriesDetailActivity(LoadSeriesDetailActivity instance) {
      com.tortario.androidtv.series.details.load.LoadSeriesDetailActivityInjector.injectPresenter(
          instance, loadSeriesDetailPresenter());
      return instance;
    }

    private EditorialCollectionsActivity injectEditorialCollectionsActivity(EditorialCollectionsActivity instance) {
      com.tortario.androidtv.collections.EditorialCollectionsMembersInjector.setCollectionsPresenter(
          instance, AppComponentImpl.this.predictiveAssetBuilder());
      return instance;
    }

    /**
     * Each injection builds new analytics, screen config, card config wrapper, asset builder and
     * background manager. The data loader, lifecycle publisher and disposables are the component's
     * shared instances.
     */
    private com.tortario.androidtv.home.HomeFragment injectHomeFragment(com.tortario.androidtv.home.HomeFragment instance) {
      com.tortario.androidtv.home.HomeFragmentInjector.injectHomeDataApi(
          instance, homeDataLoaderProvider.get());
      com.tortario.androidtv.home.HomeFragmentInjector.injectUserSessionManager(
          instance, AppComponentImpl.this.userSessionManagerProvider.get());
      com.tortario.androidtv.home.HomeFragmentInjector.injectPremiumIntentHelper(
          instance, PremiumIntentHelperFactory.provideConfig(
              AppComponentImpl.this.boomTvModule));
      com.tortario.androidtv.home.HomeFragmentInjector.injectHomeAnalytics(
          instance, AppComponentImpl.this.homeAnalytics());
      com.tortario.androidtv.home.HomeFragmentInjector.injectHomeScreenConfig(
          instance, AppComponentImpl.this.homeScreenConfig());
      com.tortario.androidtv.home.HomeFragmentInjector.injectCardPresenterConfig(
          instance, AppComponentImpl.this.cardPresenterConfig());
      com.tortario.androidtv.home.HomeFragmentInjector.injectCardClickedConfig(
          instance, ApiProviderFactory.provideApiProvider(
              AppComponentImpl.this.boomTvModule));
      com.tortario.androidtv.home.HomeFragmentInjector.injectLifecyclePublisher(
          instance, lifecyclePublisherProvider.get());
      com.tortario.androidtv.home.HomeFragmentInjector.injectPredictiveAssetBuilder(
          instance, AppComponentImpl.this.predictiveAssetBuilder());
      com.tortario.androidtv.home.HomeFragmentInjector.injectDisposables(instance, disposablesProvider.get());
      com.tortario.androidtv.home.HomeFragmentInjector.injectDelayBackgroundManager(instance, backgroundManager());
      return instance;
    }

    private com.tortario.androidtv.viewall.ViewAllFragment injectViewAllFragment(
        com.tortario.androidtv.viewall.ViewAllFragment instance) {
      com.tortario.androidtv.viewall.ViewAllMembersInjector.injectConfig(
          instance, AppComponentImpl.this.cardPresenterConfig());
      com.tortario.androidtv.viewall.ViewAllMembersInjector.injectSession(
          instance, ApiProviderFactory.provideApiProvider(
              AppComponentImpl.this.boomTvModule));
      com.tortario.androidtv.viewall.ViewAllMembersInjector.injectApi(
          instance, AppComponentImpl.this.api5Provider.get());
      // A new ComicApi is created per injection through comicApi().
      com.tortario.androidtv.viewall.ViewAllMembersInjector.injectComicApi(
          instance, AppComponentImpl.this.comicApi());
      com.tortario.androidtv.viewall.ViewAllMembersInjector.injectGridAdapter(
          instance, AppComponentImpl.this.viewAllAnalytics());
      com.tortario.androidtv.viewall.ViewAllMembersInjector.injectListener(
          instance, AppComponentImpl.this.viewAllConfig());
      return instance;
    }

    private SearchFragment injectSearchFragment(SearchFragment instance) {
      com.tortario.androidtv.search.SearchFragmentInjector.injectImageBuilder(
          instance, AppComponentImpl.this.imageAssetBuilderProvider.get());
      com.tortario.androidtv.search.SearchFragmentInjector.injectSearchScreenConfig(
          instance, AppComponentImpl.this.searchScreenConfig());
      com.tortario.androidtv.search.SearchFragmentInjector.injectSearchAnalytics(
          instance, AppComponentImpl.this.searchAnalytics());
      com.tortario.androidtv.search.SearchFragmentInjector.injectPresenter(
          instance, searchNavigatorProvider.get());
      com.tortario.androidtv.search.SearchFragmentInjector.injectCompositeDisposable(instance, disposablesProvider.get());
      return instance;
    }

    private com.tortario.androidtv.search.searchviewall.SearchViewAllFragment injectSearchViewAllFragment(
        com.tortario.androidtv.search.searchviewall.SearchViewAllFragment instance) {
      com.tortario.androidtv.search.searchviewall.SearchViewAllFragmentInjector.injectSearchViewAllConfig(
          instance, AppComponentImpl.this.searchViewAllConfig());
      return instance;
    }

    private com.tortario.androidtv.account.register.DeviceRegisterFragment injectDeviceRegisterFragment(
        com.tortario.androidtv.account.register.DeviceRegisterFragment instance) {
      // A new UserApi and a new DeviceIdHelper are built per injection, together with new register
      // analytics, navigator, AppConfig and details config.
      com.tortario.androidtv.account.register.RegisterMembersInjector.setUserApi(
          instance, AppComponentImpl.this.userApi());
      com.tortario.androidtv.account.register.RegisterMembersInjector.setSession(
          instance, AppComponentImpl.this.userSessionManagerProvider.get());
      com.tortario.androidtv.account.register.RegisterMembersInjector.setPresenter(
          instance, AppComponentImpl.this.registerAnalytics());
      com.tortario.androidtv.account.register.RegisterMembersInjector.setLoginNavigator(
          instance, registerNavigator());
      com.tortario.androidtv.account.register.RegisterMembersInjector.setAnalytics(
          instance, AppComponentImpl.this.analyticsHelperProvider.get());
      com.tortario.androidtv.account.register.RegisterMembersInjector.setDeviceIdHelper(
          instance, deviceIdHelper());
      com.tortario.androidtv.account.register.RegisterMembersInjector.setAppConfig(
          instance, AppComponentImpl.this.appConfig());
      com.tortario.androidtv.account.register.RegisterMembersInjector.setRegisterListener(
          instance, AppComponentImpl.this.registerDetailsConfig());
      return instance;
    }

    private com.tortario.androidtv.account.login.DeviceLoginFragment injectDeviceLoginFragment(
        com.tortario.androidtv.account.login.DeviceLoginFragment instance) {
      // Same pattern as registration: a new UserApi and login analytics per injection, plus the
      // shared disposables.
      com.tortario.androidtv.account.login.LoginMembersInjector.setUserApi(
          instance, AppComponentImpl.this.userApi());
      com.tortario.androidtv.account.login.LoginMembersInjector.setSession(
          instance, AppComponentImpl.this.userSessionManagerProvider.get());
      com.tortario.androidtv.account.login.LoginMembersInjector.setEventBus(
          instance, AppComponentImpl.this.loginAnalytics());
      com.tortario.androidtv.account.login.LoginMembersInjector.setRegisterNavigator(
          instance, registerNavigator());
      com.tortario.androidtv.account.login.LoginMembersInjector.setLoginListener(
          instance, AppComponentImpl.this.loginDetailsConfig());
      com.tortario.androidtv.account.login.LoginMembersInjector.setDisposables(
          instance, disposablesProvider.get());
      return instance;
    }

    private com.tortario.androidtv.account.login.LoginMethodFragment injectLoginMethodFragment(
        com.tortario.androidtv.account.login.LoginMethodFragment instance) {
      com.tortario.androidtv.account.login.LoginFragmentMembersInjector.setLoginListener(
          instance, AppComponentImpl.this.loginDetailsConfig());
      return instance;
    }

    private com.tortario.androidtv.account.register.RegisterMethodFragment injectRegisterMethodFragment(
        com.tortario.androidtv.account.register.RegisterMethodFragment instance) {
      com.tortario.androidtv.account.register.RegisterFragmentMembersInjector.setRegisterListener(
          instance, AppComponentImpl.this.registerDetailsConfig());
      return instance;
    }

    private com.tortario.androidtv.collections.EditorialCollectionsFragment injectEditorialCollectionsFragment(
        com.tortario.androidtv.collections.EditorialCollectionsFragment instance) {
      com.tortario.androidtv.collections.CollectionsMembersInjector.setCardConfig(
          instance, AppComponentImpl.this.cardPresenterConfig());
      com.tortario.androidtv.collections.CollectionsMembersInjector.setNavigator(
          instance, ApiProviderFactory.provideApiProvider(
              AppComponentImpl.this.boomTvModule));
      com.tortario.androidtv.collections.CollectionsMembersInjector.setEventBus(
          instance, AppComponentImpl.this.predictiveAssetBuilder());
      return instance;
    }

    @Override
    public void inject(LocalVideoActivity activity) {
    }

    /**
     * Holds only the series module. The presenter is built anew at each fragment injection, using
     * the outer component's checked activity.
     */
    private final class SeriesDetailsComponentImpl implements SeriesDetailsActivity.SeriesDetailsComponent {
      private SeriesDetailsActivity.SeriesDetailsModule seriesDetailsModule;

      private SeriesDetailsComponentImpl(SeriesDetailsActivity.SeriesDetailsModule seriesDetailsModule) {
        initialize(seriesDetailsModule);
      }

      private com.tortario.androidtv.series.details.SeriesDetailsPresenter seriesDetailsPresenter() {
        // The series service comes from the module, while the detail config, card click config and
        // premium helper are recomputed for this presenter.
        return new com.tortario.androidtv.series.details.SeriesDetailsPresenter(
            com.tortario.androidtv.series.details.SeriesDetailsServiceFactory.provideService(
                seriesDetailsModule),
            com.ixtedex.common.activity.ActivityFactory.checkedProvideActivity(
                FragmentComponentImpl.this.activityModule),
            AppComponentImpl.this.seriesDetailsLoadConfig(),
            ApiProviderFactory.provideApiProvider(
                AppComponentImpl.this.boomTvModule),
            AppComponentImpl.this.userSessionManagerProvider.get(),
            PremiumIntentHelperFactory.provideConfig(
                AppComponentImpl.this.boomTvModule));
      }

      private void initialize(SeriesDetailsActivity.SeriesDetailsModule seriesDetailsModule) {
        // Throws NullPointerException immediately if the series module is null.
        this.seriesDetailsModule = Preconditions.checkNotNull(seriesDetailsModule);
      }

      @Override
      public void inject(SeriesDetailsFragment fragment) {
        injectSeriesDetailsFragment(fragment);
      }

      private SeriesDetailsFragment injectSeriesDetailsFragment(SeriesDetailsFragment instance) {
        com.tortario.androidtv.series.details.SeriesDetailsFragmentInjector.injectPresenter(
            instance, seriesDetailsPresenter());
        return instance;
      }
    }

    /**
     * Simple-series subcomponent; all series data comes from the module through static factory
     * functions at injection time.
     */
    private final class SimpleSeriesDetailComponentImpl
        implements com.tortario.androidtv.series.simple.SimpleSeriesDetailComponent {
      private com.tortario.androidtv.series.simple.SimpleSeriesDetailModule simpleSeriesDetailModule;

      private SimpleSeriesDetailComponentImpl(
          com.tortario.androidtv.series.simple.SimpleSeriesDetailModule simpleSeriesDetailModule) {
        initialize(simpleSeriesDetailModule);
      }

      private void initialize(com.tortario.androidtv.series.simple.SimpleSeriesDetailModule simpleSeriesDetailModule) {
        // Rejects a null module when the component is created.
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

      private SeriesEpisodeGridFragment injectSeriesEpisodeGridFragment(SeriesEpisodeGridFragment instance) {
        // The series API, season repository and series id are read from the same module, so both
        // fragments see the same series source.
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragmentInjector.injectSeries(
            instance,
            com.tortario.androidtv.series.simple.SeriesApiFactory.provideApi(
                simpleSeriesDetailModule));
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragmentInjector.injectCollectionData(
            instance,
            com.tortario.androidtv.series.simple.SeasonsRepositoryFactory
                .provideRepository(simpleSeriesDetailModule));
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragmentInjector.injectSeriesDetailConfig(
            instance, AppComponentImpl.this.simpleSeriesDetailConfig());
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragmentInjector.injectCardPresenterConfig(
            instance, AppComponentImpl.this.cardPresenterConfig());
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragmentInjector.injectApi5(
            instance, AppComponentImpl.this.api5Provider.get());
        // Screen size is measured at injection, not later when the grid lays out.
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragmentInjector.injectScreenSize(
            instance, AppComponentImpl.this.screenSize());
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragmentInjector.injectUserSessionManager(
            instance, AppComponentImpl.this.userSessionManagerProvider.get());
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragmentInjector.injectPremiumIntentHelper(
            instance, PremiumIntentHelperFactory.provideConfig(
                AppComponentImpl.this.boomTvModule));
        com.tortario.androidtv.series.grid.SeriesEpisodeGridFragmentInjector.injectSimpleSeriesDetailAnalytics(
            instance, AppComponentImpl.this.simpleSeriesDetailAnalytics());
        return instance;
      }

      private SeriesDetailSeasonsFragment injectSeriesDetailSeasonsFragment(SeriesDetailSeasonsFragment instance) {
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragmentInjector.injectSeries(
            instance,
            com.tortario.androidtv.series.simple.SeriesApiFactory.provideApi(
                simpleSeriesDetailModule));
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragmentInjector.injectSeasonNumber(
            instance,
            com.tortario.androidtv.series.simple.SeriesIdFactory
                .provideId(simpleSeriesDetailModule));
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragmentInjector.injectCollectionData(
            instance,
            com.tortario.androidtv.series.simple.SeasonsRepositoryFactory.provideRepository(
                simpleSeriesDetailModule));
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragmentInjector.injectSeriesDetailConfig(
            instance, AppComponentImpl.this.simpleSeriesDetailConfig());
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragmentInjector.injectCardPresenterConfig(
            instance, AppComponentImpl.this.cardPresenterConfig());
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragmentInjector.injectApi5(
            instance, AppComponentImpl.this.api5Provider.get());
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragmentInjector.injectUserSessionManager(
            instance, AppComponentImpl.this.userSessionManagerProvider.get());
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragmentInjector.injectPremiumIntentHelper(
            instance, PremiumIntentHelperFactory.provideConfig(
                AppComponentImpl.this.boomTvModule));
        com.tortario.androidtv.series.simple.SeriesDetailSeasonsFragmentInjector
            .injectSimpleSeriesDetailAnalytics(instance, AppComponentImpl.this.simpleSeriesDetailAnalytics());
        return instance;
      }
    }

    /**
     * Franchise subcomponent holding only its module.
     */
    private final class FranchiseDetailComponentImpl implements FranchiseDetailActivity.FranchiseDetailComponent {
      private FranchiseDetailActivity.FranchiseModule franchiseDetailModule;

      private FranchiseDetailComponentImpl(FranchiseDetailActivity.FranchiseModule franchiseDetailModule) {
        initialize(franchiseDetailModule);
      }

      private void initialize(FranchiseDetailActivity.FranchiseModule franchiseDetailModule) {
        this.franchiseDetailModule = Preconditions.checkNotNull(franchiseDetailModule);
      }

      @Override
      public void inject(FranchiseDetailFragment fragment) {
        injectFranchiseDetailFragment(fragment);
      }

      private FranchiseDetailFragment injectFranchiseDetailFragment(FranchiseDetailFragment instance) {
        // The franchise detail comes from the module through provideNonNullFranchiseDetail, so an
        // absent detail cannot be passed in silently.
        com.tortario.androidtv.franchise.FranchiseDetailFragmentInjector.injectDetailModel(
            instance,
            com.tortario.androidtv.franchise.FranchiseDetailProvideFactory.provideNonNullFranchiseDetail(
                franchiseDetailModule));
        com.tortario.androidtv.franchise.FranchiseDetailFragmentInjector.injectDetailViewModel(
            instance, AppComponentImpl.this.franchiseDetailConfig());
        com.tortario.androidtv.franchise.FranchiseDetailFragmentInjector.injectCardPresenterConfig(
            instance, AppComponentImpl.this.cardPresenterConfig());
        com.tortario.androidtv.franchise.FranchiseDetailFragmentInjector.injectDetailApi(
            instance, AppComponentImpl.this.api5Provider.get());
        com.tortario.androidtv.franchise.FranchiseDetailFragmentInjector.injectDetailNavigator(
            instance, AppComponentImpl.this.franchiseDetailAnalytics());
        return instance;
      }
    }

    /**
     * Video playback component built once per video screen. Scoped providers give one event bus,
     * ExoPlayer, player view, DRM session manager, plugin list and playback session per instance.
     * Three DelegateFactory placeholders break the cycles among the player view, video player and
     * playback session.
     */
    private final class TvVideoComponentImpl implements TvVideoActivity.TvVideoActivityComponent {
      private Provider<com.ixtedex.video.playback.tracking.PlaybackPositionTracker> playbackStateTrackerProvider;

      private Provider<com.ixtedex.video.videoplayers.VideoPlayer> videoPlayerProvider;

      private com.ixtedex.video.logging.VideoLoggerFactory logDatabaseWriterProvider;

      private com.ixtedex.video.logging.store.EventStoreFactory deviceLogInfoProvider;

      private Provider<com.ixtedex.common.logging.ContainerInfo> playbackSourceProvider;

      private Provider<com.ixtedex.video.logging.VideoEventLogger> videoLoggerProvider;

      private Provider<com.tortario.androidtv.video.TvExoplayerAdapter> tvPlayerStateHandlerProvider;

      private Provider<com.ixtedex.video.controls.ControlsView> playerControlsProvider;

      private Provider<com.google.android.exoplayer2.drm.FrameworkMediaDrm> drmCallbackProvider;

      private Provider<com.ixtedex.video.videoplayers.VideoPlayerPresenter> exoVideoPlayerProvider;

      private Provider<com.ixtedex.video.components.logging.VideoEventLoggingComponent> loggingPluginProvider;

      private Provider<com.ixtedex.video.presenter2.VideoPresenter> playbackSessionProvider;

      private Provider<com.ixtedex.video.watchnext.WatchNextLoadHelper> progressTrackerProvider;

      private Provider<com.tortario.androidtv.video.player.VideoPresenter> nextEpisodePluginProvider;

      private com.tortario.androidtv.di.ApplicationModuleFactory thumbnailLoaderProvider;

      private Provider<com.tortario.androidtv.video.player.VideoSession2> thumbnailPluginProvider;

      private Provider<com.ixtedex.video.components.mediasession.MediaSessionComponent> lifecyclePluginProvider;

      private Provider<com.ixtedex.video.controls.PlayerControls> controlsViewProvider;

      private Provider<com.ixtedex.video.intro.SkipVideoAutoPlayHelper> playerViewConfigProvider;

      private com.tortario.androidtv.video.VideoControllerFactory tvControlsPluginProvider;

      private Provider<List<com.ixtedex.video.components.PlaybackController>> pluginsProvider;

      private Provider<com.ixtedex.video.subtitles.SubtitleLayoutHandler> subtitleManagerProvider;

      private Provider<com.ixtedex.video.presenter.VideoPlaybackPresenter> videoActivityControllerProvider;

      private Provider<com.ixtedex.video.subtitles.factory.ExoPlayerTrackManager> subtitleStyleManagerProvider;

      private Provider<com.ixtedex.video.subtitles.factory.VideoTrackManager> subtitleSettingsProvider;

      private Provider<com.tortario.androidtv.video.TvPlaybackFragment> playbackFragmentProvider;

      private Provider<com.tortario.androidtv.video.glue.CustomPlaybackTransportControlGlue> videoViewControllerProvider;

      private com.tortario.androidtv.video.di.TvVideoModule tvVideoModule;

      private com.tortario.androidtv.video.di.VideoModule tvVideoPluginModule;

      private com.ixtedex.video.di.VideoModule videoPlayerModule;

      private Provider<com.ixtedex.video.playbackbus.PlaybackEventBus> playerEventBusProvider;

      private Provider<com.ixtedex.video.cache.CacheManager> videoRequestProvider;

      private com.ixtedex.video.watchnext.SeriesControllerFactory watchProgressRepositoryProvider;

      private Provider<com.ixtedex.video.analytics.VideoEventBuilder> playbackSettingsProvider;

      private Provider<com.ixtedex.common.optional.Optional<com.ixtedex.video.playbackinfo.series.AppSeriesInfoMapperDelegate<?>>>
          extraLoadStepProvider;

      private com.ixtedex.video.playbackinfo.series.VideoPlayerFactory loadStepFactoryProvider;

      private com.ixtedex.video.playbackinfo.series.PlayerComponentFactory defaultVideoLoaderProvider;

      private Provider<com.ixtedex.video.controller.InfoExtractor> videoLoaderProvider;

      private Provider<com.google.android.exoplayer2.upstream.DefaultBandwidthMeter> bandwidthMeterProvider;

      private com.ixtedex.video.util.ScreenHelperFactory displayCapabilitiesProvider;

      private Provider<com.ixtedex.video.trackselection.IxteDexTrackSelector> trackSelectionHelperProvider;

      private Provider<com.google.android.exoplayer2.drm.DrmSessionManager>
          drmSessionManagerProvider;

      private Provider<com.google.android.exoplayer2.SimpleExoPlayer> exoPlayerProvider;

      private Provider<com.google.android.exoplayer2.ui.PlayerView> playerViewProvider;

      private Provider<com.ixtedex.video.subtitles.SubtitleStyleDelegate> subtitleRendererProvider;

      private Provider<com.ixtedex.video.aspectratio.AspectRatioController> playerLayoutManagerProvider;

      private Provider<com.google.android.exoplayer2.upstream.DataSource.Factory> dataSourceFactoryProvider;

      private Provider<com.google.android.exoplayer2.source.dash.DashChunkSource.Factory> dashChunkSourceFactoryProvider;

      private Provider<com.ixtedex.video.analytics.ProgressListener> qualitySelectorProvider;

      private Provider<com.ixtedex.video.injection.AdaptiveMediaSourceEventListenerImpl> dashTrackFilterProvider;

      private Provider<com.ixtedex.video.injection.DashMediaDataSourceFactory> dashMediaSourceBuilderProvider;

      private Provider<com.ixtedex.video.injection.MediaDataSourceFactory> mediaSourceProviderProvider;

      private TvVideoComponentImpl(com.tortario.androidtv.video.di.TvVideoModule tvVideoModule) {
        initialize(tvVideoModule);
      }

      private void initialize(com.tortario.androidtv.video.di.TvVideoModule tvVideoModule) {
        // Created first because most providers below share this one event bus.
        this.playerEventBusProvider = DoubleCheck.provider(com.ixtedex.video.playbackbus.PlaybackStateFactory.getInstance());
        this.tvVideoModule = Preconditions.checkNotNull(tvVideoModule);
        // From here on tvVideoModule has been null-checked. The video request it supplies is
        // scoped to this component.
        this.videoRequestProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.di.TrackerFactory.create(
                    this.tvVideoModule));
        this.watchProgressRepositoryProvider =
            com.ixtedex.video.watchnext.SeriesControllerFactory.create(AppComponentImpl.this.api5Provider);
        this.playbackSettingsProvider =
            DoubleCheck.provider(
                com.ixtedex.video.analytics.VideoEventBuilderFactory.create(
                    AppComponentImpl.this.contextProvider,
                    AppComponentImpl.this.appConfigProvider,
                    AppComponentImpl.this.userSessionManagerProvider));
        // Plugin module made here, not passed in, so every video component has its own.
        this.tvVideoPluginModule = new com.tortario.androidtv.video.di.VideoModule();
        this.extraLoadStepProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.di.ObservableFactory.create(
                    tvVideoPluginModule));
        // The load step factory gets resources, watch progress, the log store, image assets, event
        // building, the activity, the optional extra step and load state.
        this.loadStepFactoryProvider =
            com.ixtedex.video.playbackinfo.series.VideoPlayerFactory.newInstance(
                AppComponentImpl.this.resourcesProvider,
                watchProgressRepositoryProvider,
                AppComponentImpl.this.videoLogStoreProvider,
                AppComponentImpl.this.imageAssetBuilderProvider,
                playbackSettingsProvider,
                FragmentComponentImpl.this.activityProvider,
                extraLoadStepProvider,
                AppComponentImpl.this.videoLoadStateProvider);
        // The default loader combines stream and details repositories with load steps and the
        // event bus. The video module then chooses the loader via ScreenFactory.
        this.defaultVideoLoaderProvider =
            com.ixtedex.video.playbackinfo.series.PlayerComponentFactory.newInstance(
                AppComponentImpl.this.videoStreamRepositoryProvider,
                AppComponentImpl.this.videoDetailsRepositoryProvider,
                loadStepFactoryProvider,
                playerEventBusProvider);
        this.videoLoaderProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.di.ScreenFactory.create(
                    this.tvVideoModule, defaultVideoLoaderProvider));
        // Player module made here, like the plugin module.
        this.videoPlayerModule = new com.ixtedex.video.di.VideoModule();
        this.bandwidthMeterProvider =
            DoubleCheck.provider(
                com.ixtedex.video.di.BandwidthMeterProvider.create(
                    videoPlayerModule));
        // Unscoped display capabilities, combining context, WindowManager and screen size; the
        // scoped track selector resolves them once.
        this.displayCapabilitiesProvider =
            com.ixtedex.video.util.ScreenHelperFactory.create(
                AppComponentImpl.this.contextProvider,
                AppComponentImpl.this.windowManagerProvider,
                AppComponentImpl.this.screenSizeProvider);
        // Track selector built from context, bandwidth meter and display capabilities. It is
        // shared by the ExoPlayer and the subtitle style manager.
        this.trackSelectionHelperProvider =
            DoubleCheck.provider(
                com.ixtedex.video.di.PlaybackManagerProvider.create(
                    videoPlayerModule,
                    AppComponentImpl.this.contextProvider,
                    bandwidthMeterProvider,
                    displayCapabilitiesProvider));
        // One DRM session manager per video component. The ExoPlayer instance, the DASH media source
        // and the playback session receive this same scoped provider.
        this.drmSessionManagerProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.di.MediaSourceFactory.create(
                    this.tvVideoModule,
                    AppComponentImpl.this.contextProvider,
                    AppComponentImpl.this.optionalUserSessionProvider));
        // ExoPlayer built from the activity, track selector and shared DRM manager. Playback,
        // plugins and the media session all use this one player.
        this.exoPlayerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.di.PlayerProvider.create(
                    videoPlayerModule,
                    FragmentComponentImpl.this.activityProvider,
                    trackSelectionHelperProvider,
                    drmSessionManagerProvider));
        // The player view and the layout manager depend on each other, so the view is bound through a delegate.
        this.playerViewProvider = new DelegateFactory<>();
        // The subtitle renderer takes the placeholder player view, since the real view provider
        // does not exist yet at this point.
        this.subtitleRendererProvider =
            DoubleCheck.provider(
                com.ixtedex.video.di.SubtitleControllerProvider.create(
                    videoPlayerModule, playerViewProvider, AppComponentImpl.this.contextProvider));
        // The layout manager also receives the placeholder, and the real player view provider on
        // 2245 takes this layout manager.
        this.playerLayoutManagerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.aspectratio.AspectRatioControllerFactory.create(
                    AppComponentImpl.this.displayMetricsProvider,
                    AppComponentImpl.this.contextProvider,
                    playerViewProvider,
                    subtitleRendererProvider));
        // Keeps a reference to the placeholder before the field is overwritten; without it, the
        // placeholder could never be linked to the real provider.
        DelegateFactory playerViewDelegate = (DelegateFactory) playerViewProvider;
        // Replaces the field, so providers created after this point, such as
        // exoVideoPlayerProvider, receive the real scoped view directly.
        this.playerViewProvider =
            DoubleCheck.provider(
                com.ixtedex.video.di.PlayerViewProvider.create(
                    videoPlayerModule,
                    FragmentComponentImpl.this.activityProvider,
                    exoPlayerProvider,
                    playerLayoutManagerProvider));
        // Links the placeholder. Calling get() on a DelegateFactory before this point throws
        // IllegalStateException. That is harmless here only because initialize never calls get().
        playerViewDelegate.setDelegatedProvider(playerViewProvider);
        // DASH chain: data sources use the bandwidth meter, chunk sources wrap the data sources,
        // and the media source builder adds a track listener and the shared DRM manager.
        this.dataSourceFactoryProvider =
            DoubleCheck.provider(
                com.ixtedex.video.di.DataSourceFactoryProvider.create(
                    videoPlayerModule, AppComponentImpl.this.contextProvider, bandwidthMeterProvider));
        this.dashChunkSourceFactoryProvider =
            DoubleCheck.provider(
                com.ixtedex.video.di.DashSourceFactoryProvider.create(
                    videoPlayerModule, dataSourceFactoryProvider));
        // The progress listener comes from the module and a singleton analytics factory. The media
        // source event listener on the next step wraps it.
        this.qualitySelectorProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.di.VideoProvider.create(
                    this.tvVideoModule, com.ixtedex.video.analytics.TrackerFactory.getInstance()));
        this.dashTrackFilterProvider =
            DoubleCheck.provider(
                com.ixtedex.video.injection.EmptyPlayerListenerFactory.create(qualitySelectorProvider));
        this.dashMediaSourceBuilderProvider =
            DoubleCheck.provider(
                com.ixtedex.video.injection.DashPlayerFactory.create(
                    dashChunkSourceFactoryProvider,
                    dataSourceFactoryProvider,
                    AppComponentImpl.this.contextProvider,
                    dashTrackFilterProvider,
                    drmSessionManagerProvider));
        // The module chooses the media source provider over the DASH builder.
        this.mediaSourceProviderProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.di.ReportFactory.create(
                    this.tvVideoModule, dashMediaSourceBuilderProvider));
        // The position tracker listens on the shared event bus and is used by the player, plugins
        // and session.
        this.playbackStateTrackerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.playback.tracking.PlaybackPositionTrackerFactory.create(playerEventBusProvider));
        // Placeholder for the video player. The logger and state handler below need it before the
        // player itself, which depends on them, has been built.
        this.videoPlayerProvider = new DelegateFactory<>();
        // Unscoped logger and event store factories; each get() through them may create a new
        // object.
        this.logDatabaseWriterProvider =
            com.ixtedex.video.logging.VideoLoggerFactory.create(AppComponentImpl.this.databaseProvider);
        this.deviceLogInfoProvider =
            com.ixtedex.video.logging.store.EventStoreFactory.create(
                AppComponentImpl.this.sharedPreferencesProvider,
                AppComponentImpl.this.contextProvider,
                AppComponentImpl.this.videoLogStoreProvider);
        this.playbackSourceProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.di.CommonProvider.create(
                    this.tvVideoModule));
        // The video logger takes the placeholder player provider, along with the database writer,
        // device info, log store, connectivity and playback source.
        this.videoLoggerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.logging.VideoLogSenderFactory.create(
                    AppComponentImpl.this.videoApiProvider,
                    videoPlayerProvider,
                    logDatabaseWriterProvider,
                    deviceLogInfoProvider,
                    AppComponentImpl.this.videoLogStoreProvider,
                    AppComponentImpl.this.connectivityManagerProvider,
                    playbackSourceProvider));
        // The state handler also takes the placeholder, linked on 2335.
        this.tvPlayerStateHandlerProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.TvVideoPresenterFactory.create(
                    videoPlayerProvider, playerEventBusProvider, playbackStateTrackerProvider));
        this.playerControlsProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.di.PlayerControlsFactory.create(
                    this.tvVideoModule, tvPlayerStateHandlerProvider));
        // A FrameworkMediaDrm from the player module; the video player presenter receives it as
        // its last argument.
        this.drmCallbackProvider =
            DoubleCheck.provider(
                com.ixtedex.video.di.DrmSessionManagerProvider.create(videoPlayerModule));
        // The presenter assembles player, view, media source, bus, request, tracker, logger,
        // layout manager, controls, activity and DRM. It is created before the real video player
        // provider, because that provider wraps this one.
        this.exoVideoPlayerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.videoplayers.PlayerPresenterFactory.create(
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
        // Keeps the placeholder reference before the field is replaced.
        DelegateFactory videoPlayerDelegate = (DelegateFactory) videoPlayerProvider;
        this.videoPlayerProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.di.ProgressFactory.create(
                    this.tvVideoModule, exoVideoPlayerProvider));
        // After this call, every earlier holder of the placeholder resolves to the single scoped
        // video player.
        videoPlayerDelegate.setDelegatedProvider(videoPlayerProvider);
        this.loggingPluginProvider =
            DoubleCheck.provider(
                com.ixtedex.video.components.logging.PlaybackControllerFactory.create(
                    playerEventBusProvider,
                    videoLoggerProvider,
                    logDatabaseWriterProvider,
                    AppComponentImpl.this.videoLogStoreProvider));
        // Placeholder for the playback session. The session needs the plugin list, the list
        // contains the next-episode plugin, and that plugin needs the session: session, then
        // plugins, then next-episode, then back to session.
        this.playbackSessionProvider = new DelegateFactory<>();
        this.progressTrackerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.watchnext.SeriesPresenterFactory.create(
                    playbackStateTrackerProvider, playerEventBusProvider, videoPlayerProvider));
        // The raw (Provider) cast hands over the placeholder regardless of its type parameter; the
        // next-episode plugin receives the session lazily through it.
        this.nextEpisodePluginProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.player.PresenterFactory.create(
                    FragmentComponentImpl.this.activityProvider,
                    (Provider) playbackSessionProvider,
                    defaultVideoLoaderProvider,
                    progressTrackerProvider,
                    playerEventBusProvider,
                    AppComponentImpl.this.premiumInformationProvider,
                    AppComponentImpl.this.premiumNavigatorProvider));
        // Unscoped thumbnail loader over context and image assets, used by the thumbnail plugin.
        this.thumbnailLoaderProvider =
            com.tortario.androidtv.di.ApplicationModuleFactory.create(
                AppComponentImpl.this.contextProvider, AppComponentImpl.this.imageAssetBuilderProvider);
        this.thumbnailPluginProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.player.ControllerFactory.create(
                    playerEventBusProvider, playbackStateTrackerProvider, thumbnailLoaderProvider));
        // The media session plugin works on both the ExoPlayer and the presenter wrapping it, and
        // on the lifecycle publisher.
        this.lifecyclePluginProvider =
            DoubleCheck.provider(
                com.ixtedex.video.components.mediasession.ActivityPlayerFactory.create(
                    FragmentComponentImpl.this.activityProvider,
                    exoPlayerProvider,
                    exoVideoPlayerProvider,
                    FragmentComponentImpl.this.lifecyclePublisherProvider));
        this.controlsViewProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.di.ControlsProviderFactory.create(
                    tvVideoPluginModule, FragmentComponentImpl.this.activityProvider));
        this.playerViewConfigProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.di.EventListenerFactory.create(
                    tvVideoPluginModule));
        // Unscoped controls plugin factory; the scoped plugin list resolves it once.
        this.tvControlsPluginProvider =
            com.tortario.androidtv.video.VideoControllerFactory.create(
                playbackStateTrackerProvider,
                playerEventBusProvider,
                videoPlayerProvider,
                FragmentComponentImpl.this.activityProvider,
                controlsViewProvider,
                playerViewConfigProvider,
                FragmentComponentImpl.this.disposablesProvider);
        // The plugin list gathers logging, next episode, thumbnails, media session, video config,
        // bus, player, activity and controls. The video config comes from the lambda holding the
        // Builder, so the list gets a TvVideoConfig from the module when it is first built.
        this.pluginsProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.di.PlaylistProviderFactory.create(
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
        // Subtitle presenter over the database, the component's subscriptions and the subtitle
        // renderer.
        this.subtitleManagerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.subtitles.SubtitlesPresenterFactory.create(
                    AppComponentImpl.this.databaseProvider,
                    FragmentComponentImpl.this.compositeSubscriptionProvider,
                    subtitleRendererProvider));
        // Keeps the session placeholder before the field is replaced.
        DelegateFactory playbackSessionDelegate = (DelegateFactory) playbackSessionProvider;
        this.playbackSessionProvider =
            DoubleCheck.provider(
                com.ixtedex.video.presenter2.VideoPresenterFactory.newInstance(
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
        // Closes the cycle; from here the next-episode plugin's provider yields the same scoped
        // playback session.
        playbackSessionDelegate.setDelegatedProvider(playbackSessionProvider);
        // The playback presenter combines the bus, session, video launcher, subscriptions,
        // activity and player.
        this.videoActivityControllerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.presenter.VideoPlaybackPresenterFactory.create(
                    playerEventBusProvider,
                    playbackSessionProvider,
                    FragmentComponentImpl.this.videoLauncherProvider,
                    FragmentComponentImpl.this.compositeSubscriptionProvider,
                    FragmentComponentImpl.this.activityProvider,
                    videoPlayerProvider));
        this.subtitleStyleManagerProvider =
            DoubleCheck.provider(
                com.ixtedex.video.subtitles.factory.ControllerFactory.create(
                    trackSelectionHelperProvider,
                    FragmentComponentImpl.this.compositeSubscriptionProvider,
                    playerEventBusProvider,
                    exoPlayerProvider));
        this.subtitleSettingsProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.di.SubtitlesFactory.create(
                    this.tvVideoModule, subtitleStyleManagerProvider));
        this.playbackFragmentProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.di.VideoFactory.create(
                    this.tvVideoModule));
        // The lambda defers getSupportFragmentManager until the glue asks for it, so the fragment
        // activity is looked up at that time rather than during initialize.
        this.videoViewControllerProvider =
            DoubleCheck.provider(
                com.tortario.androidtv.video.glue.VideoModuleFactory.create(
                    tvPlayerStateHandlerProvider,
                    FragmentComponentImpl.this.disposablesProvider,
                    () -> FragmentComponentImpl.this.fragmentManagerProvider.get().getSupportFragmentManager(),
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
        // The activity receives a provider, not an instance. Its first get() builds the playback
        // presenter and, through it, the session, plugins and ExoPlayer.
        com.tortario.androidtv.video.TvVideoActivityInjector.injectVideoActivityHelperProvider(
            instance, videoActivityControllerProvider);
        // Calling get() on the glue builds the state handler, subtitle settings and playback
        // fragment at injection time.
        com.tortario.androidtv.video.TvVideoActivityInjector.injectControlGlue(
            instance, videoViewControllerProvider.get());
        com.tortario.androidtv.video.TvVideoActivityInjector.injectRevealDrawDelegate(
            instance, AppComponentImpl.this.fancyRevealDrawDelegateProvider.get());
        com.tortario.androidtv.video.TvVideoActivityInjector.injectVideoAnalytics(
            instance, AppComponentImpl.this.videoAnalytics());
        return instance;
      }

      private com.tortario.androidtv.video.TvPlaybackFragment injectTvPlaybackFragment(
          com.tortario.androidtv.video.TvPlaybackFragment instance) {
        // The fragment and its activity share the same glue and event bus objects because both
        // come from this component's scoped providers.
        com.tortario.androidtv.video.VideoMembersInjector.injectControlGlue(
            instance, videoViewControllerProvider.get());
        com.tortario.androidtv.video.VideoMembersInjector.injectPlaybackEventBus(
            instance, playerEventBusProvider.get());
        com.tortario.androidtv.video.VideoMembersInjector.injectDisposables(
            instance, FragmentComponentImpl.this.disposablesProvider.get());
        return instance;
      }
    }
  }

  /**
   * Only commonAppModule can be set from outside; build() creates every other module with its
   * no-argument constructor.
   */
  public static final class Builder {
    private com.ixtedex.common.application.CommonAppModule commonAppModule;

    private com.ixtedex.common.gson.GsonModule gsonModule;

    private com.ixtedex.common.database.DatabaseModule databaseModule;

    private DatabaseModule videoDatabaseModule;

    private com.ixtedex.common.api.AppModule apiModule;

    private com.ixtedex.common.api.ConfigApiModule retrofitModule;

    private EnvironmentModule buildConfigModule;

    private com.ixtedex.common.api.RetrofitWrapperModule callAdapterModule;

    private com.tortario.common.api.CommonApiModule wbdlApiModule;

    private com.ixtedex.common.session.UserSessionModule userSessionModule;

    private BoomTvModule boomTvModule;

    private com.ixtedex.common.session.catalog.DefaultProductCatalogDelegateModule productCatalogModule;

    private AppModule tvAnalyticsModule;

    private com.soltanex.android.tv.settings.AccountDetailsModule accountOptionsModule;

    private com.soltanex.android.tv.register.RegisterDetailsModule registerDetailsModule;

    private com.soltanex.android.tv.login.LoginDetailsModule loginDetailsModule;

    private com.ixtedex.video.api.VideoApiModule videoApiModule;

    private com.soltanex.android.tv.video.VideoConfigModule videoConfigModule;

    private com.ixtedex.common.api.ErrorConverterModule errorConverterModule;

    private com.soltanex.android.tv.franchisedetail.FranchiseDetailModule franchiseConfigModule;

    private com.ixtedex.common.payment.DefaultProcessPaymentModule purchaseModule;

    private Builder() {
    }

    /**
     * Fills every null module with a default, then constructs the component. Calling build() again
     * reuses the modules already filled, so both components share those module objects.
     */
    public AppComponent build() {
      // The single required module: build() throws IllegalStateException with the class name if it
      // was never set.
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
        videoDatabaseModule = new DatabaseModule();
      }
      if (apiModule == null) {
        apiModule = new com.ixtedex.common.api.AppModule();
      }
      if (retrofitModule == null) {
        retrofitModule = new com.ixtedex.common.api.ConfigApiModule();
      }
      if (buildConfigModule == null) {
        buildConfigModule = new EnvironmentModule();
      }
      if (callAdapterModule == null) {
        callAdapterModule = new com.ixtedex.common.api.RetrofitWrapperModule();
      }
      if (wbdlApiModule == null) {
        wbdlApiModule = new com.tortario.common.api.CommonApiModule();
      }
      if (userSessionModule == null) {
        userSessionModule = new com.ixtedex.common.session.UserSessionModule();
      }
      if (boomTvModule == null) {
        boomTvModule = new BoomTvModule();
      }
      if (productCatalogModule == null) {
        productCatalogModule = new com.ixtedex.common.session.catalog.DefaultProductCatalogDelegateModule();
      }
      if (tvAnalyticsModule == null) {
        tvAnalyticsModule = new AppModule();
      }
      if (accountOptionsModule == null) {
        accountOptionsModule = new com.soltanex.android.tv.settings.AccountDetailsModule();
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
        franchiseConfigModule = new com.soltanex.android.tv.franchisedetail.FranchiseDetailModule();
      }
      if (purchaseModule == null) {
        purchaseModule = new com.ixtedex.common.payment.DefaultProcessPaymentModule();
      }
      // initialize copies the modules into the component, and the video config lambda keeps a
      // reference to this Builder.
      return new AppComponentImpl(this);
    }

    /**
     * checkNotNull throws NullPointerException at once for a null module, so the error shows at
     * the setter rather than inside build().
     */
    public Builder commonAppModule(com.ixtedex.common.application.CommonAppModule commonAppModule) {
      this.commonAppModule = Preconditions.checkNotNull(commonAppModule);
      return this;
    }
  }
}
