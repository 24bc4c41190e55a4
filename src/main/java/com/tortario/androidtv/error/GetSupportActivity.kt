/*
 * Shows a support message screen, opened by ErrorEventHandler.getSupport. newIntent stores a
 * heading and a get_support string formatted with the URL, and getExtras reads both back as a
 * (heading, message) pair. onCreate injects the presenter, binds it to the layout, puts the
 * heading straight into the title view and puts the message into the presenter's title field.
 * Background handling mirrors ErrorActivity, and Back is delegated to the presenter rather than
 * finishing here.
 */
package com.tortario.androidtv.error

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.leanback.app.BackgroundManager
import com.tortario.androidtv.R
import com.tortario.androidtv.injection.InjectActivity
import com.tortario.androidtv.databinding.AbstractErrorDialogBinding

class GetSupportActivity : InjectActivity() {

    companion object {
        private const val EXTRA_HEADING = "extra_heading"
        private const val EXTRA_MESSAGE = "extra_message"

        /**
         * Although it is named getSupportMessage, this value is stored as the heading, and the
         * message extra is the formatted support text, so callers pass the URL rather than the
         * full sentence.
         */
        fun newIntent(context: Context, getSupportMessage: String, getSupportUrl: String): Intent =
                Intent(context, GetSupportActivity::class.java)
                        .putExtra(EXTRA_HEADING, getSupportMessage)
                        .putExtra(EXTRA_MESSAGE, context.getString(R.string.get_support, getSupportUrl))

        /**
         * Either element is null if its extra is absent.
         */
        fun getExtras(intent: Intent) =
                Pair(intent.getStringExtra(EXTRA_HEADING), intent.getStringExtra(EXTRA_MESSAGE))
    }

    internal lateinit var presenter: SupportPresenter
    internal lateinit var errorAnalytics: ErrorAnalytics
    private lateinit var backgroundManager: BackgroundManager
    private lateinit var binding: AbstractErrorDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_support)

        commonActivityComponent.inject(this)

        backgroundManager = BackgroundManager.getInstance(this)
        backgroundManager.attach(window)
        binding = DataBindingUtil.setContentView<AbstractErrorDialogBinding>(this, R.layout.activity_get_support)
        binding.setErrorState(presenter)

        val pair = getExtras(intent)
        // The binding shows the presenter's title in the message view; the heading view is set here.
        binding.titleText.text = pair.first
        presenter.title.set(pair.second)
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
        presenter.onBackPressed()
    }
}
