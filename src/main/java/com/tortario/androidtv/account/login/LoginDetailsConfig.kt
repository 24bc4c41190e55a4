package com.tortario.androidtv.account.login

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * Branding of the login steps. A background of 0 keeps leanback's own.
 */
interface LoginDetailsConfig {
    @DrawableRes fun primaryActionBackground(): Int
    @DrawableRes fun actionBackground(): Int
    fun getLogo(context: Context): Drawable?
}
