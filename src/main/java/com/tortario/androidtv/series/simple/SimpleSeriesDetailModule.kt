/*
 * Dagger module that hands the series, collection data and season number, captured at
 * construction, to the detail subcomponent, so fragments receive the values the activity read from
 * its intent.
 */
package com.tortario.androidtv.series.simple

import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.Series
import dagger.Module
import dagger.Provides

@Module
class SimpleSeriesDetailModule(private val series: Series, private val collectionData: CollectionData, private val seasonNumber: Int) {
    @Provides
    fun provideSeries(): Series = series

    @Provides
    fun provideCollectionData(): CollectionData = collectionData

    /**
     * Bound as a nullable Int, so injection sites must request Int?, although the value supplied
     * here is never null.
     */
    @Provides
    fun provideSeasonNumber(): Int? = seasonNumber
}
