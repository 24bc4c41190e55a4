/*
 * Builds the franchise detail background from two images for the same collection and series ids,
 * the hero and the logo, and paints the logo onto a new bitmap the size of the hero. Both loads
 * block, so the work runs inside a Single passed through scheduleInBackground.
 */
package com.soltanex.android.tv.franchisedetail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.boomerang.androidtv.R
import com.ixtedex.common.images.PredictiveAssetBuilder
import com.ixtedex.common.rx2.scheduleInBackground
import com.squareup.picasso.Picasso
import com.tortario.androidtv.franchise.FranchiseDetailsConfig
import com.tortario.common.api.api5.CollectionData
import io.reactivex.Single
import javax.inject.Inject

class FranchiseDetailConfigImpl @Inject constructor(private val assetBuilder: PredictiveAssetBuilder) : FranchiseDetailsConfig {
    // Draws the collection logo centered horizontally over the hero image
    override fun getBackgroundBitmap(context: Context, collectionData: CollectionData): Single<Bitmap> {
        return Single.create<Bitmap> {
            // Picasso's get() loads synchronously and throws on failure; Single.create turns a
            // thrown error into onError, so no try block is needed.
            val background = Picasso.get().load(
                    assetBuilder.builder()
                            .assetType("hero-hd")
                            .modelId(collectionData.collectionId)
                            .assetKey(collectionData.seriesId?.toString())
                            .modelName("collection")
                            .build()
            ).get()

            val foreground = Picasso.get().load(
                    assetBuilder.builder()
                            .assetType("logo")
                            .modelId(collectionData.collectionId)
                            .assetKey(collectionData.seriesId?.toString())
                            .modelName("collection")
                            .build()
            ).get()

            // The result takes the hero's size, so any part of the logo outside those bounds is
            // cut off.
            val result = Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)

            canvas.drawBitmap(background, 0f, 0f, null)
            // Integer division sets the left offset, e.g. a 1920-pixel hero and an 801-pixel logo
            // give 1119 / 2 = 559; the top offset is the collection_logo_top_margin dimension.
            canvas.drawBitmap(foreground, ((background.width - foreground.width) / 2).toFloat(), context.resources.getDimensionPixelSize(R.dimen.collection_logo_top_margin).toFloat(), null)

            // Skips onSuccess once the subscriber has disposed, so a finished bitmap is not
            // delivered after the subscription ends.
            if (!it.isDisposed) it.onSuccess(result)
        }.scheduleInBackground()
    }
}
