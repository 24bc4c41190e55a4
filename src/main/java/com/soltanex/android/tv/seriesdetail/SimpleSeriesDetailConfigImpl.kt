/*
 * Builds a series masthead from two collection images fetched with Picasso, a hero background and
 * a logo. The logo is drawn centred horizontally over a new bitmap the size of the background, at
 * a top offset taken from a dimension resource. The work runs inside a Single subscribed on the IO
 * thread. Season row titles are formatted with the volume_n string resource.
 */
package com.soltanex.android.tv.seriesdetail

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import com.boomerang.androidtv.R
import com.ixtedex.common.images.PredictiveAssetBuilder
import com.ixtedex.common.rx2.subscribeOnIoThread
import com.squareup.picasso.Picasso
import com.tortario.androidtv.series.simple.SimpleSeriesDetailConfig
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.Series
import io.reactivex.Single
import javax.inject.Inject

class SimpleSeriesDetailConfigImpl @Inject constructor(
        private val assetBuilder: PredictiveAssetBuilder
) : SimpleSeriesDetailConfig {

    override fun getSeasonRowTitle(resources: Resources, seasonNumber: Int): String {
        return resources.getString(R.string.volume_n, seasonNumber)
    }

    /**
     * Picasso's get() blocks, which is why both loads run one after the other inside Single.create
     * on the IO thread. If either load throws, Single.create reports the throwable through
     * onError.
     */
    override fun getMastheadBitmap(context: Context, series: Series, collectionData: CollectionData): Single<Bitmap> {
        return Single.create<Bitmap> {

            val background = Picasso.get()
                .load(assetBuilder.builder()
                    .assetType("hero-hd")
                    .modelId(collectionData.id)
                    .assetKey(collectionData.slug)
                    .modelName("collection")
                    .build()
                )
                .get()

            val foreground = Picasso.get()
                .load(assetBuilder.builder()
                    .assetType("logo")
                    .modelId(collectionData.id)
                    .assetKey(collectionData.slug)
                    .modelName("collection")
                    .build()
                )
                .get()

            // The output takes the background's size, so any part of the logo outside it is
            // clipped.
            val bitmap = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(background, 0f, 0f, null)

            // Centre the logo horizontally over the background
            val logoLeft = (background.width - foreground.width) / 2
            val logoTop = context.resources.getDimensionPixelSize(R.dimen.collection_logo_top_margin).toFloat()
            canvas.drawBitmap(foreground, logoLeft.toFloat(), logoTop, null)

            // Nothing is emitted once the subscriber has disposed.
            if (!it.isDisposed) {
                it.onSuccess(bitmap)
            }
        }.subscribeOnIoThread()

    }
}
