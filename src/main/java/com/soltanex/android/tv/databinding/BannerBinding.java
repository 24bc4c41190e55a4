/*
 * Base for the banner view's binding: it inflates the view_banner layout with no parent, exposes
 * its ViewPager and holds the BannerViewPresenter that a subclass binds through setModel.
 */
package com.soltanex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.boomerang.androidtv.R;
import com.soltanex.android.tv.banner.BannerViewPresenter;

public abstract class BannerBinding extends ViewDataBinding {

    protected BannerViewPresenter mModel;
    public final ViewPager pager;

    protected BannerBinding(Object bindingComponent, View view, int localFieldCount, ViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        pager = viewPager;
    }

    public BannerViewPresenter getModel() {
        return mModel;
    }

    /**
     * Fills in the process-wide default binding component from DataBindingUtil, then delegates to
     * the overload below.
     */
    public static BannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerBinding inflate(LayoutInflater layoutInflater, Object dataBindingComponent) {
        // Passes a null parent and false for attach, so the caller must add the returned root view
        // to a container itself.
        return (BannerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_banner, null, false, dataBindingComponent);
    }

    public abstract void setModel(BannerViewPresenter bannerViewModel);
}
