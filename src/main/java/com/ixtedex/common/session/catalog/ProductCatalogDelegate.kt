package com.ixtedex.common.session.catalog

import com.ixtedex.common.models.premium.CatalogResponse
import com.ixtedex.common.models.premium.PremiumInformation
import io.reactivex.Single

/**
 * interface designed to single out a class that can get Product Catalog Response.
 */
interface ProductCatalogDelegate {
    /**
     * Errors emitted here are replaced by CatalogResponse.errorResponse() in
     * CatalogHelper.getProductCatalog.
     */
    fun getProductCatalog(premiumInformation: PremiumInformation): Single<CatalogResponse>
}
