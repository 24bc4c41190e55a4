package com.soltanex.android.tv.premium

import android.app.Activity
import com.tortario.androidtv.home.HomeActivity

/** The welcome screen's header after a purchase: its button goes on into the app. */
class PremiumHeaderViewModel(private val activity: Activity) {

    fun signInClicked() {
        activity.startActivity(HomeActivity.newIntent(activity))
        activity.finish()
    }
}
