/*
 * Injects its fields, then sets the welcome layout and binds the header model to it. Clicking the
 * header's button starts the home screen and closes this one.
 */
package com.soltanex.android.tv.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.boomerang.androidtv.R
import com.soltanex.android.tv.dagger.BoomTvInjectActivity
import com.soltanex.android.tv.databinding.WelcomeBinding
import com.tortario.analytics.AnalyticsHelper
import javax.inject.Inject

/** Shown once a purchase has gone through and the app has bootstrapped again. */
class WelcomeActivity : BoomTvInjectActivity() {

    @Inject
    lateinit var presenter: PremiumHeaderViewModel

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, WelcomeActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes before the layout because the next line reads the lateinit presenter.
        component.inject(this)
        // The binding keeps the presenter, so clicks in the layout reach signInClicked.
        DataBindingUtil.setContentView<WelcomeBinding>(this, R.layout.activity_welcome).setHeaderViewModel(presenter)
    }
}
