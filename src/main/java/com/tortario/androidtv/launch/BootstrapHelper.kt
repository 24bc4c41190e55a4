/*
 * Builds the intent that opens the bootstrap activity, which ManifestIntentResolver resolves from
 * the key bootstrap_activity_name_key, and attaches an optional PendingIntent.
 */
package com.tortario.androidtv.launch

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.tortario.androidtv.utils.ManifestIntentResolver

class BootstrapHelper {

    companion object {
        /**
         * NEW_TASK lets a non-activity context start it, and CLEAR_TOP clears activities above an
         * existing instance. A null pendingIntent is still put under pending_intent.
         */
        fun newBootstrapIntent(context: Context, pendingIntent: PendingIntent?) =
                ManifestIntentResolver.resolveIntent(context, "bootstrap_activity_name_key")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("pending_intent", pendingIntent)
    }
}
