package com.tortario.common.api.user

import com.ixtedex.common.models.api5.SimpleResponse
import com.tortario.common.api.user.model.user.User
import retrofit2.http.GET
import retrofit2.http.POST
import rx.Single

/**
 * The users API: the logged-in user's profile and logout.
 */
interface UserApi {
    @GET("profile")
    fun getUserProfile(): Single<User>

    @POST("logout")
    fun logout(): io.reactivex.Single<SimpleResponse>
}
