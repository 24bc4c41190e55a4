/*
 * Injects the terms event handler, then sets the terms layout and gives it that handler as its
 * callbacks, so the layout's actions are handled there.
 */
package com.soltanex.android.tv.termsandconditions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.boomerang.androidtv.R
import com.soltanex.android.tv.dagger.BoomTvInjectActivity
import com.soltanex.android.tv.databinding.TermsBinding
import javax.inject.Inject

/** Asks for the acceptance of the latest terms of use and privacy policy. */
class TermsActivity : BoomTvInjectActivity() {

    @Inject
    lateinit var presenter: TermsEventHandler

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, TermsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the layout line, because reading the lateinit presenter earlier would
        // throw.
        component.inject(this)
        // The binding holds the presenter for as long as the view exists.
        DataBindingUtil.setContentView<TermsBinding>(this, R.layout.activity_terms).setTermsCallbacks(presenter)
    }
}
