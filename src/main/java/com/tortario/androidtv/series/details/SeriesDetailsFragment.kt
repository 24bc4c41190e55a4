/*
 * Leanback details fragment that hands itself to an injected presenter once its activity exists
 * and detaches it before being destroyed.
 */
package com.tortario.androidtv.series.details

import android.os.Bundle
import androidx.leanback.app.DetailsSupportFragment

class SeriesDetailsFragment : DetailsSupportFragment() {

    lateinit var presenter: SeriesDetailsPresenter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as SeriesDetailsActivity).injector().inject(this)
        // The presenter is only set by the inject call just above, so attach must come after it.
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }
}
