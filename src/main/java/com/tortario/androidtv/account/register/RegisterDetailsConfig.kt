package com.tortario.androidtv.account.register

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * Branding of the registration steps. A background of 0 keeps leanback's own.
 */
interface RegisterDetailsConfig {
    @get:DrawableRes val selectedBackground: Int
    @get:DrawableRes val defaultBackground: Int
    fun getIcon(context: Context): Drawable?
}
