package com.soltanex.android.tv.premium

import android.content.Context
import android.content.Intent
import com.tortario.androidtv.premium.PremiumIntentHelper

/** The premium screens of the shared code open this app's plans screen. */
class PremiumIntentHelperImpl : PremiumIntentHelper {
    override fun createIntent(context: Context): Intent = PremiumActivity.newIntent(context)
}
