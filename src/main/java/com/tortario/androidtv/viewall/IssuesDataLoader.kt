/*
 * Loads pages of issues through an injected call that returns an RxJava 1 Single, and converts it
 * to the RxJava 2 Single that the interface expects. Each issue is wrapped as a mixed-collection
 * comic book. Paging continues while the page reported in the response is below its total page
 * count.
 */
package com.tortario.androidtv.viewall

import com.ixtedex.common.rx2.toV2Single
import com.tortario.common.api.api5.MixedCollectionComicBookImpl
import com.tortario.common.api.comics.model.ComicIssueList
import com.tortario.common.api.comics.model.ComicSeries
import io.reactivex.Single
import io.reactivex.functions.Function

class IssuesDataLoader(private val comicSeries: ComicSeries,
                       private val apiCall: (page: Int) -> rx.Single<ComicIssueList>) : ViewAllDataLoader {

    override fun getLoadDelegate(): Function<Int, Single<PaginatedDataProvider>> {
        return Function { apiCall.invoke(it).toV2Single().map(IssuesMapper) }
    }

    private object IssuesMapper : Function<ComicIssueList, PaginatedDataProvider> {

        override fun apply(it: ComicIssueList): PaginatedDataProvider {
            return IssuesDataProvider(it)
        }
    }

    private class IssuesDataProvider(private val comicIssueList: ComicIssueList) : PaginatedDataProvider {

        override fun extractData(): List<MixedCollectionComicBookImpl> {
            return comicIssueList.issues.map {
                MixedCollectionComicBookImpl(it)
            }
        }

        override fun hasMorePages(): Boolean {
            // For example, page 2 with totalPages 3 gives true, so another page can be requested,
            // while page 3 of 3 gives false.
            return comicIssueList.page < comicIssueList.totalPages
        }
    }
}
