package com.tortario.androidtv.collections.load

import android.app.Activity
import android.content.Intent
import com.ixtedex.common.api.Api5
import com.tortario.androidtv.collections.EditorialCollectionData
import com.tortario.androidtv.collections.EditorialCollectionsActivity
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.CollectionItem
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Loads an editorial collection: its entries are the collections among its items, each with the
 * first page of its own items, in the collection's order. Gives the intent of the collection
 * screen.
 */
class LoadEditorialCollectionsHelper(private val api: Api5, private val activity: Activity) {

    fun loadBySlug(slug: String): Single<Intent> = api.getCollectionBySlug(slug).flatMap { loadByData(it) }

    fun loadByData(collection: CollectionData): Single<Intent> =
            api.getMixedCollectionItems(collection.slug!!, 1)
                    .flatMap { page ->
                        Observable.fromIterable(page.items.mapNotNull { (it as? CollectionItem)?.collection }.filter { it.slug != null })
                                .concatMapSingle { entry ->
                                    api.getMixedCollectionItems(entry.slug!!, 1).map { EditorialCollectionData.Entry(entry, it) }
                                }
                                .toList()
                    }
                    .map { entries -> EditorialCollectionsActivity.newIntent(activity, EditorialCollectionData(collection, entries)) }
}
