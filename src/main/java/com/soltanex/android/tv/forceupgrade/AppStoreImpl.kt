package com.soltanex.android.tv.forceupgrade

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tortario.androidtv.forceupgrade.AppStore

/** A forced upgrade opens this app's page in the store app. */
class AppStoreImpl : AppStore {
    override fun createIntent(context: Context): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
}
