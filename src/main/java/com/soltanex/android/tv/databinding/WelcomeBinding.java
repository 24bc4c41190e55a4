/*
 * Binds the welcome header: a button that, when clicked, calls signInClicked on the inherited
 * PremiumHeaderViewModel. The listener is attached only on a full rebind (bit 2) and reads
 * headerViewModel at click time, so setHeaderViewModel only needs to store the model and set bit
 * 1. A null model makes the click a no-op.
 */
package com.soltanex.android.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.boomerang.androidtv.R;
import com.soltanex.android.tv.ui.listener.PositionClickListener;
import com.soltanex.android.tv.premium.PremiumHeaderViewModel;

public class WelcomeBinding extends PremiumHeaderBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;
    private final Button subscriptionButton;
    private final View.OnClickListener mSubscriptionListener;

    static {
        // The image, welcome text and subscription view have ids but no binding logic here, so
        // they are mapped by id into slots 2 to 4 and handed to the base class.
        sViewsWithIds.put(R.id.welcome_image, 2);
        sViewsWithIds.put(R.id.welcome, 3);
        sViewsWithIds.put(R.id.subscription, 4);
    }

    public WelcomeBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: 0 is the LinearLayout root and 1 the button wired to the click listener; 2
        // to 4 come from the id map above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private WelcomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base-class order is subscription (slot 4), welcome (3), then welcome image (2), the
        // reverse of the slot numbers.
        super(bindingComponent, view, 0, (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[2]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.subscriptionButton = (Button) bindings[1];
        this.subscriptionButton.setTag(null);
        setRootTag(view);
        // Position 1 is its only use, so onItemClicked does not check i.
        this.mSubscriptionListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setHeaderViewModel(PremiumHeaderViewModel premiumheaderviewmodel) {
        headerViewModel = premiumheaderviewmodel;
        synchronized (this) {
            mDirtyFlags = 1 | mDirtyFlags;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        PremiumHeaderViewModel headerViewModel;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        headerViewModel = this.headerViewModel;
        if ((l & 2L) != 0L)
            subscriptionButton.setOnClickListener(mSubscriptionListener);
    }

    @Override
    public final void onItemClicked(int i, View view) {
        PremiumHeaderViewModel headerViewModel = this.headerViewModel;
        boolean bool = headerViewModel != null;
        if (bool)
            headerViewModel.signInClicked();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

}
