package com.ixtedex.common.api

/**
 * Wraps a Retrofit service built for an API before it is handed out.
 */
interface RestService {
    fun <T> wrapApi(apiClass: Class<T>, api: T): T
}
