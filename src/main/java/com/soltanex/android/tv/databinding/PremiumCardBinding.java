/*
 * Base binding for a premium plan card: it inflates view_premium_card, exposes its clickable frame
 * and button, and holds the PremiumActivityEventHandler and PremiumCardViewModel that subclasses
 * receive through setActions and setPremiumItem.
 */
package com.soltanex.android.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.boomerang.androidtv.R;
import com.soltanex.android.tv.premium.PremiumActivityEventHandler;
import com.soltanex.android.tv.premium.PremiumCardViewModel;

public abstract class PremiumCardBinding extends ViewDataBinding {

    protected PremiumActivityEventHandler mActions;
    protected PremiumCardViewModel mPremiumItem;
    public final Button button;
    public final FrameLayout frame;

    protected PremiumCardBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, Button button) {
        super(bindingComponent, view, localFieldCount);
        frame = frameLayout;
        this.button = button;
    }

    public PremiumCardViewModel getPremiumItem() {
        return mPremiumItem;
    }

    /**
     * The three-argument form supplies DataBindingUtil's default component; flag decides whether
     * the inflated card is attached to viewGroup.
     */
    public static PremiumCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean flag) {
        return inflate(layoutInflater, viewGroup, flag, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PremiumCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean flag, Object dataBindingComponent) {
        return (PremiumCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_premium_card, viewGroup, flag, dataBindingComponent);
    }

    /**
     * Without setActions, PremiumCardDetailsBinding gives the frame a null click listener; the
     * item supplies the texts and the product passed to the purchase listener.
     */
    public abstract void setActions(PremiumActivityEventHandler premiumactivityeventhandler);

    public abstract void setPremiumItem(PremiumCardViewModel premiumplancardviewmodel);
}
