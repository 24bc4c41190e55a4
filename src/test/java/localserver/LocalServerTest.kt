/*
 * Runs the app's Retrofit interfaces against a single LocalServer that is started once for the
 * whole class. Every API object shares one OkHttp client whose interceptor adds a Token header
 * whenever the token field is set. Assigning token partway through a test therefore switches all
 * later calls to that user, which makes the order of register, login and assignment matter. The
 * server lives across tests, so accounts persist between them, and each test uses its own email.
 * httpError and httpCode turn an expected failure into the HttpException or its status code, and
 * they fail the test if the call succeeds.
 */
package localserver

import com.google.gson.JsonParser
import com.ixtedex.common.api.Api5
import com.ixtedex.common.api.ClaimApi
import com.ixtedex.common.api.SwiftypeApi
import com.ixtedex.common.auth.RegistrationErrorHandler
import com.ixtedex.common.search.request.EpisodeSearchParams
import com.ixtedex.common.search.request.MoviesSearchParams
import com.ixtedex.video.api.VideoApi
import com.ixtedex.video.logging.models.VideoLogEvent
import com.ixtedex.video.logging.store.VideoLogRequest
import com.tortario.common.api.user.UserApi
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The local server's rules that the app's jobs rest on, through the app's own API interfaces and
 * models against the server in-process. Retrofit finds Android on the class path, so Robolectric
 * hosts the calls.
 */
@RunWith(RobolectricTestRunner::class)
class LocalServerTest {

    companion object {
        private val server = LocalServer()
        private var base = ""

        @BeforeClass @JvmStatic
        fun startServer() {
            // start(0) returns the port on which every base url is built.
            base = "http://localhost:${server.start(0)}/"
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * JUnit makes a new instance for each test, so every test begins unauthenticated.
     */
    private var token: String? = null
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val t = token
        // The token is read once, so the header matches the value at the moment the request is
        // sent.
        chain.proceed(if (t == null) chain.request() else chain.request().newBuilder().header("Authorization", "Token $t").build())
    }.build()

    /**
     * Both RxJava call adapters are needed: the calls ending in blockingGet use RxJava 2 types,
     * and those ending in toBlocking use RxJava 1.
     */
    private fun <T> api(path: String, type: Class<T>): T = Retrofit.Builder().baseUrl(base + path).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build().create(type)

    private val api5 by lazy { api("api/5/", Api5::class.java) }
    private val users by lazy { api("api/users/", UserApi::class.java) }

    /**
     * The AssertionError is not an HttpException, so it escapes the catch and fails the test.
     */
    private fun httpError(call: () -> Any): HttpException = try {
        call()
        throw AssertionError("the call succeeded")
    } catch (e: HttpException) {
        e
    }

    private fun httpCode(call: () -> Any) = httpError(call).code()

    /**
     * The trailing device fields are fixed; callers vary only the email and the password.
     */
    private fun register(email: String, password: String) = users.registerWithEmailAndOptInV2(email, password, false, null, false,
            null, null, "maker", "model", "device", "android", "Android", "15")

    /**
     * Returns the session token, which is assigned to token to sign in.
     */
    private fun login(email: String, password: String) = users.loginWithEmail(email, password).toBlocking().value().data.session

    /**
     * Posts a url-encoded form directly with OkHttp, bypassing Retrofit, as a browser form would.
     */
    private fun post(path: String, form: String): Response = client.newCall(Request.Builder().url(base + path)
            .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form)).build()).execute()

    @Test
    fun searchKeepsOnlyRecordsMatchingQueryAndFilters() {
        val search = api("swiftype/api/v1/", SwiftypeApi::class.java)
        // Movies are the series that are not episodic: "kettle" finds the movie, not the show.
        val movies = search.searchMovies(MoviesSearchParams.createForMovies("key", 1, "kettle")).toBlocking().value()
        assertEquals(listOf("Kettle and the Iceberg"), movies.movies.map { it.title })
        // The shorts' episodes hold the word, but the app asks for episodes of drama series only.
        assertEquals(0, search.searchEpisodes(EpisodeSearchParams.createForEpisodes("key", 1, "fridge")).toBlocking().value().resultCount)
        val found = search.searchEpisodes(EpisodeSearchParams.createForEpisodes("key", 1, "moss dewdrop")).toBlocking().value()
        assertEquals(listOf(103 to 1), found.episodes.map { it.seriesId to it.episodeNumber })
    }

    @Test
    fun listsArePagedByPageAndPageSize() {
        // Series 103 has five episodes, so page 3 with a page size of 2 holds only episode 5 and
        // the series spans three pages.
        val last = api5.getSeriesEpisodeList(103, 3, 2).blockingGet()
        assertEquals(3, last.numPages)
        assertEquals(listOf(5), last.episodes.map { it.episodeNumber })
        assertEquals(listOf(5, 6), api5.getSeason(101, 2, 1).blockingGet().episodes.map { it.episodeNumber })
        // A home row pages the same way, with or without the service prefix.
        val row = JsonParser().parse(client.newCall(Request.Builder().url(base + "1/collection-items/slug/top-shows?page=3&page_size=2").build())
                .execute().body()!!.string()).asJsonObject
        // The row is fetched with plain OkHttp and parsed as raw JSON, so num_pages and values are
        // read by their wire names.
        assertEquals(3, row["num_pages"].asInt)
        assertEquals(1, row["values"].asJsonArray.size())
        // An unknown series answers 404.
        assertEquals(404, httpCode { api5.getSeries(999).blockingGet() })
    }

    @Test
    fun deviceCodeAnswers401UntilConfirmedOnTheWebsite() {
        register("couch@example.com", "sofa-time").blockingAwait()
        // The short code is requested without a token.
        val code = api5.getShortCode().blockingGet().shortCode
        assertEquals(401, httpCode { api5.deviceLogin(code).blockingGet() })
        // A wrong password on the activation form does not confirm the code.
        assertEquals(401, post("activate", "code=$code&email=couch@example.com&password=wrong-one").code())
        assertEquals(401, httpCode { api5.deviceLogin(code).blockingGet() })

        assertEquals(200, post("activate", "code=$code&email=couch@example.com&password=sofa-time").code())
        // Trading the confirmed code yields the secret that later calls send as their token.
        token = api5.deviceLogin(code).blockingGet().secret
        assertEquals("couch@example.com", users.getUserProfile().toBlocking().value().email)
        // A code is traded for a token once only.
        assertEquals(400, httpCode { api5.deviceLogin(code).blockingGet() })
    }

    @Test
    fun registrationAndLoginRejectBadInput() {
        // RegistrationErrorHandler turns the error body into flags; the !! fails the test if it
        // cannot parse it.
        fun rejected(email: String, password: String) =
                RegistrationErrorHandler().parseRegistrationError(httpError { register(email, password).blockingAwait() })!!
        assertTrue(rejected("not-an-email", "long-enough").emailError)
        assertEquals(true, rejected("short@example.com", "abc").passwordTooShort)
        register("taken@example.com", "first-pass").blockingAwait()
        // Email matching ignores case, so the capitalized address counts as already taken.
        assertTrue(rejected("Taken@example.com", "other-pass").userExistsAlready)

        assertEquals(401, httpCode { login("taken@example.com", "other-pass") })
        // History requires a signed-in user.
        assertEquals(401, httpCode { api5.getHistory().blockingGet() })
        token = login("taken@example.com", "first-pass")
        // A new account starts with an empty history.
        assertEquals(0, api5.getHistory().blockingGet().size)
        users.logout().blockingGet()
        // The token is still set, but after logout it is refused.
        assertEquals(401, httpCode { users.getUserProfile().toBlocking().value() })
    }

    /** The wall code in the message of a 404 answer, as the player reads it. */
    private fun wall(call: () -> Any) = httpError(call).let { it.code() to it.response()!!.errorBody()!!.string().substringAfter("\"message\":\"").take(3) }

    @Test
    fun rightsFollowThePremiumCheckAndPlaybackFillsTheHistory() {
        val premiumVideo = api5.getEpisode(101, 3).blockingGet().videoId
        // An anonymous caller and, below, a signed-in caller who has not paid each get their own
        // wall code.
        assertEquals(404 to "S07", wall { api5.getJWTToken(premiumVideo).blockingGet() })
        register("viewer@example.com", "popcorn").blockingAwait()
        token = login("viewer@example.com", "popcorn")
        assertEquals("registered", api("api/", ClaimApi::class.java).getClaims().blockingGet().premiumInformation.premiumResource.premium)
        // Episode 3 of series 101 is past its free episodes, and nobody here has paid.
        assertEquals(404 to "S06", wall { api5.getJWTToken(premiumVideo).blockingGet() })

        // Episode 2 is within the free range, so a token is issued and its manifest points at that
        // episode's video.
        val jwt = api5.getJWTToken(api5.getEpisode(101, 2).blockingGet().videoId).blockingGet()
        assertTrue(api5.getManifestWithJwtTokenStream(jwt).blockingGet().url.contains("vid-101-2"))
        // Altering the token makes the manifest call fail with 403.
        assertEquals(403, httpCode { api5.getManifestWithJwtTokenStream(jwt + "x").blockingGet() })

        // One log event for series 101 episode 2 that ends at 120 becomes both the history entry
        // and the stored position.
        val watched = VideoLogEvent.newVideoLogEvent().copy(contentId = "101", episodeNumber = 2, timeEnd = 120)
        api("api/5/", VideoApi::class.java).logVideoEvent(VideoLogRequest("device", "session", "1.0", listOf(watched))).toBlocking().value()
        assertEquals(listOf(101 to 2), api5.getHistory().blockingGet().map { it.seriesId to it.episodeNumber })
        assertEquals(120L, api5.getUserSeries(101).blockingGet().history!!.single().position)

        // with an active subscription the premium episode is served
        server.accounts.check("viewer@example.com", "popcorn").subscriptions.add(JsonParser().parse("{\"premium_status_active\": true}").asJsonObject)
        // An active subscription added to the account on the server counts at the next token
        // request, with no new login.
        assertTrue(api5.getManifestWithJwtTokenStream(api5.getJWTToken(premiumVideo).blockingGet()).blockingGet().url.contains("vid-101-3"))
    }
}
