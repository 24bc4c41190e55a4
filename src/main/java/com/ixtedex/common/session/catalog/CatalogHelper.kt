/*
 * Fetches the user's claims, premium subscriptions and product catalog as RxJava Singles, with the
 * claim and catalog requests subscribed on the io scheduler. hasCatalogChanged chains the claims
 * result into getProductCatalog and compares the new catalog with the one cached in the current
 * session. Catalog fetches fall back to an error response instead of failing, then sort products
 * before plans. Whether subscriptions are requested at all depends on an active session.
 */
package com.ixtedex.common.session.catalog

import com.ixtedex.common.api.ClaimApi
import com.ixtedex.common.api.PremiumApiV2
import com.ixtedex.common.models.premium.CatalogResponse
import com.ixtedex.common.models.premium.Plan
import com.ixtedex.common.models.premium.PremiumInformation
import com.ixtedex.common.models.premium.PremiumSubscription
import com.ixtedex.common.session.UserSessionManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers.io
import javax.inject.Inject

class CatalogHelper @Inject constructor(
    private val premiumApiV2: PremiumApiV2,
    private val claimApi: ClaimApi,
    private val userSessionManager: UserSessionManager,
    private val productCatalogDelegate: ProductCatalogDelegate) {

    fun hasCatalogChanged(): Single<Boolean> =
        claimApi.getClaims()
            .subscribeOn(io())
            .flatMap { claimResponse ->
                getProductCatalog(claimResponse.premiumInformation)
                    .subscribeOn(io())
                    .flatMap { catalogResponse ->
                        val currentCatalogResponse = userSessionManager.currentSession.value?.catalogResponse
                        // A missing session or missing cached catalog gives null, which compares
                        // unequal and is reported as changed.
                        Single.just(currentCatalogResponse != catalogResponse)
                    } }

    /**
     * Delegate failures are replaced by CatalogResponse.errorResponse() before sorting, so the
     * fallback is sorted the same way as a real catalog.
     */
    fun getProductCatalog(premiumInformation: PremiumInformation): Single<CatalogResponse> =
        productCatalogDelegate.getProductCatalog(premiumInformation)
            .onErrorReturnItem(CatalogResponse.errorResponse())
            .map(Plan.sortProducts())
            .map(CatalogResponse.sortPlans)

    /**
     * Takes the first destructured component of the claims response; unlike the catalog path,
     * errors from getClaims are passed through.
     */
    fun getPremiumInformation(): Single<PremiumInformation> =
        claimApi.getClaims()
            .map { (premiumInformation) -> premiumInformation }

    fun getPremiumSubscriptions(info: PremiumInformation): Single<List<PremiumSubscription>> =
        if (userSessionManager.hasSession())
            /**
             * Without a session token no request is made. After that, a failure yields an
             * empty list.
             */
            premiumApiV2.getPremiumSubscriptions().onErrorReturn { emptyList<PremiumSubscription>() }
        else
            Single.just(emptyList())

}
