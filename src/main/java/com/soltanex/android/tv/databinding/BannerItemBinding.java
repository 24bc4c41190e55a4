/*
 * Base for one banner item's binding: it inflates the view_banner_item layout into an optional
 * parent, exposes the FixedRatioImageView and holds the BannerItemPresenter that subclasses bind
 * in setModel.
 */
package com.soltanex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.boomerang.androidtv.R;
import com.soltanex.android.tv.banner.BannerItemPresenter;
import com.ixtedex.common.view.FixedRatioImageView;

public abstract class BannerItemBinding extends ViewDataBinding {

    protected BannerItemPresenter mModel;
    public final FixedRatioImageView image;

    protected BannerItemBinding(Object bindingComponent, View view, int i, FixedRatioImageView fixedratioimageview) {
        super(bindingComponent, view, i);
        image = fixedratioimageview;
    }

    public BannerItemPresenter getModel() {
        return mModel;
    }

    /**
     * flag is the attach-to-parent choice; the default binding component from DataBindingUtil is
     * filled in before delegating.
     */
    public static BannerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean flag) {
        return inflate(layoutInflater, viewGroup, flag, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean flag, Object dataBindingComponent) {
        // The parent ViewGroup supplies layout params for the inflated root; when flag is true the
        // view is also attached to it.
        return (BannerItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_banner_item, viewGroup, flag, dataBindingComponent);
    }

    public abstract void setModel(BannerItemPresenter bannerItemViewModel);
}
