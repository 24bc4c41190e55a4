/*
 * Retrofit call that posts a purchase token or an ID token to verify_purchase as form fields; a
 * null argument is left out of the body.
 */
package com.ixtedex.common.api

import com.ixtedex.common.models.premium.VerifyPurchaseResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PremiumApiV3 {

    @FormUrlEncoded
    @POST("verify_purchase")
    fun verifyPurchase(
        @Field("purchase_token") purchaseToken: String? = null,
        @Field("id_token") idToken: String? = null
    ): Single<VerifyPurchaseResponse>

}
