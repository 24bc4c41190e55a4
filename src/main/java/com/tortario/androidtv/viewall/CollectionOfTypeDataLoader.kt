/*
 * Requests one page of collections of a given type and exposes that page through a provider. Each
 * page number goes straight to the API along with orderBy. The provider reports the response's
 * more-pages flag and converts each collection entry into a mixed-collection item.
 */
package com.tortario.androidtv.viewall

import com.ixtedex.common.api.Api5
import com.tortario.common.api.api5.CollectionResponse
import com.tortario.common.api.api5.MixedCollectionCollectionImpl
import io.reactivex.Single
import io.reactivex.functions.Function

class CollectionOfTypeDataLoader(private val api: Api5, private val collectionType: String, private val orderBy: String?) : ViewAllDataLoader {

    override fun getLoadDelegate(): Function<Int, Single<PaginatedDataProvider>> {
        // orderBy may be null and is passed through as given for every page.
        return Function { page -> api.getCollectionOfType(collectionType, page, orderBy).map(CollectionOfTypeMapper) }
    }

    private object CollectionOfTypeMapper : Function<CollectionResponse, PaginatedDataProvider> {

        override fun apply(it: CollectionResponse): PaginatedDataProvider {
            return CollectionOfTypeDataProvider(it)
        }
    }

    private class CollectionOfTypeDataProvider(private val collectionResponse: CollectionResponse) : PaginatedDataProvider {

        override fun hasMorePages(): Boolean {
            return collectionResponse.hasMore
        }

        override fun extractData(): List<MixedCollectionCollectionImpl> {
            // Each entry is wrapped in MixedCollectionCollectionImpl, giving one wrapper per item
            // in the original order.
            return collectionResponse.items.map {
                MixedCollectionCollectionImpl(it)
            }
        }
    }
}
