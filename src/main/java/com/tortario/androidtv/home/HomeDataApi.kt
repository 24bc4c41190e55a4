/*
 * getHomeRows reads the row descriptions from the config, sorts them by rowIndex and loads them
 * one at a time through loadRow, so a row's requests begin only after the previous row has
 * finished. The finished rows are gathered and emitted as one list. Rows with equal indexes keep
 * the order the config gave them.
 */
package com.tortario.androidtv.home

import android.app.Activity
import androidx.leanback.widget.Presenter
import com.ixtedex.common.api.Api5
import com.tortario.common.api.api5.CollectionData
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Loads the home rows the branded app asks for: each row's collection and the first page of its
 * items, in the order of the rows' indexes. Any failed request fails the whole load.
 */
class HomeDataApi(private val activity: Activity, private val api5: Api5, private val homeScreenConfig: HomeScreenConfig) {

    /**
     * viewAllItem is copied from the row info's view-all card and may be null.
     */
    class Header(val title: String, val viewAllItem: ViewAllItem?)

    class HomeRow(val header: Header,
                  val items: List<Any>,
                  val collection: CollectionData,
                  val presenters: List<Pair<Class<*>, Presenter>>?)

    fun getHomeRows(): Observable<List<HomeRow>> =
            homeScreenConfig.getHomeScreenDataRows(activity)
                    .flatMap { rows ->
                        Observable.fromIterable(rows.sortedBy { it.rowIndex })
                                .concatMapSingle { info -> loadRow(info) }
                                .toList()
                    }
                    .toObservable()

    /**
     * zip emits only once both the collection and page 1 of its items have arrived. The title
     * comes from the row info rather than the fetched collection, and items the config's filter
     * rejects are dropped.
     */
    private fun loadRow(info: HomeScreenConfig.HomeScreenDataRowInfo): Single<HomeRow> =
            Single.zip(api5.getCollectionBySlug(info.collectionSlug),
                    api5.getMixedCollectionItems(info.collectionSlug, 1),
                    BiFunction { collection, page ->
                        HomeRow(Header(info.collectionName, info.viewAllCardItem),
                                homeScreenConfig.filterAcceptTyped(page.items.toMutableList()),
                                collection,
                                info.overrideClassPresenterSelector)
                    })
}
