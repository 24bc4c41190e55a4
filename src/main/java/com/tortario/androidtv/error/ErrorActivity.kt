/*
 * Shows a full-screen error built from four intent extras: heading, message, button text and
 * whether a support option appears. Callers build the intent with newIntent, or with
 * newIntentFromResources, which resolves string resources first. onCreate injects dependencies,
 * logs the screen view and binds ErrorViewModel and ErrorEventHandler to the layout. It then
 * copies the extras into the view model's observable fields. The background drawable is set in
 * onStart and released in onStop, and Back is routed to the handler's retry, so leaving by Back
 * finishes with a cancelled result.
 */
package com.tortario.androidtv.error

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.leanback.app.BackgroundManager
import com.tortario.androidtv.R
import com.tortario.androidtv.injection.InjectActivity
import com.tortario.androidtv.databinding.AbstractErrorBinding

class ErrorActivity : InjectActivity() {

    companion object {
        /**
         * The extra keys here must match the ones read in onCreate, and offersSupport defaults to
         * false, matching the default used when reading it.
         */
        fun newIntent(context: Context, heading: String, message: String, buttonText: String,
                      offersSupport: Boolean = false): Intent {
            return Intent(context, ErrorActivity::class.java)
                    .putExtra("extra_error_heading", heading)
                    .putExtra("extra_error_message", message)
                    .putExtra("extra_error_button_text", buttonText)
                    .putExtra("extra_error_offers_support", offersSupport)
        }

        fun newIntentFromResources(context: Context, @StringRes heading: Int, @StringRes message: Int,
                      @StringRes buttonText: Int, offersSupport: Boolean = false): Intent =
                newIntent(context, context.getString(heading), context.getString(message),
                        context.getString(buttonText), offersSupport)
    }

    internal lateinit var viewModel: ErrorViewModel
    internal lateinit var eventHandler: ErrorEventHandler
    internal lateinit var errorAnalytics: ErrorAnalytics
    private lateinit var backgroundManager: BackgroundManager
    private lateinit var binding: AbstractErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error)

        // This must run before errorAnalytics, viewModel or eventHandler are touched, because they
        // are lateinit and throw if read before assignment.
        commonActivityComponent.inject(this)

        errorAnalytics.trackErrorScreen()

        backgroundManager = BackgroundManager.getInstance(this)
        backgroundManager.attach(window)
        binding = DataBindingUtil.setContentView<AbstractErrorBinding>(this, R.layout.activity_error)
        binding.setErrorState(viewModel)
        binding.setErrorHandler(eventHandler)

        viewModel.title.set(intent.getStringExtra("extra_error_heading"))
        viewModel.message.set(intent.getStringExtra("extra_error_message"))
        viewModel.action.set(intent.getStringExtra("extra_error_button_text"))
        // A missing flag reads as false and hides the support option, while a missing string extra
        // sets null.
        viewModel.isSupportVisible.set(intent.getBooleanExtra("extra_error_offers_support", false))
    }

    override fun onStart() {
        super.onStart()
        backgroundManager.setDrawable(ContextCompat.getDrawable(this, R.drawable.home_default_background_drawable))
    }

    override fun onStop() {
        super.onStop()
        backgroundManager.release()
    }

    override fun onBackPressed() {
        eventHandler.retry()
    }
}
