/*
 * Builds the session bootstrap from the app's own modules against an in-process LocalServer, then
 * checks what a load stores and how the session store judges validity, the offline fallback and
 * temporary premium. setUp sends main-thread Rx work to the trampoline and marks the network
 * online before creating the manager; tearDown undoes both. Each bootstrapHelper call builds a
 * fresh client graph for one base URL and also assigns api5, so content tests must call it first.
 * One SharedPreferences file backs every store, which lets a new UserSessionManager stand in for
 * the next launch.
 */
package com.ixtedex.common.session

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.ixtedex.common.api.Api5
import com.ixtedex.common.api.AppModule
import com.ixtedex.common.api.CerberusHeaderInterceptor
import com.ixtedex.common.api.ConfigApiModule
import com.ixtedex.common.api.IxteDexInterceptor
import com.ixtedex.common.api.RetrofitWrapperImpl
import com.ixtedex.common.application.AppConfig
import com.ixtedex.common.gson.GsonModule
import com.ixtedex.common.models.premium.PremiumProfile
import com.ixtedex.common.session.catalog.CatalogHelper
import com.ixtedex.common.session.catalog.DefaultProductCatalogDelegate
import com.tortario.common.api.api5.CollectionItem
import com.tortario.common.api.api5.EpisodeItem
import com.tortario.common.api.api5.SeriesItem
import com.tortario.common.api.user.UserApi
import com.tortario.common.interceptor.GeoErrorInterceptor
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.IOException

/**
 * The session bootstrap as the app wires it (AppModule, ConfigApiModule, GsonModule) against the
 * local server, and the session store's rules it rests on.
 */
@RunWith(RobolectricTestRunner::class)
class SessionBootstrapTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs: SharedPreferences = app.getSharedPreferences("session", Context.MODE_PRIVATE)
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val gson = GsonModule().provideGson()
    private val server = LocalServer()
    private lateinit var manager: UserSessionManager

    @Before
    fun setUp() {
        // Trampoline runs main-thread work on the calling thread, so blockingGet returns without a
        // looper being pumped.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The network must read as online before the manager is built; the validity test later
        // turns it off.
        setOnline(true)
        manager = UserSessionManager(prefs, connectivity, gson, LogoutNotifier())
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
        server.stop()
    }

    /**
     * Sets the Robolectric shadow's active network; only the final state argument changes between
     * online and offline.
     */
    private fun setOnline(online: Boolean) = shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            if (online) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))

    /**
     * Assigned by bootstrapHelper as a side effect, never in setUp.
     */
    private lateinit var api5: Api5

    /**
     * Every URL in the config derives from baseUrl, so each API built here points at the local
     * server.
     */
    private fun bootstrapHelper(baseUrl: String): BootstrapActivityHelper {
        val appConfig = object : AppConfig {
            override fun getBaseUrl() = baseUrl
            override fun getEnvironment() = "PRODUCTION"
            override fun getImageBaseUrl() = "$baseUrl/images"
            override fun getUseLanguageSuffix() = false
            override fun webBaseUrl() = baseUrl
            override val baseMediaUrl = "$baseUrl/media"
            override val isLocalizedAssetsEnabled = false
            override val isLocalizedSearchEnabled = false
            override val swiftypeKey = ""
            override val swiftypeEngineKey = ""
            override val consumerKey = "androidtv"
            override fun getAppName() = ""
            override fun getAccountCode() = ""
        }
        val appModule = AppModule()
        val interceptor: IxteDexInterceptor = appModule.provideIxteDexInterceptor(appConfig, manager)
        val configModule = ConfigApiModule()
        // dagger.Lazy defers creating the header interceptor until the chain first needs it.
        val client = appModule.provideOkHttpClient(configModule.provideInterceptors(appConfig, interceptor,
                dagger.Lazy { CerberusHeaderInterceptor() }, GeoErrorInterceptor()))
        // A lambda so each API gets its own Retrofit.Builder; a builder is mutable and each API
        // sets its own base URL on it.
        val builder = { configModule.provideRetrofitBuilder(client, gson) }
        val premiumApiV2 = appModule.providePremiumApiV2(builder(), RetrofitWrapperImpl(), appConfig, client, com.ixtedex.common.api.ApiClient(gson))
        val claimApi = appModule.provideClaimApi(builder(), appConfig)
        api5 = appModule.provideApi5(client, gson, RetrofitWrapperImpl(), appConfig)
        // Retrofit needs a base URL ending in a slash, so the trailing slash keeps the users path
        // intact.
        val userApi = builder().baseUrl("$baseUrl/api/users/").build().create(UserApi::class.java)
        val catalogHelper = CatalogHelper(premiumApiV2, claimApi, manager, DefaultProductCatalogDelegate(premiumApiV2))
        return BootstrapActivityHelper(SessionBootstrap(manager, api5, userApi, appConfig, catalogHelper), manager)
    }

    @Test
    fun bootstrapLoadsClaimsCatalogAndConsumerConfigAndStoresTheSession() {
        // Port 0 lets the server pick a free port; the returned port is reused where the server
        // must come back at the same address.
        val port = server.start(0)
        val session = bootstrapHelper("http://localhost:$port").loadSession().blockingGet()

        assertFalse(session.isLoggedIn)
        assertFalse(session.isUserPremium)
        assertTrue(session.catalogResponse.getProductSkus().isNotEmpty())
        val plans = session.catalogResponse.plans
        // Plans must arrive already sorted by their order field.
        assertEquals(plans.sortedBy { it.order }, plans)
        assertTrue(manager.isSessionValidAndInitiated)
        // The stored session is read back by a new store (the next launch).
        val reloaded = UserSessionManager(prefs, connectivity, gson, LogoutNotifier()).currentSession.get()
        assertEquals(session, reloaded)
    }

    @Test
    fun contentApiReadsCollectionsSeriesAndEpisodes() {
        // Called only so that api5 gets assigned.
        bootstrapHelper("http://localhost:${server.start(0)}")

        val home = api5.getMixedCollectionItems("homepage-v2", 1).blockingGet()
        // These expectations depend on the local server's data: the homepage holds only collection
        // items, the new-and-exclusive row starts with an episode and mixes in series, and
        // top-shows has 5 series.
        assertTrue(home.items.isNotEmpty() && home.items.all { it is CollectionItem })
        val row = api5.getMixedCollectionItems("new-and-exclusive", 1).blockingGet().items
        assertTrue(row[0] is EpisodeItem && row.any { it is SeriesItem })
        assertEquals(5, api5.getContainerCollectionBySlug("top-shows", 1).blockingGet().series.size)

        // Walks series 101 to its first season's episodes and then to the first episode. Fetching
        // that episode again by guid must give an equal value, so both endpoints parse to the same
        // object.
        val seasons = api5.getSeasonsForSeries(101).blockingGet().seasons
        val episodes = api5.getSeason(101, seasons[0].number, 1).blockingGet().episodes
        val episode = api5.getEpisode(101, episodes[0].episodeNumber).blockingGet()
        assertEquals(101, episode.seriesId)
        assertEquals(episode, api5.getEpisodeWithUuid(episode.guid).blockingGet())
    }

    @Test
    fun withoutNetworkTheStoredSessionIsUsedAndOtherErrorsFail() {
        val port = server.start(0)
        val stored = bootstrapHelper("http://localhost:$port").loadSession().blockingGet()
        // With the server stopped the next load fails to connect, and the test expects it to
        // return the stored session instead.
        server.stop()

        assertEquals(stored, bootstrapHelper("http://localhost:$port").loadSession().blockingGet())

        // A session whose premium profile is another user's is rejected, not stored.
        prefs.edit().clear().commit()
        // Prefs were cleared first, so this altered session, whose premium profile names another
        // user, is the only one stored.
        manager.setUserSession(stored.copy(premiumInformation = stored.premiumInformation.copy(premiumProfile = PremiumProfile("someone-else"))))
        server.start(port)
        // materialize turns the error into a notification, so blockingGet returns it instead of
        // throwing.
        val error = bootstrapHelper("http://localhost:$port").loadSession().materialize().blockingGet().error
        assertTrue(error is InvalidSessionException)
        // The rejection must not look like a network error, or the stored-session fallback would
        // hide it.
        assertFalse(error is IOException)
    }

    @Test
    fun sessionIsValidForEightHoursOrWhileOffline() {
        val port = server.start(0)
        bootstrapHelper("http://localhost:$port").loadSession().blockingGet()
        assertTrue(manager.isSessionValidAndInitiated)

        // The expiry must fall between 7 and 8 hours from now; the lower bound leaves room for the
        // time the test itself takes.
        val expiry = prefs.getLong(UserSessionManager.SESSION_EXPIRE_TIME, 0) - System.currentTimeMillis()
        assertTrue(expiry in 7 * 3600_000L..8 * 3600_000L)

        // Invalidated while online the session is invalid, but once offline the same store reports
        // it valid again.
        manager.invalidateUserSession()
        assertFalse(manager.isSessionValidAndInitiated)
        setOnline(false)
        assertTrue(manager.isSessionValidAndInitiated)
    }

    @Test
    fun temporaryPremiumLastsOneDayForThePurchasingUserOnly() {
        // Starting 23 hours ago is within one day for the stored user name only; moving the start
        // to 25 hours ago ends it.
        prefs.edit().putString("temp_premium_username", "kid@example.com")
                .putLong(UserSessionManager.TEMP_PREMIUM_START_TIME, System.currentTimeMillis() - 23 * 3600_000L).commit()
        assertTrue(manager.isUserTemporaryPremium("kid@example.com"))
        assertFalse(manager.isUserTemporaryPremium("other@example.com"))

        prefs.edit().putLong(UserSessionManager.TEMP_PREMIUM_START_TIME, System.currentTimeMillis() - 25 * 3600_000L).commit()
        assertFalse(manager.isUserTemporaryPremium("kid@example.com"))
    }
}
