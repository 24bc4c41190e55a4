/*
 * Runs a real OkHttpClient whose first interceptor is IxteDexInterceptor and whose last records
 * the request it receives and answers with a chosen status and an empty JSON body, so no network
 * is used. The interceptor under test is built with key "key", platform "tv", version 12 and a
 * UserSessionManager on private preferences. Each test sets the session token, makes calls, and
 * inspects the recorded request or the session expiry stored in those preferences.
 */
package com.ixtedex.common.api

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.ixtedex.common.session.LogoutNotifier
import com.ixtedex.common.session.UserSessionManager
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/**
 * The headers and query parameters every API call gets, and the 401 rule, through the app's
 * interceptor chain (the server's answer is given by the last interceptor).
 */
@RunWith(RobolectricTestRunner::class)
class IxteDexInterceptorTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("api", Context.MODE_PRIVATE)
    private val manager = UserSessionManager(prefs, app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
            Gson(), LogoutNotifier())
    /**
     * Holds the request as the interceptor under test passed it on; each call overwrites it.
     */
    private var sent: Request? = null
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun call(url: String, status: Int = 200): Request {
        // Answers without calling proceed, so this interceptor stands in for the server and ends
        // the chain.
        val answer = Interceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(status).message("")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build()
        }
        val client = OkHttpClient.Builder().addInterceptor(IxteDexInterceptor("key", manager, "tv", 12)).addInterceptor(answer).build()
        // Closing the response releases its body; a 401 answer flows back through the interceptor
        // under test like any other status.
        client.newCall(Request.Builder().url(url).build()).execute().close()
        return sent!!
    }

    @Test
    fun callsCarryConsumerKeyTokenClientVersionAndLanguage() {
        // The trans parameter carries the default locale's language, so es_MX gives "es".
        Locale.setDefault(Locale("es", "MX"))
        manager.sessionToken = "t0k"

        val series = call("http://host/api/5/series/101/seasons")
        assertEquals("key", series.header("X-Consumer-Key"))
        assertEquals("Token t0k", series.header("Authorization"))
        // The version header starts with the platform and version given to the interceptor.
        assertTrue(series.header("DF-CLIENT-VERSION")!!.startsWith("tv/12/"))
        assertEquals("es", series.url().queryParameter("trans"))
        assertEquals("0", series.url().queryParameter("approved_only"))

        val claims = call("http://host/api/claims")
        assertEquals("Token t0k", claims.header("Authorization"))
        // The claims path gets the token but neither the version header nor the two query
        // parameters, so calls are told apart by their path.
        assertNull(claims.header("DF-CLIENT-VERSION"))
        assertNull(claims.url().queryParameter("trans"))
        assertNull(claims.url().queryParameter("approved_only"))

        // A static resource (an "st" path segment) is fetched without the user's token.
        val static = call("http://host/api/5/st/manifest.mpd")
        assertNull(static.header("Authorization"))
        assertEquals("key", static.header("X-Consumer-Key"))
    }

    @Test
    fun unauthorizedAnswerEndsTheSessionExceptOnLogin() {
        manager.sessionToken = "t0k"
        // A far-future expiry means an ended session shows up as an expiry no later than now.
        prefs.edit().putLong(UserSessionManager.SESSION_EXPIRE_TIME, Long.MAX_VALUE).commit()

        // A 401 on the login path leaves the session as it was.
        call("http://host/api/users/login?login=1", 401)
        assertEquals(Long.MAX_VALUE, prefs.getLong(UserSessionManager.SESSION_EXPIRE_TIME, 0))

        // A status other than 401 leaves the session as it was.
        call("http://host/api/5/user/history", 404)
        assertEquals(Long.MAX_VALUE, prefs.getLong(UserSessionManager.SESSION_EXPIRE_TIME, 0))

        call("http://host/api/5/user/history", 401)
        // An expiry no later than now means the 401 ended the session.
        assertFalse(prefs.getLong(UserSessionManager.SESSION_EXPIRE_TIME, 0) > System.currentTimeMillis())
    }
}
