/*
 * Hosts a WebView together with a progress bar and is inflated from XML. Once inflation ends, it
 * finds both children by id and attaches page callbacks: the bar shows when a page starts loading,
 * hides when it finishes, and animates toward each reported progress value. When
 * externalLinksEnabled is set, a clicked link is sent to an ACTION_VIEW activity and the WebView
 * does not load it. Zoom and JavaScript are turned on last.
 */
package com.ixtedex.video.ad.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ixtedex.video.R;

public class AdClickWebView extends RelativeLayout {

    private ProgressBar progressBar;
    private WebView webView;

    /**
     * Read by shouldOverrideUrlLoading to pick between handing a link out and loading it in place;
     * it starts true and onPageFinished sets it to true again.
     */
    private boolean externalLinksEnabled = true;

    public AdClickWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The inflated layout must contain children with these ids; a missing webview makes the
        // next call throw, while a missing loading_bar only fails later inside the callbacks.
        progressBar = (ProgressBar) findViewById(R.id.loading_bar);
        webView = (WebView) findViewById(R.id.webview);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                progressBar.setVisibility(View.GONE);

                externalLinksEnabled = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Links are handed to an external app instead of loading in place
                if (externalLinksEnabled) {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the URL, and nothing here catches it.
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }

                // True tells the WebView that the URL was handled and must not load; false lets
                // the WebView load it in place.
                return externalLinksEnabled;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Each progress report starts a new 500 ms decelerating animation from the bar's
                // current value, so a jump from 10 to 80 eases in over half a second.
                ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", newProgress);
                animator.setDuration(500);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.start();
            }
        });
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
    }


}
