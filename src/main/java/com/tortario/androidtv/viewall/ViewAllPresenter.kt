/*
 * Each public load method wraps a different data loader and hands it to load, which builds one
 * LeanbackPaginationHelper over the given adapter and the shared disposables. The helper asks the
 * loader for each page and keeps going while the page reports more pages. Each result goes to the
 * success or error callback together with its page number. The column count is set from the first
 * page's items, both on the presenter and on the grid view already shown.
 */
package com.tortario.androidtv.viewall

import android.app.Activity
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.VerticalGridView
import com.ixtedex.common.api.Api5
import com.ixtedex.common.rx2.toV1Single
import com.tortario.androidtv.R
import com.tortario.androidtv.error.ErrorActivity
import com.tortario.androidtv.ui.LeanbackPaginationHelper
import com.tortario.common.api.comics.ComicApi
import com.tortario.common.api.comics.model.ComicSeries
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function

/**
 * Builds the pagination helper of each view-all source. Loaded pages are appended to the grid; the
 * first page sets the column count. A failed page opens the error screen, whose result the
 * fragment reads to retry.
 */
class ViewAllPresenter(private val api: Api5,
                       private val comicApi: ComicApi,
                       private val activity: Activity,
                       private val fragment: ViewAllFragment,
                       private val viewAllConfig: ViewAllConfig,
                       private val gridPresenter: VerticalGridPresenter,
                       private val disposables: CompositeDisposable) {

    /**
     * orderBy may be null here, unlike in loadFilteredSeries.
     */
    fun loadCollectionType(adapter: ArrayObjectAdapter, collectionType: String, orderBy: String?) =
            load(adapter, CollectionOfTypeDataLoader(api, collectionType, orderBy))

    fun loadFilteredSeries(adapter: ArrayObjectAdapter, orderBy: String) =
            load(adapter, BrowseSeriesDataLoader(api, orderBy))

    fun loadCollection(adapter: ArrayObjectAdapter, slug: String) =
            load(adapter, CollectionItemsDataLoader(api, slug))

    fun loadHistory(adapter: ArrayObjectAdapter) = load(adapter, HistoryItemsDataLoader(api))

    /**
     * Issues and volumes share one loader class; only the API call for each page differs, and its
     * result is converted by toV1Single.
     */
    fun loadComicIssues(adapter: ArrayObjectAdapter, comicSeries: ComicSeries) =
            load(adapter, IssuesDataLoader(comicSeries) { page -> comicApi.getListOfIssues(comicSeries.id, page).toV1Single() })

    fun loadComicVolumes(adapter: ArrayObjectAdapter, comicSeries: ComicSeries) =
            load(adapter, IssuesDataLoader(comicSeries) { page -> comicApi.getListOfVolumes(comicSeries.id, page).toV1Single() })

    private fun load(adapter: ArrayObjectAdapter, loader: ViewAllDataLoader): LeanbackPaginationHelper<PaginatedDataProvider> =
            LeanbackPaginationHelper(
                    loader.getLoadDelegate(),
                    Function { it.hasMorePages() },
                    BiConsumer { data, page ->
                        val items = data.extractData()
                        // Only page 1 sets the columns, so later pages never change the layout;
                        // the count comes from the config given that first page's items.
                        if (page == 1) {
                            setColumnCount(viewAllConfig.getGridColumnCount(items))
                        }
                        // Items are appended at the end of the adapter, so pages land in the order
                        // they arrive.
                        adapter.addAll(adapter.size(), items)
                    },
                    BiConsumer { _, _ ->
                        fragment.startActivityForResult(ErrorActivity.newIntentFromResources(activity,
                                R.string.error_occurred, R.string.please_retry_or_contact_support, R.string.retry),
                                ViewAllFragment.ERROR_REQUEST_CODE)
                    },
                    disposables,
                    adapter)

    private fun setColumnCount(columnCount: Int) {
        gridPresenter.numberOfColumns = columnCount
        // The grid view exists by the time a page arrives, so the count is set on it as well.
        fragment.view?.findViewById<VerticalGridView>(androidx.leanback.R.id.browse_grid)?.setNumColumns(columnCount)
    }
}
