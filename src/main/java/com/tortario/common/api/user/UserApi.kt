/*
 * Declares Retrofit calls whose paths are relative to the client's base URL. getUserProfile and
 * loginWithEmail return RxJava 1 Singles (rx.Single), while logout returns an RxJava 2 Single and
 * registration an RxJava 2 Completable. The Retrofit instance therefore needs a call adapter for
 * each library, and each caller subscribes with the matching one.
 */
package com.tortario.common.api.user

import com.ixtedex.common.models.api5.SimpleResponse
import com.tortario.common.api.user.model.LoginResponse
import com.tortario.common.api.user.model.user.User
import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import rx.Single

/**
 * The users API: registration, email login, the logged-in user's profile and logout.
 */
interface UserApi {
    @GET("profile")
    fun getUserProfile(): Single<User>

    @POST("logout")
    fun logout(): io.reactivex.Single<SimpleResponse>

    /**
     * The login query parameter keeps a refused login from ending the current session.
     */
    @FormUrlEncoded
    @POST("login?login=1")
    fun loginWithEmail(@Field("email") email: String, @Field("password") password: String): Single<LoginResponse>

    /**
     * Every field is sent form-encoded: Retrofit leaves out a null field such as advertising_id,
     * and sends the booleans as true or false. The Completable only completes or errors and
     * ignores any body.
     */
    @FormUrlEncoded
    @POST("register")
    fun registerWithEmailAndOptInV2(@Field("email") email: String,
                                    @Field("password") password: String,
                                    @Field("opt_in") optIn: Boolean,
                                    @Field("analytics_user_id") analyticsUserId: String?,
                                    @Field("limit_ad_tracking") limitAdTracking: Boolean,
                                    @Field("advertising_id") advertisingId: String?,
                                    @Field("device_id") deviceId: String?,
                                    @Field("device_manufacturer") manufacturer: String?,
                                    @Field("device_model") model: String?,
                                    @Field("device_name") device: String?,
                                    @Field("os") os: String?,
                                    @Field("os_name") osName: String?,
                                    @Field("os_version") osVersion: String?): Completable
}
