/*
 * Turns a franchise collection into the Intent for the screen that should show it. It fetches the
 * collection by its slug and wraps it in FranchiseData. It then zips loads of the series, movies
 * and playlists sub-collections and copies the results into that data. From the combined data it
 * picks a seasons screen, a view-all screen or the franchise detail screen. The chain runs through
 * scheduleInBackground, and callers get one Intent or an error.
 */
package com.tortario.androidtv.franchise

import android.app.Activity
import android.content.Intent
import com.ixtedex.common.api.Api5
import com.ixtedex.common.rx2.scheduleInBackground
import com.tortario.androidtv.series.simple.SimpleSeriesDetailSeasonsActivity
import com.tortario.androidtv.viewall.ViewAllActivity
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.ContainerCollection
import com.tortario.common.api.api5.FranchiseData
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

class FranchiseDetailIntentHelper @Inject constructor(private val api: Api5,
                                                      private val activity: Activity) {

    fun getIntent(collectionData: CollectionData): Single<Intent> {
        return api.getContainerCollectionBySlug(collectionData.slug.orEmpty(), pageNumber = 1)
                .map { FranchiseData(collectionData, it) }
                .flatMap { data ->
                    Singles.zip(
                            getLoadSingle(data.containerCollection, "series"),
                            getLoadSingle(data.containerCollection, "movies"),
                            getLoadSingle(data.containerCollection, "playlists")
                    ).map {
                        // The copy keeps the original collection data and the top-level collection
                        // and fills in only the three loaded lists.
                        data.copy(
                                series = it.first,
                                movies = it.second,
                                playlists = it.third)
                    }
                }
                .map { data ->
                    when {
                        // The series and playlist branches open the first loaded item directly,
                        // skipping the franchise screen.
                        data.isSeries -> SimpleSeriesDetailSeasonsActivity.newIntent(
                                activity, data.series.containers.first(), collectionData)
                        data.isPlaylist -> ViewAllActivity.newIntent(
                                activity, data.playlists.collections.first())
                        else -> FranchiseDetailActivity.newIntent(activity, data)
                    }
                }
                .scheduleInBackground()
    }

    // Falls back to an empty collection when the franchise has no collection of this type.
    private fun getLoadSingle(containerCollection: ContainerCollection, containerType: String): Single<ContainerCollection> {
        // A missing sub-collection or a null slug gives the empty fallback, so the zip above does
        // not fail just because a type is absent.
        return containerCollection.getCollection(containerType)?.slug?.let {
            api.getContainerCollectionBySlug(it, pageNumber = 1)
        } ?: Single.just(ContainerCollection.empty())
    }
}
