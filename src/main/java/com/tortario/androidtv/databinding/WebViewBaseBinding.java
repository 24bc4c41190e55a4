/*
 * Abstract binding for a web view screen, exposing the web view and its progress bar to callers;
 * the subclass supplies both from the mapped layout.
 */
package com.tortario.androidtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    // Views
    public final android.widget.ProgressBar progressBar;
    public final android.webkit.WebView webView;

    // Constructors
    protected WebViewBaseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ProgressBar progressBar, android.webkit.WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
