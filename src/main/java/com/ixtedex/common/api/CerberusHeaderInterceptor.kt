package com.ixtedex.common.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The extra interceptor of non-production environments. No header for it is known here, so it
 * passes each request on as it is.
 */
class CerberusHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
