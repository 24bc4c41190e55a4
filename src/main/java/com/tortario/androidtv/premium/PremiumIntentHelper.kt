package com.tortario.androidtv.premium

import android.content.Context
import android.content.Intent

/**
 * Builds the intent of the upsell (paywall) screen that the branded app provides.
 */
interface PremiumIntentHelper {
    fun createIntent(context: Context): Intent
}
