/*
 * Abstract binding base for a subtitle list layout that holds only the list model variable; the
 * concrete subclass supplies the views and the binding logic.
 */
package com.ixtedex.video.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.subtitles.settings.SubtitleListModel;

public abstract class SubtitleListBinding extends ViewDataBinding {

    // variables
    protected SubtitleListModel listModel;

    protected SubtitleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
