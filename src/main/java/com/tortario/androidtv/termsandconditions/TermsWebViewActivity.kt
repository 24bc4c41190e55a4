package com.tortario.androidtv.termsandconditions

import android.content.Context
import android.content.Intent
import com.soltanex.android.tv.common.WebViewActivity

/** Shows the terms of use or the privacy policy page. */
class TermsWebViewActivity : WebViewActivity() {

    companion object {
        fun newIntent(context: Context, url: String): Intent =
                Intent(context, TermsWebViewActivity::class.java).putExtra("url", url)
    }
}
