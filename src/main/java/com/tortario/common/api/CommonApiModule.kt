/*
 * Creates Retrofit service interfaces for the user and comic endpoints by appending fixed paths to
 * a caller-supplied base URL on a given builder.
 */
package com.tortario.common.api

import com.tortario.common.api.comics.ComicApi
import com.tortario.common.api.user.UserApi
import retrofit2.Retrofit

class CommonApiModule {

    fun provideUserApi(builder: Retrofit.Builder, baseUrl: String): UserApi {
        // The trailing slash matters because Retrofit rejects base URLs that don't end in one.
        return builder.baseUrl("$baseUrl/api/users/").build().create(UserApi::class.java)
    }

    fun provideComicApi(builder: Retrofit.Builder, baseUrl: String): ComicApi {
        return builder.baseUrl("$baseUrl/api/comics/1/").build().create(ComicApi::class.java)
    }

}
