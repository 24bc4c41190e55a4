/*
 * Dagger module that binds the ProductCatalogDelegate interface to the injected
 * DefaultProductCatalogDelegate by upcasting it.
 */
package com.ixtedex.common.session.catalog

import dagger.Module
import dagger.Provides

@Module
class DefaultProductCatalogDelegateModule {
    @Provides
    fun provideOptionalCatalog(defaultProductCatalogDelegate: DefaultProductCatalogDelegate) : ProductCatalogDelegate{
        return defaultProductCatalogDelegate as ProductCatalogDelegate
    }

}
