/*
 * Sends episode and movie searches through the app's own Retrofit wiring, with an OkHttp
 * interceptor that records the request and answers with a fixed JSON page, so nothing reaches the
 * network. The first test checks the path, the body fields, the absent consumer key header and how
 * the reply maps to a result. The second serializes the parameter objects with Gson directly to
 * check the language-specific document types and filters.
 */
package com.ixtedex.common.search

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixtedex.common.api.AppModule
import com.ixtedex.common.api.IxteDexInterceptor
import com.ixtedex.common.api.RetrofitWrapperImpl
import com.ixtedex.common.application.AppConfig
import com.ixtedex.common.environment.Environment
import com.ixtedex.common.search.request.EpisodeSearchParams
import com.ixtedex.common.search.request.MoviesSearchParams
import com.ixtedex.common.session.LogoutNotifier
import com.ixtedex.common.session.UserSessionManager
import com.tortario.common.locale.AppLanguageHelper
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Episode and movie searches as the search host receives them, and the results they give.
 */
@RunWith(RobolectricTestRunner::class)
class SwiftypeSearchTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Last request seen by the answering interceptor; it stays null until a call goes through, so
     * the sent!! reads fail if none was made.
     */
    private var sent: Request? = null

    /**
     * Of these members the search path reads the engine key, which lands in the body. Localized
     * search is switched on so the language rules apply.
     */
    private val config = object : AppConfig {
        override fun getBaseUrl() = "http://localhost"
        override fun getEnvironment() = "PRODUCTION"
        override fun getImageBaseUrl() = ""
        override fun getUseLanguageSuffix() = false
        override fun webBaseUrl() = ""
        override val baseMediaUrl = ""
        override val isLocalizedAssetsEnabled = false
        override val isLocalizedSearchEnabled = true
        override val swiftypeKey = "browse-key"
        override val swiftypeEngineKey = "engine-key"
        override val consumerKey = "androidtv"
        override fun getAppName() = ""
        override fun getAccountCode() = ""
    }

    private fun helper(): SwiftypeHelper {
        // A working token interceptor on a real session store, so the test can show that its
        // header does not reach the search host.
        val tokenInterceptor = IxteDexInterceptor("secret", UserSessionManager(app.getSharedPreferences("s", Context.MODE_PRIVATE),
                app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager, Gson(), LogoutNotifier()), "tv", 1)
        // Never calls chain.proceed: it keeps the request and replies 200 with one record on page
        // 1 of 2 (21 results in total).
        val answer = Interceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("")
                    .body(ResponseBody.create(MediaType.parse("application/json"),
                            """{"current_page":1,"num_pages":2,"total_result_count":21,"records":[{"series_id":7,"episode_number":3,"title":"Fridge Day"}]}"""))
                    .build()
        }
        val builder = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        // The token interceptor is offered both in the list and on its own, yet the test expects
        // the built client to send the search without the consumer key header.
        val api = AppModule().provideSwiftypeApi(builder, RetrofitWrapperImpl(), listOf(tokenInterceptor, answer), tokenInterceptor,
                object : Environment {
                    override val isDebug = false
                    override fun isDebugBuild() = false
                    override fun segmentWriteKey() = ""
                    override fun baseUrl() = ""
                    override fun zendeskUrl() = ""
                })
        return SwiftypeHelper(api, config, AppLanguageHelper(app))
    }

    /**
     * Writes the captured request body into an okio Buffer and parses it as JSON, so the checks
     * see exactly the bytes that were sent.
     */
    private fun sentBody(): JsonObject = JsonParser().parse(Buffer().also { sent!!.body()!!.writeTo(it) }.readUtf8()).asJsonObject

    @Test
    fun episodeSearchPostsTheQueryToTheSearchHostWithoutTheUsersToken() {
        // blockingGet returns at once because the interceptor answers synchronously.
        val result = helper().searchEpisodes("fridge", 2).blockingGet()

        assertEquals(1, result.currentPage)
        assertEquals(2, result.pageCount)
        assertEquals(7, result.episodes[0].seriesId)
        assertNull(sent!!.header("X-Consumer-Key"))
        assertEquals("/swiftype/api/v1/public/engines/search.json", sent!!.url().encodedPath())
        val body = sentBody()
        assertEquals("engine-key", body["engine_key"].asString)
        assertEquals("fridge", body["q"].asString)
        assertEquals(2, body["page"].asInt)
        assertEquals("episode", body["document_types"].asJsonArray[0].asString)
        // The approval filter is the string "True", not a JSON boolean.
        assertEquals("True", body["filters"].asJsonObject["episode"].asJsonObject["is_approved"].asString)
    }

    @Test
    fun anotherLanguageSearchesItsOwnDocumentType() {
        val gson = Gson()
        // The language code "ES" suffixes the document type as episode-ES, and the filter object
        // is keyed by that same name, with series_type set to drama.
        val spanish = gson.toJsonTree(EpisodeSearchParams.createForEpisodes("k", 1, "nevera", "ES")).asJsonObject
        assertEquals("episode-ES", spanish["document_types"].asJsonArray[0].asString)
        assertEquals("drama", spanish["filters"].asJsonObject["episode-ES"].asJsonObject["series_type"].asString)

        // With "en" the movie search keeps the plain document type series and filters on
        // is_episodic as the string "False".
        val english = gson.toJsonTree(MoviesSearchParams.createForMovies("k", 1, "kettle", "en")).asJsonObject
        assertEquals("series", english["document_types"].asJsonArray[0].asString)
        assertEquals("False", english["filters"].asJsonObject["series"].asJsonObject["is_episodic"].asString)
    }
}
