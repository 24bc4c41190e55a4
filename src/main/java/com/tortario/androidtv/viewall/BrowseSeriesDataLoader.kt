/*
 * Turns a page number into one page of series browse results: the delegate from getLoadDelegate
 * calls the API with the constructor's orderBy, and each response is wrapped in a provider that
 * reports its items and whether more pages follow.
 */
package com.tortario.androidtv.viewall

import com.ixtedex.common.api.Api5
import com.tortario.common.api.api5.BrowseResponse
import com.tortario.common.api.api5.MixedCollectionSeriesImpl
import io.reactivex.Single
import io.reactivex.functions.Function

class BrowseSeriesDataLoader constructor(private val api: Api5,
                                         private val orderBy: String) : ViewAllDataLoader {
    private object BrowseResponseMapper : Function<BrowseResponse, PaginatedDataProvider> {
        override fun apply(response: BrowseResponse): PaginatedDataProvider = BrowseResponseProvider(response)
    }

    private class BrowseResponseProvider constructor(private val response: BrowseResponse)
        : PaginatedDataProvider {
        /**
         * Each call maps the response items again, so every call returns new
         * MixedCollectionSeriesImpl wrappers.
         */
        override fun extractData(): List<MixedCollectionSeriesImpl> = response.items.map { MixedCollectionSeriesImpl(it) }
        override fun hasMorePages(): Boolean = response.hasMorePages
    }

    /**
     * A new function object is built on every call, but each one delegates to loadPage with the
     * same orderBy.
     */
    override fun getLoadDelegate(): Function<Int, Single<PaginatedDataProvider>> {
        return Function<Int, Single<PaginatedDataProvider>> { page -> loadPage(page) }
    }

    private fun loadPage(page: Int): Single<PaginatedDataProvider> {
        return api.getPaginatedBrowseResultsOrderedBy(orderBy, page)
            .map(BrowseResponseMapper)
    }
}
