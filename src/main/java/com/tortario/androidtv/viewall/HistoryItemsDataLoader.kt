/*
 * Loads the history episodes returned by getHistory as one unpaged list. The page number the
 * delegate receives is ignored, so every call fetches the whole history. The provider always
 * reports no further pages, so a paging caller stops after the first load.
 */
package com.tortario.androidtv.viewall

import com.ixtedex.common.api.Api5
import com.ixtedex.common.models.api5.UserHistoryEpisode
import io.reactivex.Single
import io.reactivex.functions.Function

class HistoryItemsDataLoader(private val api: Api5) : ViewAllDataLoader {

    override fun getLoadDelegate(): Function<Int, Single<PaginatedDataProvider>> {
        return Function { api.getHistory().map(HistoryItemsMapper) }
    }

    private object HistoryItemsMapper : Function<List<UserHistoryEpisode>, PaginatedDataProvider> {

        override fun apply(it: List<UserHistoryEpisode>): PaginatedDataProvider {
            return HistoryItemsDataProvider(it)
        }
    }

    private class HistoryItemsDataProvider(private val episodes: List<UserHistoryEpisode>) : PaginatedDataProvider {

        override fun extractData(): List<UserHistoryEpisode> {
            return episodes
        }

        override fun hasMorePages(): Boolean {
            // History is not paged, so this is fixed at false.
            return false
        }
    }
}
