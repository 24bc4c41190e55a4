/*
 * Retrofit declarations for reading claims and for updating one claim by name with an integer
 * value, each returning an RxJava 2 Single.
 */
package com.ixtedex.common.api

import com.ixtedex.common.models.claims.ClaimResponse
import com.ixtedex.common.models.claims.ClaimUpdateResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ClaimApi {

    @GET("claims")
    fun getClaims(): Single<ClaimResponse>

    /**
     * Sent as a form-encoded body with the fields claim_name and claim_value.
     */
    @FormUrlEncoded
    @POST("premium/2/claims/update")
    fun updateClaims(@Field("claim_name") claimName: String, @Field("claim_value") claimValue: Int): Single<ClaimUpdateResponse>

}
