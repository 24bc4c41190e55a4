/*
 * Binds one plan card. The view model's plan headline goes to priceText, or its upsell title when
 * there is no headline. The upsell subtitle goes to periodText, sign-in visibility and text go to
 * selectButton, and the observable asterisk explanation goes to headlineText. Setters and the
 * observer only set bits in dirtyFlagsField, and executeBindings clears them under the lock and
 * updates the views those bits select. Clicks on selectButton are routed through onItemClicked to
 * the plan listener's signInClicked.
 */
package com.soltanex.android.tv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.boomerang.androidtv.R;
import com.ixtedex.common.models.premium.Plan;
import com.ixtedex.common.models.premium.descriptors.PlanDescriptor;

public class PlanSelectorBindingImpl extends PlanSelectorBinding implements com.soltanex.android.tv.ui.listener.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes. The plan_selector view takes slot 5 of the six-slot array, after
        // the root, the three texts and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.plan_selector, 5);
    }
    /**
     * The bits follow the flag mapping at the end. Bits 0x10 and 0x20 are only ever set on the
     * local copy inside executeBindings.
     */
    private long dirtyFlagsField = -1L;
    // views
    private final android.widget.RelativeLayout planContainer;
    private final android.widget.TextView priceText;
    private final android.widget.TextView periodText;
    private final android.widget.TextView headlineText;
    // listeners
    private final android.view.View.OnClickListener selectClickListener;

    public PlanSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlanSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, 0, for asteriskExplanation.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[4]
            );
        this.planContainer = (android.widget.RelativeLayout) bindings[0];
        this.planContainer.setTag(null);
        this.priceText = (android.widget.TextView) bindings[1];
        this.priceText.setTag(null);
        this.periodText = (android.widget.TextView) bindings[2];
        this.periodText.setTag(null);
        this.headlineText = (android.widget.TextView) bindings[3];
        this.headlineText.setTag(null);
        this.selectButton.setTag(null);
        setRootTag(root);
        // listeners
        selectClickListener = new com.soltanex.android.tv.ui.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone re-reads every view model value and attaches the click listener.
                dirtyFlagsField = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlagsField != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPlanListener(com.soltanex.android.tv.premium.PremiumActivityEventHandler PlanListener) {
        this.planListener = PlanListener;
        synchronized(this) {
            // No mask tested in executeBindings includes 0x2, so this rebind changes no view. The
            // new listener still takes effect because onItemClicked reads the field at click time.
            dirtyFlagsField |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPlanViewModel(com.soltanex.android.tv.premium.PremiumActivityViewModel PlanViewModel) {
        this.planViewModel = PlanViewModel;
        synchronized(this) {
            // Bit 0x4 selects every view model read, including moving the observer to the new
            // asteriskExplanation field.
            dirtyFlagsField |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((com.tortario.common.ui.databinding.ObservableString) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onLabelChanged(com.tortario.common.ui.databinding.ObservableString Label1, int fieldId) {
        // Only a whole-value change, id 0, marks bit 0x1, and that rebinds headlineText alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlagsField |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set during this pass start another
            // one.
            dirtyFlags = dirtyFlagsField;
            dirtyFlagsField = 0;
        }
        com.tortario.common.ui.databinding.ObservableString observableLabel = null;
        Plan plan = null;
        PlanDescriptor planDescriptors = null;
        java.lang.CharSequence upsellSubtitleJavaLangObjectNullPlanViewModelUpsellSubtitleText = null;
        boolean currentPlanIsNullPlanDescriptorsHeadline = false;
        com.soltanex.android.tv.premium.PremiumActivityEventHandler planListener = this.planListener;
        java.lang.String observableLabelGet = null;
        com.soltanex.android.tv.premium.PremiumActivityViewModel planViewModel = this.planViewModel;
        java.lang.String currentPlanDescriptorsHeadline = null;
        java.lang.CharSequence stringUpsellTitleText = null;
        java.lang.CharSequence planViewModelSignInText = null;
        java.lang.CharSequence currentPlanIsNullPlanDescriptorsHeadlineStringUpsellTitleTextPlanDescriptorsHeadline = null;
        boolean planViewModelIsSignInVisible = false;

        // The 0xd mask covers the asterisk observable, the view model and the initial bit.
        if ((dirtyFlags & 0xdL) != 0) {

            // The plan values are not observed. They are re-read only when the view model is set
            // or everything is invalidated, so an asterisk-only change skips them.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null view model every read stays null or false, and the headline ends
                    // up null as well.
                    if (planViewModel != null) {
                        // read planViewModel.upsellSubtitleText
                        upsellSubtitleJavaLangObjectNullPlanViewModelUpsellSubtitleText = planViewModel.getUpsellSubtitleText();
                        // read planViewModel.signInText
                        planViewModelSignInText = planViewModel.getSignInText();
                        // read planViewModel.isSignInVisible()
                        planViewModelIsSignInVisible = planViewModel.isSignInVisible();
                        // read planViewModel.plan
                        plan = planViewModel.getPlan();
                    }

                    if (plan != null) {
                        // read planViewModel.plan.descriptors
                        planDescriptors = plan.getDescriptors();
                    }

                    if (planDescriptors != null) {
                        // read planViewModel.plan.descriptors.headline
                        currentPlanDescriptorsHeadline = planDescriptors.getHeadline();
                    }

                    // A missing view model, plan, descriptors or headline all count as no
                    // headline.
                    currentPlanIsNullPlanDescriptorsHeadline = (currentPlanDescriptorsHeadline) == (null);
                // Records the branch in the local flags: 0x20 when the upsell title is needed and
                // 0x10 when the headline is used. This way the upsell title is read only when it
                // is shown.
                if((dirtyFlags & 0xcL) != 0) {
                    if(currentPlanIsNullPlanDescriptorsHeadline) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }

                // This is reached for any of the 0xd bits, so a change to the asterisk text
                // re-reads it from the current view model.
                if (planViewModel != null) {
                    // read planViewModel.asteriskExplanation
                    observableLabel = planViewModel.getAsteriskExplanation();
                }
            // Moves the slot-0 observer to the current field, or drops it when the field is null.
            updateRegistration(0, observableLabel);

                if (observableLabel != null) {
                    // read planViewModel.asteriskExplanation.get()
                    observableLabelGet = observableLabel.get();
                }
        }
        // For example, a headline "Monthly" sets 0x10 and skips this read, so priceText shows
        // "Monthly". A null headline sets 0x20, and priceText shows the upsell title.
        if ((dirtyFlags & 0x20L) != 0) {

                if (planViewModel != null) {
                    // read planViewModel.upsellTitleText
                    stringUpsellTitleText = planViewModel.getUpsellTitleText();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // the plan headline, or the upsell title when the plan has none
                currentPlanIsNullPlanDescriptorsHeadlineStringUpsellTitleTextPlanDescriptorsHeadline = ((currentPlanIsNullPlanDescriptorsHeadline) ? (stringUpsellTitleText) : (currentPlanDescriptorsHeadline));
        }
        // priceText, periodText and selectButton change only on a new view model or a full
        // invalidation, never on an asterisk change.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, currentPlanIsNullPlanDescriptorsHeadlineStringUpsellTitleTextPlanDescriptorsHeadline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodText, upsellSubtitleJavaLangObjectNullPlanViewModelUpsellSubtitleText);
            // The button's visibility comes from isSignInVisible and its label from signInText.
            com.ixtedex.common.databinding.BindingAdapters.setVisibility(this.selectButton, planViewModelIsSignInVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectButton, planViewModelSignInText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // headlineText shows the asterisk explanation and is set again on each of the 0xd
            // bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineText, observableLabelGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener is attached once per full invalidation, since no setter sets 0x8.
            this.selectButton.setOnClickListener(selectClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int index, android.view.View callbackArg_0) {
        // PlanListener
        com.soltanex.android.tv.premium.PremiumActivityEventHandler planListener = this.planListener;
        // PlanListener != null
        boolean planListenerJavaLangObjectNull = false;

        // The index is ignored. A click with no listener set does nothing.
        planListenerJavaLangObjectNull = (planListener) != (null);
        if (planListenerJavaLangObjectNull) {

            planListener.signInClicked();
        }
    }
 /* flag mapping
        flag 0 (0x1L): planViewModel.asteriskExplanation
        flag 1 (0x2L): planListener
        flag 2 (0x4L): planViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): planViewModel.plan.descriptors.headline != null
        flag 5 (0x20L): planViewModel.plan.descriptors.headline == null
    flag mapping end*/
//end
}
