/*
 * Shows the screen used when premium is unavailable. It inflates the layout through data binding
 * and sets the injected PremiumUnavailableEventHandler as the layout's premiumAction variable.
 * Injection must come before binding.
 */
package com.soltanex.android.tv.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.boomerang.androidtv.R
import com.soltanex.android.tv.dagger.BoomTvInjectActivity
import com.soltanex.android.tv.databinding.PremiumActionBinding

import javax.inject.Inject

class PremiumUnavailableActivity : BoomTvInjectActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, PremiumUnavailableActivity::class.java)
        }
    }

    @Inject
    lateinit var eventHandler: PremiumUnavailableEventHandler
    private lateinit var binding: PremiumActionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before eventHandler is read two lines below, or the lateinit property
        // throws UninitializedPropertyAccessException.
        component.inject(this)
        binding=DataBindingUtil.setContentView(this, R.layout.activity_premium_unavailable)
        binding.premiumAction=eventHandler
    }
}
