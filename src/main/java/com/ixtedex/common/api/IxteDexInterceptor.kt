/*
 * OkHttp interceptor that rewrites each outgoing request and inspects each response. It always
 * adds the consumer key header. It adds a token Authorization header when a session token exists
 * and no path segment is "st", and tags selected API paths with a client-version header built once
 * at construction. It also appends translation and series query parameters by path. Unsuccessful
 * responses are reported, and a 401 outside a login call invalidates the user session.
 */
package com.ixtedex.common.api

import android.os.Build
import android.text.TextUtils
import com.ixtedex.common.reporting.error.ErrorReporter
import com.ixtedex.common.session.UserSessionManager
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class IxteDexInterceptor(private val consumerSecret: String,
                            private val sessionManager: UserSessionManager,
                            consumerName: String, consumerVersion: Int?): Interceptor {
    /**
     * Built once, e.g. name "app", version 12 and SDK 30 give "app/12/30_Maker_Model". A null
     * consumerVersion renders as "null".
     */
    private val kibanaHeader = consumerName + "/" + consumerVersion + "/" + Build.VERSION.SDK_INT + "_" + Build.MANUFACTURER + "_" + Build.MODEL

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = sessionManager.sessionToken
        val request = chain.request()
        val httpUrl = request.url()
        val urlBuilder = httpUrl.newBuilder()
        val headersBuilder = request.headers().newBuilder()

        headersBuilder.add("X-Consumer-Key", consumerSecret)
        if (!TextUtils.isEmpty(token) && !isStaticResourceCall(httpUrl)) {
            headersBuilder.add("Authorization", "Token $token")
        }

        // Substring matching, so any path containing these fragments qualifies.
        if (httpUrl.encodedPath().contains("/api/5/") || httpUrl.encodedPath().contains("/api/premium/1/")) {
            headersBuilder.add("DF-CLIENT-VERSION", kibanaHeader)
        }

        if (acceptsTranslationQueryParameter(httpUrl)) {
            // Reads the default locale's language at request time, e.g. "en".
            urlBuilder.addQueryParameter("trans", Locale.getDefault().language)
        }

        if (isSeriesUrl(httpUrl)) {
            urlBuilder.addQueryParameter("approved_only", "0")
        }

        val newRequest = request.newBuilder().url(urlBuilder.build()).headers(headersBuilder.build()).build()
        val response: Response = chain.proceed(newRequest)

        if (!response.isSuccessful) {
            ErrorReporter.report("Http Error", response.code().toString(), response.request().url().encodedPath())
            // Checks the original URL's query parameter names, so a 401 on a request carrying a
            // login parameter leaves the session intact.
            if (401 == response.code() && !isLoginCall(httpUrl)) {
                sessionManager.invalidateUserSession()
            }
        }
        return response
    }

    private fun isSeriesUrl(httpUrl: HttpUrl): Boolean {
        return (httpUrl.encodedPath().contains("/api/5/user/series/")
                || httpUrl.encodedPath().contains("/api/5/series/"))
    }

    private fun acceptsTranslationQueryParameter(httpUrl: HttpUrl): Boolean {
        return (httpUrl.encodedPath().contains("/api/users/")
                || httpUrl.encodedPath().contains("/api/5/")
                || httpUrl.encodedPath().contains("/api/premium/1/")
                || httpUrl.encodedPath().contains("/api/premium/2/")
                || httpUrl.encodedPath().contains("/notify/api/v1/")
                || httpUrl.encodedPath().contains("/api/comics/1/"))
    }

    private fun isLoginCall(httpUrl: HttpUrl): Boolean {
        // Matches only a parameter named login, whatever its value.
        for (name in httpUrl.queryParameterNames()) {
            if ("login" == name)
                return true
        }
        return false
    }

    private fun isStaticResourceCall(httpUrl: HttpUrl): Boolean {
        // Matches a whole path segment equal to st, not a substring.
        for (segment in httpUrl.pathSegments()) {
            if ("st" == segment)
                return true
        }
        return false
    }


}
