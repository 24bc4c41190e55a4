/*
 * Shows the text field of a ManageSubscriptionAction in a TextView inside a frame. setData stores
 * the action and sets dirty bit 1, invalidateAll sets bit 2, and executeBindings writes the text
 * when either bit is set. The action is not observed, so a later change to its text appears only
 * after setData or invalidateAll is called again.
 */
package com.soltanex.android.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tortario.boomerang.common.action.ManageSubscriptionAction;

public class FrameTextBinding extends FrameContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final TextView text;

    public FrameTextBinding(DataBindingComponent bindingComponent, View view) {
        // Index 0 is the root FrameLayout and index 1 the TextView; no views are mapped by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private FrameTextBinding(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        // Passes 0 observed fields, which is why onFieldChange below returns false.
        super(bindingComponent, view, 0, (FrameLayout) bindings[0]);
        text = (TextView) bindings[1];
        text.setTag(null);
        frame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void setData(ManageSubscriptionAction managesubscriptionaction) {
        mData = managesubscriptionaction;
        synchronized (this) {
            mDirtyFlags = 1 | mDirtyFlags;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        ManageSubscriptionAction data;
        String s;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        data = mData;
        s = null;
        // With a null action s stays null, and the TextView is given null text rather than being
        // left unchanged.
        long l1 = l & 3L;
        if (l1 != 0L && data != null)
            s = data.text;
        if (l1 != 0L)
            TextViewBindingAdapter.setText(text, s);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    static {
        sViewsWithIds = null;
    }
}
