package com.tortario.androidtv.forceupgrade

import android.app.Activity
import android.app.PendingIntent
import android.view.View

/**
 * The upgrade button opens the store page. Back on the nag screen carries on to the screen that
 * was asked for (the pending intent) and closes this one.
 */
class ForceUpgradeEventHandler(private val activity: Activity, private val appStore: AppStore) {

    private lateinit var viewModel: ForceUpgradeViewModel

    fun setViewModel(viewModel: ForceUpgradeViewModel) {
        this.viewModel = viewModel
    }

    fun onUpgradeClick(view: View) {
        activity.startActivity(appStore.createIntent(activity))
    }

    fun handleBackPress() {
        if (!viewModel.isForce) {
            activity.intent.getParcelableExtra<PendingIntent>("pending_intent")?.send()
            activity.finish()
        }
    }
}
