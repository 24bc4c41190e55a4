package com.tortario.androidtv.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.leanback.app.BackgroundManager
import com.tortario.androidtv.R
import com.tortario.androidtv.bootstrap.BootstrappedActivity

class HomeActivity : BootstrappedActivity() {


    /**
     * Analytics object for home screen
     */
    lateinit var homeAnalytics: HomeAnalytics


    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, HomeActivity::class.java)
        }
    }

    // Background manager
    private lateinit var backgroundManager: BackgroundManager

    /////////////////////////////////////
    // Lifecycle for activity
    /////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If we're finishing, don't continue with rendering the home screen.
        if (isFinishing) {
            // Returning here skips injection and background setup, so homeAnalytics and
            // backgroundManager stay unset; nothing below may run for a finishing activity.
            return
        }

        // Okay now inflate the fragment
        if (savedInstanceState == null) {
            // Only on first creation. After recreation the fragment manager restores HomeFragment
            // itself, so adding it again would stack a duplicate.
            supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, HomeFragment())
                    .commit()
        }
        // Must come before trackHomeScreen, because homeAnalytics is lateinit and reading it
        // before injection throws.
        commonActivityComponent.inject(this)

        // Make sure we track the view
        homeAnalytics.trackHomeScreen()

        // Create the background manager
        backgroundManager = BackgroundManager.getInstance(this)
        backgroundManager.attach(window)
    }


    override fun onStart() {
        super.onStart()
        // Set on every start because onStop releases the manager, which drops the drawable.
        backgroundManager.drawable = ContextCompat.getDrawable(this, R.drawable.home_default_background_drawable)
    }


    override fun onStop() {
        super.onStop()
        backgroundManager.release()
    }
}
