package com.soltanex.android.tv.premium

import android.app.Activity

/** Premium cannot be bought here: the action closes the screen. */
class PremiumUnavailableEventHandler(private val activity: Activity) : PremiumActionListener {

    override fun onActionClicked() {
        activity.finish()
    }
}
