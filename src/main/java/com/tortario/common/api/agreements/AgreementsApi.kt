package com.tortario.common.api.agreements

import io.reactivex.Single
import retrofit2.http.GET

/**
 * The current versions of the terms of use and the privacy policy.
 */
interface AgreementsApi {
    @GET("latest")
    fun getLatestAgreements(): Single<Agreements>
}
