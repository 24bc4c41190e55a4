/*
 * Hosts the series detail seasons screen. Callers build its intent with newIntent, and onCreate
 * reads the series, collection data and season number back out to build a
 * SimpleSeriesDetailComponent. Fragments reach that component through getSeriesDetailComponent.
 */
package com.tortario.androidtv.series.simple

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.leanback.app.BackgroundManager
import com.tortario.androidtv.R
import com.tortario.androidtv.injection.InjectActivity
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.Series
import java.io.Serializable
import javax.inject.Inject

class SimpleSeriesDetailSeasonsActivity : InjectActivity() {

    @Inject
    lateinit var simpleSeriesDetailAnalytics: SimpleSeriesDetailAnalytics

    private lateinit var simpleSeriesDetailComponent: SimpleSeriesDetailComponent
    private lateinit var backgroundManager: BackgroundManager

    companion object {
        private const val KEY_SERIES_DATA = "series_data_parcel"
        private const val KEY_COLLECTION_DATA = "collection_data_parcel"
        private const val KEY_SERIES_VOLUME_DATA = "series_volume_data_parcel"

        /**
         * A null seasonNumber is still stored, because the Serializable cast selects the putExtra
         * overload that accepts an Int?.
         */
        fun newIntent(context: Context, series: Series, collectionData: CollectionData, seasonNumber: Int? = null): Intent =
                Intent(context, SimpleSeriesDetailSeasonsActivity::class.java)
                .putExtra(KEY_COLLECTION_DATA, collectionData)
                .putExtra(KEY_SERIES_DATA, series)
                .putExtra(KEY_SERIES_VOLUME_DATA, seasonNumber as Serializable?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills simpleSeriesDetailAnalytics. It must run before the tracking call below, which
        // would otherwise throw on the uninitialized lateinit.
        commonActivityComponent.inject(this)
        simpleSeriesDetailAnalytics.trackSeriesDetailScreen()
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_series_detail_seasons)
        val injector = commonActivityComponent
        // getInt reads the boxed season number. When newIntent stored null, Bundle.getInt returns
        // its default 0, so the module receives 0.
        simpleSeriesDetailComponent = injector.injectSimpleSeriesBuilder(
                SimpleSeriesDetailModule(
                        series = intent.extras!!.getParcelable<Series>(KEY_SERIES_DATA) as Series,
                        collectionData = intent.extras!!.getParcelable<CollectionData>(KEY_COLLECTION_DATA) as CollectionData,
                        seasonNumber = intent.extras!!.getInt(KEY_SERIES_VOLUME_DATA)
                ))
        // Binds the leanback BackgroundManager to this window so that background changes apply to
        // this activity.
        backgroundManager = BackgroundManager.getInstance(this)
        backgroundManager.attach(window)
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns the component.
     */
    fun getSeriesDetailComponent(): SimpleSeriesDetailComponent = simpleSeriesDetailComponent
}
