/*
 * Declares the shape of a search-result row binding: a public frame view and the current search
 * item, with a concrete subclass deciding how setting that item updates the row.
 */
package com.tortario.androidtv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSearchResultBinding extends ViewDataBinding {

    // Views
    public final android.widget.FrameLayout frame;
    // Variable fields
    protected com.tortario.androidtv.search.SearchItem item;

    // Constructors
    protected BaseSearchResultBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout frame) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
    }

    public abstract void setSearchItem(com.tortario.androidtv.search.SearchItem SearchItem);
}
