/*
 * Connects a PaginationHelper to Leanback selection events, so the next page loads as the user
 * nears the end of an ArrayObjectAdapter. The load, more-check, loaded and error callbacks and the
 * disposable are passed straight to PaginationHelper. Calling start requests the first load.
 * Either listener, attached to a row or a grid, asks for the next page when the selected position
 * is close to the adapter's size.
 */
package com.tortario.androidtv.ui

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.recyclerview.widget.RecyclerView
import com.ixtedex.common.pagination.PaginationHelper
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function

class LeanbackPaginationHelper<T>(loadFunction: Function<Int, Single<T>>,
                                  loadMoreCheckFunction: Function<T, Boolean>,
                                  dataLoadedConsumer: BiConsumer<T, Int>,
                                  errorConsumer: BiConsumer<Throwable, Int>,
                                  compositeDisposable: CompositeDisposable,
                                  val adapter: ArrayObjectAdapter) {

    val onItemViewSelectedListener: OnItemViewSelectedListener = object : OnItemViewSelectedListener {
        override fun onItemSelected(itemViewHolder: Presenter.ViewHolder?, item: Any?,
                                    rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
            // indexOf returns -1 for an item not in the adapter, which makes the remaining count
            // size + 1.
            val position = adapter.indexOf(item)
            // With 20 items and item 18 selected, isNearEnd receives 2. PaginationHelper decides
            // what counts as near.
            if (helper.isNearEnd(adapter.size() - position)) {
                helper.loadNextPage()
            }
        }
    }

    /**
     * This is declared after the listener objects, but they read it only inside callbacks, which
     * run after construction has finished.
     */
    private val helper: PaginationHelper<T> = PaginationHelper(loadFunction, loadMoreCheckFunction,
            dataLoadedConsumer, errorConsumer, compositeDisposable)


    val onChildSelectedListener: OnChildViewHolderSelectedListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?,
                                    position: Int, subposition: Int) {
            // The RecyclerView position is used directly instead of indexOf and is compared
            // against the same adapter's size.
            if (helper.isNearEnd(adapter.size() - position)) {
                helper.loadNextPage()
            }
        }
    }

    fun start() {
        // Call this once to request the first page. The listeners only ever call loadNextPage.
        helper.load()
    }
}
