package com.tortario.androidtv.bootstrap

import android.app.PendingIntent
import android.os.Bundle
import com.tortario.androidtv.CommonTvApp
import com.tortario.androidtv.background.UpdateBackgroundActivity
import com.tortario.androidtv.forceupgrade.ForceUpgradeActivity
import com.tortario.androidtv.launch.BootstrapHelper

/**
 * A screen that needs a bootstrapped session. Without a valid session it finishes inside
 * super.onCreate and starts the bootstrap activity, which sends the pending intent back to it.
 * With a session, an app behind the server's nag or force version opens the upgrade screen instead,
 * which carries on to this screen's intent (nag) or holds the user there (force).
 */
abstract class BootstrappedActivity : UpdateBackgroundActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!commonActivityComponent.session.isSessionValidAndInitiated) {
            val pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            startActivity(BootstrapHelper.newBootstrapIntent(this, pendingIntent))
            finish()
        } else if (this !is ForceUpgradeActivity && CommonTvApp.get(this).appComponent().upgradeNagger().shouldNagUser()) {
            startActivity(ForceUpgradeActivity.newIntent(this))
            finish()
        }
    }
}
