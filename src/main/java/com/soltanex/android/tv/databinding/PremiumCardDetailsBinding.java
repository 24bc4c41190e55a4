/*
 * Turns the two inputs into view state in one executeBindings pass driven by three dirty bits: 1
 * for actions, 2 for the item, 4 for a full rebind. Text and visibility depend only on the item,
 * so they are rewritten under mask 6, while the frame listener depends on both inputs and is
 * rebuilt under mask 7. Neither input is observed, so changes inside the view model show only
 * after its setter or invalidateAll is called again.
 */
package com.soltanex.android.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltanex.android.tv.premium.PremiumActivityEventHandler;
import com.soltanex.android.tv.premium.PremiumCardViewModel;
import com.ixtedex.common.databinding.BindingAdapters;
import com.ixtedex.common.models.premium.Product;
import com.ixtedex.common.models.premium.descriptors.ProductDescriptors;

/**
 * Fills title, subtitle, icon, price and button text from a PremiumCardViewModel. It also
 * wires the frame click to the purchase listener from PremiumActivityEventHandler.
 */
public class PremiumCardDetailsBinding extends PremiumCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final TextView title;
    private final TextView subtitle;
    private final ImageView icon;
    private final TextView price;

    public PremiumCardDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 frame (root), 1 title, 2 subtitle, 3 button, 4 icon, 5 price; the frame and
        // button go to the base class.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private PremiumCardDetailsBinding(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[0], (Button) bindings[3]);
        frame.setTag(null);
        title = (TextView) bindings[1];
        title.setTag(null);
        subtitle = (TextView) bindings[2];
        subtitle.setTag(null);
        icon = (ImageView) bindings[4];
        icon.setTag(null);
        price = (TextView) bindings[5];
        price.setTag(null);
        button.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks 6 and 7, so a full rebind refreshes every view; here
            // it replaces the initial -1.
            mDirtyFlags = 4L;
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
    public void setActions(PremiumActivityEventHandler premiumactivityeventhandler) {
        mActions = premiumactivityeventhandler;
        synchronized (this) {
            mDirtyFlags = 1 | mDirtyFlags;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setPremiumItem(PremiumCardViewModel premiumplancardviewmodel) {
        mPremiumItem = premiumplancardviewmodel;
        synchronized (this) {
            mDirtyFlags = 2 | mDirtyFlags;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        PremiumActivityEventHandler actions;
        PremiumCardViewModel premiumitem;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        actions = mActions;
        premiumitem = mPremiumItem;
        boolean noButtonCta = false;
        String fallbackText = null;
        String productTitle;
        boolean specialOffer;
        String buttonCta;
        View.OnClickListener onclicklistener;
        CharSequence subButtonText;
        String discountText;
        if ((l & 7L) != 0L) {
            // l2 isolates item changes (2) and full rebinds (4); an actions-only change (l = 1)
            // takes the else branch, which nulls the locals, but the text views stay untouched
            // because l3 is then 0.
            long l2 = l & 6L;
            if (l2 != 0L) {
                Product product;
                if (premiumitem != null) {
                    productTitle = premiumitem.getProductTitle();
                    specialOffer = premiumitem.isSpecialOffer();
                    subButtonText = premiumitem.getSubButtonText();
                    discountText = premiumitem.discount();
                    product = premiumitem.getProduct();
                } else {
                    productTitle = null;
                    subButtonText = null;
                    discountText = null;
                    product = null;
                    specialOffer = false;
                }
                // The call-to-action comes from the product descriptors; a null item, product or
                // descriptors leaves buttonCta null.
                ProductDescriptors productdescriptors;
                if (product != null) {
                    productdescriptors = product.getDescriptors();
                } else {
                    productdescriptors = null;
                }
                if (productdescriptors != null) {
                    buttonCta = productdescriptors.getButtonCta();
                } else {
                    buttonCta = null;
                }
                // Bits 0x10 and 8 are set only in the local copy l, never in mDirtyFlags: 0x10
                // records that getButtonText must be fetched, 8 that buttonCta is used.
                if (buttonCta == null) {
                    noButtonCta = true;
                }
                if (l2 != 0L) {
                    if (noButtonCta) {
                        l |= 0x10L;
                    } else {
                        l |= 8L;
                    }
                }
            } else {
                productTitle = null;
                subButtonText = null;
                discountText = null;
                buttonCta = null;
                specialOffer = false;
            }
            // The purchase listener is rebuilt whenever either input changes, because it needs the
            // actions and the item's subscription product, which is null when no item is set.
            Product subscriptionProduct = premiumitem != null ? premiumitem.getSubscriptionProduct() : null;
            onclicklistener = actions != null ? actions.getPurchaseClicked(subscriptionProduct) : null;
        } else {
            onclicklistener = null;
            subButtonText = null;
            discountText = null;
            productTitle = null;
            buttonCta = null;
            specialOffer = false;
        }
        // Without a call-to-action from the product descriptors the button shows the free-trial text.
        String freeTrialText = (0x10L & l) != 0L && premiumitem != null ? premiumitem.getButtonText() : null;
        long l3 = 6L & l;
        // Example: an item whose product has no descriptors gives buttonCta null, so bit 0x10 is
        // set and the button shows premiumitem.getButtonText(); with a descriptor CTA the button
        // shows that CTA. fallbackText is reached only when l3 is 0, and then the button is not
        // written.
        String buttonText = l3 != 0L ? noButtonCta ? freeTrialText : buttonCta : fallbackText;
        if ((l & 7L) != 0L)
            frame.setOnClickListener(onclicklistener);
        if (l3 != 0L) {
            TextViewBindingAdapter.setText(title, productTitle);
            TextViewBindingAdapter.setText(subtitle, subButtonText);
            // The icon and the price share the specialOffer flag, so both show or hide together;
            // with a null item specialOffer is false.
            BindingAdapters.setVisibility(icon, specialOffer);
            TextViewBindingAdapter.setText(price, discountText);
            BindingAdapters.setVisibility(price, specialOffer);
            TextViewBindingAdapter.setText(button, buttonText);
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

}
