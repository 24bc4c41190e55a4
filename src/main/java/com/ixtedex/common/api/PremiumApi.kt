/*
 * Retrofit declarations of premium API v1, each call returning an RxJava 1 Single.
 */
package com.ixtedex.common.api

import com.ixtedex.common.models.HistoricalReceiptsContainer
import com.ixtedex.common.models.api5.SimpleResponse
import com.ixtedex.common.models.premium.PremiumLogEvent
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Single

/**
 * Premium API v1: purchase validation, receipts, subscription restore and premium events.
 */
interface PremiumApi {
    @FormUrlEncoded
    @POST("payment")
    fun processPayment(@Field("series_id") seriesId: Int,
                       @Field("purchase_details") purchaseDetails: String?,
                       @Field("service_transaction_id") serviceTransactionId: String?): Single<SimpleResponse>

    /**
     * The receipts container goes out as the body through the configured converter, and the answer
     * carries nothing to read.
     */
    @POST("oldreceipts")
    fun sendReceiptData(@Body receipts: HistoricalReceiptsContainer): Single<Void>

    /**
     * Restores by purchase token and product id, under the same form rules.
     */
    @FormUrlEncoded
    @POST("restore")
    fun restoreSubscription(@Field("series_id") seriesId: Int,
                            @Field("purchase_token") purchaseToken: String?,
                            @Field("product_id") productId: String?): Single<SimpleResponse>

    @POST("log")
    fun logPremiumEvent(@Body event: PremiumLogEvent): Single<SimpleResponse>
}
