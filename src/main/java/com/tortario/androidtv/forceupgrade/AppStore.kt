package com.tortario.androidtv.forceupgrade

import android.content.Context
import android.content.Intent

/**
 * The app's page in the store the build is published to, where the user installs the upgrade.
 */
interface AppStore {
    fun createIntent(context: Context): Intent
}
