/*
 * Injects its dependencies, places the login method step as the root guided step on first creation
 * only, and exposes the injected SmartLockHelper through smartLockHelper(). The companion writes
 * the pending intent into the launch intent and reads it back.
 */
package com.tortario.androidtv.account.login

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.leanback.app.GuidedStepSupportFragment
import com.ixtedex.factory.SmartLockHelper
import com.tortario.androidtv.LifecycleActivity
import javax.inject.Inject

/**
 * Hosts the login steps, starting with the choice of login method. The pending intent is what
 * the app opens once logged in.
 */
class LoginActivity : LifecycleActivity() {

    /**
     * Set by inject in onCreate; reading it earlier throws.
     */
    @Inject lateinit var loginPresenter: SmartLockHelper

    companion object {
        private const val KEY_PENDING_INTENT = "pending_intent"

        fun newIntent(context: Context, pendingIntent: PendingIntent?): Intent =
                Intent(context, LoginActivity::class.java).putExtra(KEY_PENDING_INTENT, pendingIntent)

        /**
         * A null intent or a missing extra gives null.
         */
        fun extractPendingIntent(intent: Intent?): PendingIntent? = intent?.getParcelableExtra(KEY_PENDING_INTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonActivityComponent.inject(this)
        // After recreation the fragment manager restores the existing step, so adding a root again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            GuidedStepSupportFragment.addAsRoot(this, LoginMethodFragment(), android.R.id.content)
        }
    }

    /**
     * Returns the injected helper, so it is usable only after onCreate has injected.
     */
    fun smartLockHelper(): SmartLockHelper = loginPresenter
}
