/*
 * Provides the account screens' image from the ic_account_settings drawable. It is loaded on each
 * call with the caller's context, so theme attributes resolve against that context.
 */
package com.soltanex.android.tv.settings

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.boomerang.androidtv.R
import com.tortario.androidtv.account.AccountDetailsConfig

/** The account screens show the account settings art. */
class AccountDetailsConfigImpl : AccountDetailsConfig {
    override fun getAccountImage(context: Context): Drawable? =
            ContextCompat.getDrawable(context, R.drawable.ic_account_settings)
}
