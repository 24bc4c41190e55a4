/*
 * Declares the binding type for one subtitle language row: a checked text view and the item it
 * shows. It adds static inflate helpers and an abstract setItem for the concrete binding to
 * implement.
 */
package com.ixtedex.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.R;
import com.ixtedex.video.subtitles.settings.language.SubtitleLanguageItem;

public abstract class SubtitleLanguageItemBinding extends ViewDataBinding {

    // views
    public final CheckedTextView checkedTextView;
    // variables
    protected SubtitleLanguageItem item;

    protected SubtitleLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckedTextView checkedTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedTextView = checkedTextView;
    }

    public static SubtitleLanguageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SubtitleLanguageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the language row layout through the library, which builds the matching binding
        // class; the cast assumes that layout produces this type.
        return (SubtitleLanguageItemBinding) ViewDataBinding.<SubtitleLanguageItemBinding>inflateInternal(inflater, R.layout.view_subtitle_language_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setItem(SubtitleLanguageItem item);
}
