/*
 * Holds typed references to a toolbar layout's views: the toolbar, two guidelines, and title and
 * subtitle text views. It also declares the toolbar event handler variable that the implementation
 * class binds.
 */
package com.ixtedex.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.overlay.toolbar.VideoToolbarEventHandler;

public abstract class ToolbarSubtitleBinding extends ViewDataBinding {

    // variables
    protected VideoToolbarEventHandler mViewModel;
    // views
    public final Toolbar toolbar;
    public final Guideline leftGuideline;
    public final Guideline rightGuideline;
    public final TextView subtitleToolbarTitle;
    public final TextView subtitleToolbarSubtitle;

    protected ToolbarSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , Guideline leftGuideline
        , Guideline rightGuideline
        , TextView subtitleToolbarTitle
        , TextView subtitleToolbarSubtitle
    ) {
        // The local field count tells the base binding how many observable fields the subclass
        // will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.subtitleToolbarTitle = subtitleToolbarTitle;
        this.subtitleToolbarSubtitle = subtitleToolbarSubtitle;
    }
}
