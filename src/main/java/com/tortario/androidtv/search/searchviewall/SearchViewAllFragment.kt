/*
 * Shows search results of one type as a paged Leanback grid. newInstance stores the query and type
 * as arguments. onCreate reads them and asks the injected config for the presenter, page loader,
 * more-pages check, page-loaded action, column count and click handler, then hands these to a
 * pagination helper that fills the adapter. The subscription container shared with that helper is
 * cleared in onDestroy.
 */
package com.tortario.androidtv.search.searchviewall

import android.os.Bundle
import android.widget.Toast
import androidx.leanback.R
import androidx.leanback.app.VerticalGridFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.VerticalGridView
import com.ixtedex.common.rx2.scheduleInBackground
import com.tortario.androidtv.ui.LeanbackPaginationHelper
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function
import timber.log.Timber

class SearchViewAllFragment : VerticalGridFragment() {

    internal lateinit var searchViewAllConfig: SearchViewAllConfig
    private lateinit var paginationHelper: LeanbackPaginationHelper<Any>
    private val compositeDisposable = CompositeDisposable()

    companion object {
        fun newInstance(query: String, search_type: String): SearchViewAllFragment {
            val fragment = SearchViewAllFragment()
            val args = Bundle()
            args.putString("search_query", query)
            args.putString("search_type", search_type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        (activity as SearchViewAllActivity).commonActivityComponent.inject(this)

        // Both keys are set by newInstance, so a fragment created any other way fails here with a
        // NullPointerException.
        val query = arguments.getString("search_query")!!
        val searchType = arguments.getString("search_type")!!
        title = capitalizeTitle(searchType)
        var presenter: Presenter = searchViewAllConfig.getPresenter(searchType)
        val adapter = ArrayObjectAdapter(presenter)
        // This plain adapter also goes to the page-loaded action and the helper, while the grid
        // later shows the helper's adapter instead.
        this.adapter = adapter

        gridPresenter = VerticalGridPresenter()
        gridPresenter.numberOfColumns = 10

        val pageLoader = Function<Int, Single<Any>> { pageNumber: Int ->
            searchViewAllConfig.getLoadDelegate(query, searchType).apply(pageNumber).scheduleInBackground().doOnSuccess {
                // The real column count is applied once the first page has arrived
                if (pageNumber == 1) {
                    // The count is set on both the presenter and the live browse_grid so that the
                    // grid already on screen changes too.
                    val columnCount = searchViewAllConfig.getGridColumnCount(searchType)
                    gridPresenter.numberOfColumns = columnCount
                    view!!.findViewById<VerticalGridView>(R.id.browse_grid)!!.also {
                        it.setNumColumns(columnCount)
                    }
                }
            }
        }

        val pageMapper = searchViewAllConfig.getMoreLoadCheckDelegate(searchType)
        val onPageLoaded = searchViewAllConfig.getDataLoadedAction(adapter, searchType)

        // Failures are logged and shown as a short toast, and the page number is ignored.
        val onError = BiConsumer<Throwable, Int> { t: Throwable?, _: Int? ->
            Timber.e(t, "Error loading content")
            Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show()
        }

        paginationHelper = LeanbackPaginationHelper(pageLoader, pageMapper, onPageLoaded, onError, compositeDisposable, adapter)
        this.adapter = paginationHelper.adapter

        this.onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            searchViewAllConfig.itemClicked(activity, item)
        }

        // Loading starts last, after the adapter and click listener are in place.
        paginationHelper.start()
    }

    override fun onDestroy() {
        // This disposes page loads still in flight, so their callbacks stop once the fragment is
        // gone.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Each space-separated word gets its first letter upper-cased, for example "tv shows" becomes
     * "Tv Shows".
     */
    private fun capitalizeTitle(text: String): String =
        text.split(" ").joinToString(" ", transform = { it.capitalize() })
}
