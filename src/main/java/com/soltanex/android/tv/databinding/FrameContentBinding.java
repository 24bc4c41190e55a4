/*
 * Base binding for a FrameLayout that shows content from a ManageSubscriptionAction; it keeps the
 * frame and the action, and subclasses decide what setData binds.
 */
package com.soltanex.android.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.tortario.boomerang.common.action.ManageSubscriptionAction;

public abstract class FrameContentBinding extends ViewDataBinding {

    protected ManageSubscriptionAction mData;
    public final FrameLayout frame;

    protected FrameContentBinding(Object component, View view, int i, FrameLayout framelayout) {
        super(component, view, i);
        frame = framelayout;
    }

    public abstract void setData(ManageSubscriptionAction managesubscriptionaction);
}
