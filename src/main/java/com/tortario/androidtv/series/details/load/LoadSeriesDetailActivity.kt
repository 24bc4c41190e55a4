/*
 * Launches loading of a series' details from whichever extra started it, either a parcelled series
 * or a numeric id, and hands that to the injected presenter. The companion builders each set one
 * of these two extras, and onCreate reads them back by the same keys.
 */
package com.tortario.androidtv.series.details.load

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tortario.androidtv.LifecycleActivity
import com.tortario.androidtv.R
import com.tortario.common.api.api5.Series
import javax.inject.Inject

class LoadSeriesDetailActivity : LifecycleActivity() {
  @Inject lateinit var presenter: LoadSeriesDetailPresenter

  companion object {
    private const val KEY_SERIES = "series_parcel"
    private const val KEY_SERIES_ID = "series_id"

    fun newIntent(
      context: Context,
      series: Series
    ) = Intent(context, LoadSeriesDetailActivity::class.java)
      .putExtra(KEY_SERIES, series)

    fun newIntent(
      context: Context,
      seriesId: Int
    ) = Intent(context, LoadSeriesDetailActivity::class.java)
      .putExtra(KEY_SERIES_ID, seriesId)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection has to come before the presenter is used below, otherwise the lateinit property is
    // still unset.
    commonActivityComponent.inject(this)

    setContentView(R.layout.activity_load)

    // A full series object takes precedence over a bare id
    if (intent.hasExtra(KEY_SERIES)) {
      presenter.load(intent.getParcelableExtra<Series>(KEY_SERIES)!!)
    } else {
      // With neither extra present, the presenter receives -1.
      presenter.load(intent.getIntExtra(KEY_SERIES_ID, -1))
    }
  }
}
