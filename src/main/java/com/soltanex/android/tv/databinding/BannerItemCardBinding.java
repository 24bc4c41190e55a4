/*
 * Binds a BannerItemPresenter to a banner card: the image loads the presenter's image URL, and a
 * click on it calls the presenter's onClick. Bit 1 of mDirtyFlags marks a model change and bit 2 a
 * full rebind; the setter and invalidateAll set them under the lock, and requestRebind schedules
 * executeBindings, which takes and clears them. The model sits in the single observed slot, so
 * changes it reports reload the image without another setModel.
 */
package com.soltanex.android.tv.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltanex.android.tv.banner.BannerItemPresenter;
import com.soltanex.android.tv.ui.listener.PositionClickListener;
import com.ixtedex.common.databinding.BindingAdapters;
import com.ixtedex.common.view.FixedRatioImageView;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class BannerItemCardBinding extends BannerItemBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;
    private final View.OnClickListener mCallback;

    public BannerItemCardBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: 0 is the LinearLayout root and 1 the image; nothing is mapped by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private BannerItemCardBinding(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        super(bindingComponent, view, 1, (FixedRatioImageView) bindings[1]);
        image.setTag(null);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(view);
        // Built once and reused; 1 is its only position, so onItemClicked does not check i.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 2, which re-attaches the listener and, being inside
            // mask 3, also reloads the image.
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
    public void setModel(BannerItemPresenter banneritemviewdata) {
        // Moves observation from the old model to the new one in slot 0, so only the current
        // model's changes reach onFieldChange.
        updateRegistration(0, banneritemviewdata);
        mModel = banneritemviewdata;
        synchronized (this) {
            mDirtyFlags = 1 | mDirtyFlags;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        switch (i) {
        case 0: // '\0'
            return onChangeModel((BannerItemPresenter) obj, j);
        }
        return false;
    }

    private boolean onChangeModel(BannerItemPresenter banneritemviewdata, int i) {
        switch (i) {
        // Only property id 0 marks the model dirty; other ids return false and leave the flags
        // unchanged.
        case 0: // '\0'
            synchronized (this) {
                mDirtyFlags = 1 | mDirtyFlags;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long l;
        BannerItemPresenter model;
        String s;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setModel that lands during
            // binding sets fresh bits for the next pass instead of being lost.
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        model = mModel;
        s = null;
        // Mask 3 means model change (1) or full rebind (2); with a null model s stays null and
        // that null URL still goes to loadImage.
        long l1 = l & 3L;
        if (l1 != 0L && model != null)
            s = model.imageUrl();
        if ((l & 2L) != 0L)
            image.setOnClickListener(mCallback);
        if (l1 != 0L) {
            Uri uri = null;
            File file = null;
            Drawable drawable = null;
            Drawable drawable1 = null;
            Transformation picassoOption = null;
            List list = null;
            com.squareup.picasso.Picasso.Priority picassoSetting = null;
            Action1 action1 = null;
            Action1 action2 = null;
            Action0 action0 = null;
            String s1 = s;
            FixedRatioImageView fixedratioimageview = image;
            float f = 0.0F;
            BindingAdapters.loadImage(fixedratioimageview, s1, 0, uri, file, true, false, false, true, false, f, f, drawable, 0, drawable1, 0, picassoOption, list, action1, picassoSetting, action2, action0);
        }
    }

    @Override
    public final void onItemClicked(int i, View view) {
        BannerItemPresenter model = mModel;
        boolean bool = model != null;
        if (bool)
            model.onClick();
    }

}
