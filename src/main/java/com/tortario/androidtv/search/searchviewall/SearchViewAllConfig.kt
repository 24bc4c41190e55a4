package com.tortario.androidtv.search.searchviewall

import android.app.Activity
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function

/**
 * What the paged grid of one search result type loads and shows, and where a click leads.
 */
interface SearchViewAllConfig {
    fun getLoadDelegate(searchQuery: String, searchType: String): Function<Int, Single<Any>>
    fun getMoreLoadCheckDelegate(searchType: String): Function<Any, Boolean>
    fun getDataLoadedAction(adapter: ArrayObjectAdapter, searchType: String): BiConsumer<Any, Int>
    fun getPresenter(searchType: String): Presenter
    fun getGridColumnCount(searchType: String): Int
    fun itemClicked(activity: Activity, item: Any)
}
