/*
 * Supplies per-series presentation: a season row title built from resources, and a masthead bitmap
 * for a series and collection delivered asynchronously as an RxJava Single.
 */
package com.tortario.androidtv.series.simple

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.Series
import io.reactivex.Single

interface SimpleSeriesDetailConfig {
    fun getSeasonRowTitle(resources: Resources, seasonNumber: Int): String
    fun getMastheadBitmap(context: Context, series: Series, collectionData: CollectionData): Single<Bitmap>
}
