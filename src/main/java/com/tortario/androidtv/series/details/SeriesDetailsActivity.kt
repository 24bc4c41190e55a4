/*
 * newIntent packs the series, its seasons and an optional selected season into extras. onCreate
 * reads the series back, reports the screen, builds the per-series subcomponent and only then
 * inflates the layout, whose fragment fetches that component through injector(). The seasons stay
 * in the intent and are read later through seasons(intent).
 */
package com.tortario.androidtv.series.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import com.tortario.androidtv.R
import com.tortario.androidtv.injection.InjectActivity
import com.tortario.androidtv.series.details.load.SeriesDetailConfig
import com.tortario.common.api.api5.EpisodeList
import com.tortario.common.api.api5.Season
import com.tortario.common.api.api5.Series
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject

/**
 * The details page of a series with a row of episodes per season, as loaded by
 * LoadSeriesDetailActivity. Its layout holds the SeriesDetailsFragment.
 */
class SeriesDetailsActivity : InjectActivity() {

    @Inject lateinit var seriesDetailConfig: SeriesDetailConfig
    @Inject lateinit var seriesDetailAnalytics: SeriesDetailAnalytics

    /**
     * Set in onCreate; calling injector() before that throws UninitializedPropertyAccessException.
     */
    private lateinit var seriesDetailsComponent: SeriesDetailsComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come first, because the analytics call below reads an injected lateinit field.
        commonActivityComponent.inject(this)
        // This throws NullPointerException if the intent has no series extra; newIntent always
        // sets one.
        val series: Series = intent.getParcelableExtra(KEY_SERIES)!!
        seriesDetailAnalytics.screen(series.isMovie, series.id.toString(), series.title)
        // Built before the layout, whose fragment injects itself through injector().
        seriesDetailsComponent = commonActivityComponent.injectSeriesDetailsBuilder(SeriesDetailsModule(series))
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_series_detail)
    }

    fun injector(): SeriesDetailsComponent = seriesDetailsComponent

    /**
     * A season and the first page of its episodes; the page travels as its JSON form.
     */
    class SeriesSeasonInformation(val season: Season, val episodes: EpisodeList) : Parcelable {
        /**
         * Reads in the order writeToParcel writes, Season first and then the JSON string; changing
         * one order without the other breaks unparcelling.
         */
        constructor(parcel: Parcel) : this(
                parcel.readParcelable<Season>(Season::class.java.classLoader)!!,
                Gson().fromJson(parcel.readString(), EpisodeList::class.java))

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(season, flags)
            parcel.writeString(Gson().toJson(episodes))
        }

        override fun describeContents() = 0

        /**
         * Named CREATOR so Android finds it as the static field it requires to rebuild parcelled
         * instances.
         */
        companion object CREATOR : Parcelable.Creator<SeriesSeasonInformation> {
            override fun createFromParcel(parcel: Parcel) = SeriesSeasonInformation(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SeriesSeasonInformation>(size)
        }
    }

    @Module
    class SeriesDetailsModule(private val series: Series) {
        @Provides
        fun getSeries(): Series = series

        fun seriesId(): Int = series.id
    }

    @Subcomponent(modules = [(SeriesDetailsModule::class)])
    interface SeriesDetailsComponent {
        fun inject(fragment: SeriesDetailsFragment)
    }

    companion object {
        private const val KEY_SERIES = "series_parcel"
        private const val KEY_SEASONS = "seasons_parcel"
        private const val KEY_SELECTED_SEASON = "selected_season_parcel"

        /**
         * selectedSeason may be null. The list is copied into an ArrayList because the extra API
         * takes that type.
         */
        fun newIntent(context: Context, series: Series, seasons: List<SeriesSeasonInformation>, selectedSeason: Season?): Intent =
                Intent(context, SeriesDetailsActivity::class.java)
                        .putExtra(KEY_SERIES, series)
                        .putParcelableArrayListExtra(KEY_SEASONS, ArrayList(seasons))
                        .putExtra(KEY_SELECTED_SEASON, selectedSeason)

        /**
         * Falls back to an empty list when the extra is absent, so the details page then shows
         * only its overview row.
         */
        fun seasons(intent: Intent): List<SeriesSeasonInformation> =
                intent.getParcelableArrayListExtra<SeriesSeasonInformation>(KEY_SEASONS) ?: emptyList()
    }
}
