/*
 * Turns a page number into a request for one page of the mixed collection named by slug, and wraps
 * that page in a provider. The loader keeps no paging state: the caller supplies each page and
 * reads hasMorePages to decide whether to ask for the next one.
 */
package com.tortario.androidtv.viewall

import com.ixtedex.common.api.Api5
import com.tortario.common.api.api5.MixedCollection
import com.tortario.common.api.api5.MixedCollectionItem
import io.reactivex.Single
import io.reactivex.functions.Function

class CollectionItemsDataLoader(private val api: Api5, private val slug: String) : ViewAllDataLoader {

    override fun getLoadDelegate(): Function<Int, Single<PaginatedDataProvider>> {
        return Function { page -> api.getMixedCollectionItems(slug, page).map(CollectionItemsMapper) }
    }

    private object CollectionItemsMapper : Function<MixedCollection, PaginatedDataProvider> {

        override fun apply(it: MixedCollection): PaginatedDataProvider {
            return CollectionItemsDataProvider(it)
        }
    }

    private class CollectionItemsDataProvider(private val collection: MixedCollection) : PaginatedDataProvider {

        override fun extractData(): List<MixedCollectionItem> {
            // Items are handed over exactly as the page returned them, with no conversion.
            return collection.items
        }

        override fun hasMorePages(): Boolean {
            return collection.hasMore
        }
    }
}
