/*
 * Binds a web view layout that declares no variables: it only locates the root container, web view
 * and progress bar so callers can reach them. The dirty flag exists for the pending-binding check;
 * executeBindings clears it without touching any view.
 */
package com.tortario.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.tortario.androidtv.R2;

public class WebViewBinding extends WebViewBaseBinding {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The web view and progress bar are found by id into slots 1 and 2 of the three-slot
        // array, with the root container in slot 0.
        sViewsWithIds.put(R2.id.webview, 1);
        sViewsWithIds.put(R2.id.progressbar, 2);
    }

    // Views
    private final android.widget.FrameLayout container;
    // Properties
    private long mDirtyFlags = -1L;

    //region Constructors / inflate
    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 0,
                (android.widget.ProgressBar) bindings[2],
                (android.webkit.WebView) bindings[1]
        );

        this.container = (android.widget.FrameLayout) bindings[0];
        // Only the root container has its tag cleared; the id-mapped views keep theirs.
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    //endregion

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, standing for a full rebind.
            mDirtyFlags = 0x1l;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    //region executeBindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the same lock that invalidateAll uses to write it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    //endregion

    //region onFieldChange
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
    //endregion
}
