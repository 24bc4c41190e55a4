/*
 * Hosts the short-code sign-in screen: it injects a view model and event handler, binds both to
 * the layout, and starts the code request once the view exists. The lifecycle methods manage the
 * leanback background and the handler's subscriptions. Callers build the intent with newIntent,
 * and the handler later reads the same extra through getPendingIntent to forward it after login.
 */
package com.tortario.androidtv.account.desktop

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.leanback.app.BackgroundManager
import com.tortario.androidtv.R
import com.tortario.androidtv.injection.InjectActivity
import com.tortario.androidtv.databinding.ActivityDesktopAuthenticationBinding
import javax.inject.Inject

class DesktopAuthenticationActivity : InjectActivity() {

    @Inject
    lateinit var viewModel: DesktopAuthenticationViewModel

    @Inject
    lateinit var eventHandler: DesktopAuthenticationEventHandler

    private lateinit var binding: ActivityDesktopAuthenticationBinding
    private lateinit var backgroundManager: BackgroundManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the binding below, because reading either lateinit property earlier
        // throws.
        commonActivityComponent.inject(this)

        backgroundManager = BackgroundManager.getInstance(this)

        // Attaching here lets onStart assign a drawable on every start, while onStop releases it.
        backgroundManager.attach(window)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_desktop_authentication)

        binding.viewModel = viewModel
        binding.handler = eventHandler

        // Starts the request on each creation; its results reach the screen through the view model
        // fields bound just above.
        eventHandler.getShortCode()
    }

    override fun onStart() {
        super.onStart()
        val drawable = ContextCompat.getDrawable(this, R.drawable.home_default_background_drawable)
        backgroundManager.drawable = drawable
    }

    override fun onStop() {
        super.onStop()
        backgroundManager.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the code request and the polling, so neither reaches the closed screen.
        eventHandler.compositeDisposable.dispose()
    }

    companion object {
        /**
         * The extra is written even when pendingIntent is null, and getPendingIntent then returns
         * null.
         */
        fun newIntent(context: Context, pendingIntent: PendingIntent? = null): Intent {
            val intent = Intent(context, DesktopAuthenticationActivity::class.java)

            intent.putExtra("pending_intent", pendingIntent)

            return intent
        }

        fun getPendingIntent(intent: Intent): PendingIntent? {
            return intent.getParcelableExtra("pending_intent")
        }
    }
}
