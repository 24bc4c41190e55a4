/*
 * Shows a web page in a full-screen WebView with JavaScript enabled, loading the URL passed in the
 * "url" intent extra. A progress bar stays up until a page finishes loading, then gives way to the
 * WebView. Links open inside the same view. The Back key steps through page history before the
 * activity's default Back handling runs.
 */
package com.soltanex.android.tv.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.boomerang.androidtv.R
import com.soltanex.android.tv.dagger.BoomTvInjectActivity
import com.tortario.androidtv.databinding.WebViewBaseBinding

open class WebViewActivity : BoomTvInjectActivity() {

    lateinit var webView: WebView
    private lateinit var binding: WebViewBaseBinding

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding and webView are only assigned on this path, so nothing is set up when the
        // activity is already finishing after super.onCreate.
        if (!isFinishing) {

            binding = DataBindingUtil.setContentView<WebViewBaseBinding>(this, R.layout.activity_webview)

            webView = binding.webView

            webView.settings.javaScriptEnabled = true
            webView.webViewClient = object : WebViewClient() {
                // This runs after every page load, not just the first, so the view and progress
                // bar states are re-applied on each navigation.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    view.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }

                // Returning false keeps every link inside this WebView instead of handing it to
                // another app.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return false
                }
            }

            val url = intent.getStringExtra("url")
            webView.loadUrl(url)

        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back is consumed only while the WebView has history. Otherwise it falls through
                // to the default handling, which leaves the activity.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                    return true
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    companion object
}
