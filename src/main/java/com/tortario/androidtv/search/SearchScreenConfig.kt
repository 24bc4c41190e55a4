/*
 * Lets each search screen supply its own click handling and its own way of running a query into
 * the rows adapter.
 */
package com.tortario.androidtv.search

import android.app.Activity
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import io.reactivex.disposables.CompositeDisposable

/**
 * Interface to configure the search screens
 */
interface SearchScreenConfig {

    fun onClick(activity: Activity): OnItemViewClickedListener

    /**
     * Disposables go into the passed CompositeDisposable, so its owner controls their lifetime.
     */
    fun searchQuery(searchQuery: String, rowsAdapter: ArrayObjectAdapter, activity: Activity, presenter: SearchPresenter, compositeDisposable: CompositeDisposable)

}
