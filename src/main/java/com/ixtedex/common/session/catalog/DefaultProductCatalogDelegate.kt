/*
 * Hands the catalog request to PremiumApiV2 and returns its Single unchanged, with no retry or
 * caching here.
 */
package com.ixtedex.common.session.catalog

import com.ixtedex.common.api.PremiumApiV2
import com.ixtedex.common.models.premium.CatalogResponse
import com.ixtedex.common.models.premium.PremiumInformation
import io.reactivex.Single
import javax.inject.Inject

/**
 * Reads the product catalog from the premium API.
 */
class DefaultProductCatalogDelegate @Inject constructor(private val premiumApiV2: PremiumApiV2) : ProductCatalogDelegate {
    override fun getProductCatalog(premiumInformation: PremiumInformation): Single<CatalogResponse> = premiumApiV2.getProductCatalog()
}
