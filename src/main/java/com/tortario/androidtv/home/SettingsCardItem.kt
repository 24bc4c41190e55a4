package com.tortario.androidtv.home

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A card of the settings row; a click runs its action.
 */
class SettingsCardItem(@StringRes val titleRes: Int,
                       @DrawableRes val imageRes: Int,
                       val action: (SettingsCardItem, Context) -> Unit)
