/*
 * Binds a FrameLayout with three buttons to a TermsEventHandler. Each button gets its own
 * PositionClickListener with a distinct id, and onItemClicked switches on that id to call the
 * handler. Id 1, acceptButton, calls acceptClicked; id 2, declineButton, calls privacyClicked; id
 * 3, cancelButton, calls termsClicked. The setter only marks a bit and requests a rebind, and the
 * handler is read fresh on each click.
 */
package com.soltanex.android.tv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TermsBindingImpl extends TermsBinding implements com.soltanex.android.tv.ui.listener.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no extra ids. All four views are found through their binding
        // tags in slots 0 to 3.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.Button acceptButton;
    private final android.widget.Button declineButton;
    private final android.widget.Button cancelButton;
    // listeners
    private final android.view.View.OnClickListener acceptClickListener;
    private final android.view.View.OnClickListener declineClickListener;
    private final android.view.View.OnClickListener cancelClickListener;

    public TermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has four slots: the root and the three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.acceptButton = (android.widget.Button) bindings[1];
        this.acceptButton.setTag(null);
        this.declineButton = (android.widget.Button) bindings[2];
        this.declineButton.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[3];
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        acceptClickListener = new com.soltanex.android.tv.ui.listener.PositionClickListener(this, 1);
        declineClickListener = new com.soltanex.android.tv.ui.listener.PositionClickListener(this, 2);
        cancelClickListener = new com.soltanex.android.tv.ui.listener.PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone attaches all three click listeners on the next pass.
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
    public void setTermsCallbacks(com.soltanex.android.tv.termsandconditions.TermsEventHandler TermsCallbacks) {
        this.termsCallbacks = TermsCallbacks;
        synchronized(this) {
            // No view depends on bit 0x1, so the rebind it requests changes nothing. Clicks read
            // termsCallbacks directly.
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
            mDirtyFlags = 0;
        }
        com.soltanex.android.tv.termsandconditions.TermsEventHandler termsCallbacks = this.termsCallbacks;
        // All three listeners are attached together, and only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.acceptButton.setOnClickListener(acceptClickListener);
            this.declineButton.setOnClickListener(declineClickListener);
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // Each case re-reads termsCallbacks and skips the call when it is null, so clicks before
        // setTermsCallbacks are dropped.
        switch(sourceId) {
            case 1: {
                // termsCallbacks != null
                boolean termsCallbacksJavaLangObjectNull = false;
                // termsCallbacks
                com.soltanex.android.tv.termsandconditions.TermsEventHandler termsCallbacks = this.termsCallbacks;

                termsCallbacksJavaLangObjectNull = (termsCallbacks) != (null);
                if (termsCallbacksJavaLangObjectNull) {

                    termsCallbacks.acceptClicked();
                }
                break;
            }
            // The decline button, id 2, calls privacyClicked.
            case 2: {
                // termsCallbacks != null
                boolean termsCallbacksJavaLangObjectNull = false;
                // termsCallbacks
                com.soltanex.android.tv.termsandconditions.TermsEventHandler termsCallbacks = this.termsCallbacks;

                termsCallbacksJavaLangObjectNull = (termsCallbacks) != (null);
                if (termsCallbacksJavaLangObjectNull) {

                    termsCallbacks.privacyClicked();
                }
                break;
            }
            // The cancel button, id 3, calls termsClicked.
            case 3: {
                // termsCallbacks != null
                boolean termsCallbacksJavaLangObjectNull = false;
                // termsCallbacks
                com.soltanex.android.tv.termsandconditions.TermsEventHandler termsCallbacks = this.termsCallbacks;

                termsCallbacksJavaLangObjectNull = (termsCallbacks) != (null);
                if (termsCallbacksJavaLangObjectNull) {

                    termsCallbacks.termsClicked();
                }
                break;
            }
        }
    }
 /* flag mapping
        flag 0 (0x1L): termsCallbacks
        flag 1 (0x2L): null
    flag mapping end*/
//end
}
