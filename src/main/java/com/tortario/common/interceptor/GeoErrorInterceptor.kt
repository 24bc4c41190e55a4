package com.tortario.common.interceptor

import com.ixtedex.common.reporting.error.ErrorReporter
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Reports answers refused for the device's location (HTTP 451); the caller gets the response and
 * ErrorCode shows it as "CG".
 */
class GeoErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code() == 451) {
            ErrorReporter.report("Geo Error", response.request().url().encodedPath())
        }
        return response
    }
}
