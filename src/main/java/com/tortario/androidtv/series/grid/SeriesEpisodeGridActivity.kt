/*
 * Hosts the series episode grid screen. It reads a Series and its CollectionData from the
 * launching intent, builds a SimpleSeriesDetailComponent from them, and exposes that component
 * through getSeriesDetailComponent. Callers should launch it via newIntent, since onCreate
 * force-unwraps both extras. Injection runs first in onCreate so the analytics field is set before
 * tracking. The Leanback BackgroundManager is attached to the window on create and released on
 * stop.
 */
package com.tortario.androidtv.series.grid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.app.BackgroundManager
import com.tortario.androidtv.R
import com.tortario.androidtv.injection.InjectActivity
import com.tortario.androidtv.series.simple.SimpleSeriesDetailAnalytics
import com.tortario.androidtv.series.simple.SimpleSeriesDetailComponent
import com.tortario.androidtv.series.simple.SimpleSeriesDetailModule
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.Series
import javax.inject.Inject

class SeriesEpisodeGridActivity : InjectActivity() {

    @Inject lateinit var simpleSeriesDetailAnalytics: SimpleSeriesDetailAnalytics

    private lateinit var simpleSeriesDetailComponent: SimpleSeriesDetailComponent

    private lateinit var backgroundManager: BackgroundManager

    companion object {
        private const val EMPTY_SERIES_VOLUME_ARGS = 0
        private const val KEY_COLLECTION_DATA = "collection_data_parcel"
        private const val KEY_SERIES_DATA = "series_data_parcel"

        /**
         * Both extras are required, and onCreate reads them back under these same keys.
         */
        fun newIntent(context: Context, series: Series, collectionData: CollectionData): Intent {
            return Intent(context, SeriesEpisodeGridActivity::class.java)
                    .putExtra(KEY_COLLECTION_DATA, collectionData)
                    .putExtra(KEY_SERIES_DATA, series)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the analytics call, because this injection fills that lateinit
        // field.
        commonActivityComponent.inject(this)
        simpleSeriesDetailAnalytics.trackSeriesDetailScreen()
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_series_grid_detail)
        // With !!, a missing extra throws here instead of reaching the module as null.
        val mSeries: Series = intent.getParcelableExtra(KEY_SERIES_DATA)!!
        val collectionData: CollectionData = intent.getParcelableExtra(KEY_COLLECTION_DATA)!!

        simpleSeriesDetailComponent = commonActivityComponent.injectSimpleSeriesBuilder(
                SimpleSeriesDetailModule(mSeries, collectionData, EMPTY_SERIES_VOLUME_ARGS)
        )

        // getInstance returns the manager tied to this activity, the same one the grid fragment
        // uses to set the masthead bitmap.
        backgroundManager = BackgroundManager.getInstance(this).apply{
            attach(window)
        }
    }

    override fun onStop() {
        super.onStop()
        // Releases the manager's background once the screen is no longer visible.
        backgroundManager.release()
    }

    fun getSeriesDetailComponent(): SimpleSeriesDetailComponent = simpleSeriesDetailComponent
}
