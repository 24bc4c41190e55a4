/*
 * Dagger subcomponent built from SimpleSeriesDetailModule that injects both the seasons fragment
 * and the episode grid fragment.
 */
package com.tortario.androidtv.series.simple

import com.tortario.androidtv.series.grid.SeriesEpisodeGridFragment
import dagger.Subcomponent

@Subcomponent(modules = [(SimpleSeriesDetailModule::class)])
interface SimpleSeriesDetailComponent {
    fun inject(fragment: SeriesDetailSeasonsFragment)
    fun inject(fragment: SeriesEpisodeGridFragment)
}
