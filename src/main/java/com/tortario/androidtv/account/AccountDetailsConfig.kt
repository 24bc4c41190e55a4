/*
 * Supplies the optional drawable used as the account screen's image.
 */
package com.tortario.androidtv.account

import android.content.Context
import android.graphics.drawable.Drawable

interface AccountDetailsConfig {

    fun getAccountImage(context: Context): Drawable?

}
