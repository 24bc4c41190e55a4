/*
 * Retrofit interface for the premium catalog, subscription cancellation and EST purchases,
 * returning RxJava 2 Single or Completable. Both catalog methods hit the same path, and the
 * promotion variant only adds a promotion query parameter. Cancel options are read with GET, and
 * the cancellation itself is a POST to the same subscription path that returns the updated
 * subscription.
 */
package com.ixtedex.common.api

import com.ixtedex.common.models.premium.CatalogResponse
import com.ixtedex.common.models.premium.PremiumSubscription
import com.tortario.common.api.est.catalog.EstCatalogRequest
import com.tortario.common.api.est.catalog.EstCatalogResponse
import com.tortario.common.api.premium.SubscriptionCancelOptions
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PremiumApiV2 {

    @GET("catalog/")
    fun getProductCatalog(): Single<CatalogResponse>

    @GET("catalog/")
    fun getProductPromotionCatalog(@Query("promotion") promo: String): Single<CatalogResponse>

    @GET("subscriptions/{guid}/cancel")
    fun getSubscriptionCancelOptions(@Path("guid") subscriptionGuid: String): Single<SubscriptionCancelOptions>

    @POST("subscriptions/{guid}/cancel")
    fun cancelSubscription(@Path("guid") subscriptionGuid: String): Single<PremiumSubscription>

    @GET("subscriptions")
    fun getPremiumSubscriptions(): Single<List<PremiumSubscription>>

    @POST("purchases/est/catalog")
    fun getEstCatalog(@Body request: EstCatalogRequest): Single<EstCatalogResponse>

    @FormUrlEncoded
    @POST("purchases/est/create")
    fun createEstPurchase(
        @Field("asset_sku")
        uuid: String,
        @Field("paymentmethod_guid")
        paymentGuid: String? = null,
        @Field("campaign_id")
        campaignId: String? = null
    ): Completable
}
