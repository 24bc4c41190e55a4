/*
 * Base binding for the force-upgrade screen. It keeps the view model and the presenter that
 * subclasses store in setViewModel and setPresenter, and exposes the container, title, message and
 * logo views that subclasses pass to the constructor.
 */
package com.tortario.androidtv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tortario.androidtv.forceupgrade.ForceUpgradeEventHandler;
import com.tortario.androidtv.forceupgrade.ForceUpgradeViewModel;

public abstract class AbstractForceUpgradeBinding extends ViewDataBinding {
    /**
     * Read by the subclass in each binding pass; null until its setter runs.
     */
    protected ForceUpgradeViewModel mViewModel;
    protected ForceUpgradeEventHandler mPresenter;
    public final FrameLayout container;
    public final TextView titleText;
    public final TextView messageText;
    public final ImageView logoImage;

    protected AbstractForceUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, TextView titleText, TextView messageText, ImageView logoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.messageText = messageText;
        this.logoImage = logoImage;
    }
    public abstract void setPresenter(ForceUpgradeEventHandler presenter);

    public abstract void setViewModel(ForceUpgradeViewModel viewModel);

}
