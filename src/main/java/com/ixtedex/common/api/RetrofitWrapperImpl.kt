package com.ixtedex.common.api

/**
 * Hands each Retrofit service out as built.
 */
class RetrofitWrapperImpl : RestService {
    override fun <T> wrapApi(apiClass: Class<T>, api: T): T = api
}
