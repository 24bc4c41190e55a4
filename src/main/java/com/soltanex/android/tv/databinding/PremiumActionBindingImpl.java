/*
 * Binds a layout made of a root LinearLayout and one button, with no ids and no observables. The
 * button gets its click listener on the first binding pass. Each click calls onActionClicked on
 * whatever premiumAction holds at that moment, while the setter only marks a bit and requests a
 * rebind.
 */
package com.soltanex.android.tv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PremiumActionBindingImpl extends PremiumActionBinding implements com.soltanex.android.tv.ui.listener.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.Button actionButton;
    // listeners
    private final android.view.View.OnClickListener actionClickListener;

    public PremiumActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PremiumActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (android.widget.Button) bindings[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new com.soltanex.android.tv.ui.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone attaches the click listener on the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPremiumAction(com.soltanex.android.tv.premium.PremiumActionListener PremiumAction) {
        this.premiumAction = PremiumAction;
        synchronized(this) {
            // executeBindings does not test bit 0x1, so this rebind updates no view. The listener
            // is read from the field on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock before any view work.
            mDirtyFlags = 0;
        }
        com.soltanex.android.tv.premium.PremiumActionListener premiumAction = this.premiumAction;
        // This runs only after invalidateAll. The listener object is created once in the
        // constructor and reused.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionButton.setOnClickListener(actionClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int index, android.view.View callbackArg_0) {
        // premiumAction
        com.soltanex.android.tv.premium.PremiumActionListener premiumAction = this.premiumAction;
        // premiumAction != null
        boolean premiumActionJavaLangObjectNull = false;

        // A click before setPremiumAction, or after it was set to null, does nothing.
        premiumActionJavaLangObjectNull = (premiumAction) != (null);
        if (premiumActionJavaLangObjectNull) {

            premiumAction.onActionClicked();
        }
    }
 /* flag mapping
        flag 0 (0x1L): premiumAction
        flag 1 (0x2L): null
    flag mapping end*/
//end
}
