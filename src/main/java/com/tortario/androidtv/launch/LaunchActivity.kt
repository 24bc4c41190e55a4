package com.tortario.androidtv.launch

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixtedex.common.session.UserSessionManager
import com.tortario.androidtv.injection.InjectActivity
import javax.inject.Inject

/**
 * Entered after a login or a registration. Bootstraps the app again: with a session the pending
 * intent is carried on, without one the bootstrap starts afresh.
 */
class LaunchActivity : InjectActivity(), LaunchPresenter.ViewLayer {

    @Inject lateinit var presenter: LaunchPresenter
    @Inject lateinit var userSessionManager: UserSessionManager

    companion object {
        private const val KEY_PENDING_INTENT = "pending_intent"

        fun newIntent(context: Context, pendingIntent: PendingIntent?): Intent =
                Intent(context, LaunchActivity::class.java).putExtra(KEY_PENDING_INTENT, pendingIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commonActivityComponent.inject(this)
        presenter.bind(this)
    }

    override fun continueWithSession() {
        startActivity(BootstrapHelper.newBootstrapIntent(this, intent.getParcelableExtra(KEY_PENDING_INTENT)))
        finish()
    }

    override fun continueWithoutSession() {
        startActivity(BootstrapHelper.newBootstrapIntent(this, null))
        finish()
    }
}
