package com.tortario.androidtv.series.details.load

import android.content.Context
import androidx.leanback.widget.ClassPresenterSelector
import com.tortario.common.api.api5.Season
import com.tortario.common.api.api5.Series

/**
 * How the branded app shows the episodes of a season on the series details page: it adds its
 * episode card presenter to the row's selector.
 */
interface SeriesDetailConfig {
    fun getEpisodeCardPresenter(context: Context, series: Series, season: Season, presenterSelector: ClassPresenterSelector)
}
