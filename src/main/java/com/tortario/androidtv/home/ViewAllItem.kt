package com.tortario.androidtv.home

import android.content.Context
import android.content.Intent
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The "view all" card at the end of a row. Its action builds the intent of the full list.
 */
class ViewAllItem(@DimenRes val widthDimen: Int,
                  @DimenRes val heightDimen: Int,
                  @DrawableRes val imageRes: Int? = null,
                  @ColorRes val backgroundColorResource: Int? = null,
                  @StringRes val titleRes: Int? = null,
                  val viewAllAction: ((Context) -> Intent)? = null)
