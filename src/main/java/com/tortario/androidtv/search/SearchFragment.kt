/*
 * Shows Leanback search results as list rows held in rowsAdapter. Typed text of at least three
 * characters goes into a subject, is debounced by three seconds and then handed to
 * searchScreenConfig.searchQuery. Submitted text skips both the length check and the debounce, and
 * is also reported to searchAnalytics. Each text change or submit first clears the adapter.
 * onActivityCreated must run before any query callback, because it injects dependencies and
 * creates rowsAdapter.
 */
package com.tortario.androidtv.search

import android.os.Bundle
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.ListRowPresenter
import com.ixtedex.common.images.ImageAssetBuilder
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** Search flow results screen. */
class SearchFragment : SearchSupportFragment(), SearchSupportFragment.SearchResultProvider {

    @Inject lateinit var imageBuilder: ImageAssetBuilder
    @Inject lateinit var searchScreenConfig: SearchScreenConfig
    @Inject lateinit var searchAnalytics: SearchAnalytics

    @Inject lateinit var presenter: SearchItem
    @Inject lateinit var compositeDisposable: CompositeDisposable

    private lateinit var query: String
    private lateinit var rowsAdapter: ArrayObjectAdapter
    private val queryChangePublisher: PublishSubject<String> = PublishSubject.create()

    override fun getResultsAdapter(): ObjectAdapter {
        return rowsAdapter
    }

    override fun onQueryTextChange(newQuery: String?): Boolean {
        rowsAdapter.clear()
        // For example, "ab" clears the rows and returns false without searching, while "abc" is
        // published to the debounced stream.
        if (newQuery != null && newQuery.isNotEmpty() && newQuery.length >= SEARCH_THRESHOLD) {
            queryChangePublisher.onNext(newQuery)
        }
        else
            return false
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        rowsAdapter.clear()
        // Unlike typed text, there is no minimum length here, so a one-letter submit is searched
        // at once.
        if (query != null && query.isNotEmpty())
            submitSearchRequest(query)
        else
            return false
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as SearchActivity).commonActivityComponent.inject(this)
        rowsAdapter = ArrayObjectAdapter(ListRowPresenter())

        // rowsAdapter is assigned before registering this provider, because getResultsAdapter
        // reads the lateinit field.
        setSearchResultProvider(this)
        setOnItemViewClickedListener(searchScreenConfig.onClick(requireActivity()))

        // Typed queries are rate-limited by time before they reach the search.
        val queryChangeObservable = queryChangePublisher
                .toFlowable(BackpressureStrategy.BUFFER).debounce(SEARCH_TIME_THRESHOLD_SECONDS.toLong(), TimeUnit.SECONDS)
                .subscribe(object : Consumer<String> {
            // Runs only once three seconds pass with no newer text, so typing "abc" and then
            // "abcd" within that window searches only "abcd".
            override fun accept(newText: String) {
                searchScreenConfig.searchQuery(newText, rowsAdapter, requireActivity(), presenter, compositeDisposable)
            }
        })

        queryChangeObservable.addTo(compositeDisposable)
    }

    private fun submitSearchRequest(query: String) {
        this.query = query

        searchAnalytics.trackSearchSubmitted(query)

        searchScreenConfig.searchQuery(query, rowsAdapter, requireActivity(), presenter, compositeDisposable)

    }

    companion object {
        private const val SEARCH_THRESHOLD = 3
        private const val SEARCH_TIME_THRESHOLD_SECONDS = 3
    }

}
