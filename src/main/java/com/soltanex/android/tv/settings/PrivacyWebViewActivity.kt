/*
 * Shows a privacy web page in the inherited WebView. The caller passes a path through newIntent,
 * and onCreate combines it with a URL built from the app's base URL and hands both to
 * PrivacyHelper.
 */
package com.soltanex.android.tv.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soltanex.android.tv.common.WebViewActivity
import com.soltanex.android.tv.dagger.BoomTvAppConfig
import com.tortario.common.privacy.PrivacyHelper
import javax.inject.Inject

internal class PrivacyWebViewActivity : WebViewActivity() {

    companion object {
        private const val KEY_PATH = "key_path"

        fun newIntent(context: Context, path: String) =
            Intent(context, PrivacyWebViewActivity::class.java)
                .putExtra(KEY_PATH, path)
    }

    @Inject
    lateinit var privacyHelper: PrivacyHelper

    @Inject
    lateinit var boomTvAppConfig: BoomTvAppConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        // Tells the WebView not to place focus on a page node when it requests focus.
        webView.settings.setNeedInitialFocus(false)

        /* load the web page */
        val path = intent.getStringExtra(KEY_PATH)
        // path is null when the intent lacks KEY_PATH, and it is passed to loadPage unchanged.
        val url = privacyHelper.buildUrl(boomTvAppConfig.baseUrl)
        privacyHelper.loadPage(path, url, webView)
    }
}
