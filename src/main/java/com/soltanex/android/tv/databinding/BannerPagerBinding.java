/*
 * Binds a BannerViewPresenter to the banner ViewPager by handing the pager the presenter's
 * BannerPageData adapter. The model is not observed (no local fields), so a new adapter reaches
 * the pager only through another setModel call or invalidateAll. Each pass sets the adapter again,
 * passing null when the model is null.
 */
package com.soltanex.android.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soltanex.android.tv.banner.BannerPageData;
import com.soltanex.android.tv.banner.BannerViewPresenter;
import com.ixtedex.common.databinding.BindingAdapters;

public class BannerPagerBinding extends BannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final FrameLayout frame;

    public BannerPagerBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: index 0 is the root FrameLayout and index 1 the ViewPager.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private BannerPagerBinding(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        super(bindingComponent, view, 0, (ViewPager) bindings[1]);
        frame = (FrameLayout) bindings[0];
        frame.setTag(null);
        pager.setTag(null);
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
    public void setModel(BannerViewPresenter bannerviewviewdata) {
        // Sets bit 1 without any updateRegistration, unlike the item card, so model changes arrive
        // only through this setter and onFieldChange returns false.
        mModel = bannerviewviewdata;
        synchronized (this) {
            mDirtyFlags = 1 | mDirtyFlags;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        BannerViewPresenter model;
        BannerPageData adapter;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        model = mModel;
        adapter = null;
        // Mask 3 is set after setModel (1) or invalidateAll (2); both paths call getAdapter again
        // and pass its result, or null, to setAdapter.
        long l1 = l & 3L;
        if (l1 != 0L && model != null)
            adapter = model.getAdapter();
        if (l1 != 0L)
            BindingAdapters.setAdapter(pager, adapter);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }
}
