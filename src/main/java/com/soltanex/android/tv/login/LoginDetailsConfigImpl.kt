package com.soltanex.android.tv.login

import android.content.Context
import android.graphics.drawable.Drawable
import com.tortario.androidtv.account.login.LoginDetailsConfig

/** Sign-in keeps the default action backgrounds and shows no logo. */
class LoginDetailsConfigImpl : LoginDetailsConfig {
    override fun primaryActionBackground(): Int = 0

    override fun actionBackground(): Int = 0

    override fun getLogo(context: Context): Drawable? = null
}
