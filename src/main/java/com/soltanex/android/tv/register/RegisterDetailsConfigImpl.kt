package com.soltanex.android.tv.register

import android.content.Context
import android.graphics.drawable.Drawable
import com.tortario.androidtv.account.register.RegisterDetailsConfig

/** Registration keeps the default action backgrounds and shows no icon. */
class RegisterDetailsConfigImpl : RegisterDetailsConfig {
    override val selectedBackground: Int = 0

    override val defaultBackground: Int = 0

    override fun getIcon(context: Context): Drawable? = null
}
