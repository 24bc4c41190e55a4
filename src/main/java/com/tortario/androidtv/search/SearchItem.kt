package com.tortario.androidtv.search

import android.app.Activity
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.tortario.androidtv.R

/**
 * The message of the search screen (activity_search) shown over the results when a query finds
 * nothing. One instance is shared by the search activity and its fragment.
 */
class SearchItem(private val activity: Activity) : BaseObservable() {
    private var title: String? = null
    private val visibility = ObservableBoolean(false)

    fun getTitle(): String? = title

    fun getVisibility(): ObservableBoolean = visibility

    fun showNoResults(query: String) {
        title = activity.getString(R.string.no_search_results, query)
        notifyChange()
    }

    fun loadingIndicator(): Indicator = Indicator()

    inner class Indicator {
        fun visible(visible: Boolean) = visibility.set(visible)
    }
}

typealias SearchPresenter = SearchItem
