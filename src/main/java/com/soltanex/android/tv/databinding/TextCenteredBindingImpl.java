/*
 * Binds a SubscriptionInfo to three text views and an included title bar binding. SubscriptionInfo
 * is not observed, so the views change only when setTitleModel is called again or everything is
 * invalidated. Each pass reads all four values at once and then runs the title bar's own bindings.
 */
package com.soltanex.android.tv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.boomerang.androidtv.R;

public class TextCenteredBindingImpl extends TextCenteredBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has five slots. The root, slot 0, holds the title bar include, whose binding
        // lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"text_centered_title_bar"},
            new int[] {4},
            new int[] { R.layout.text_centered_title_bar});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final FrameContentBinding titleBar;

    public TextCenteredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TextCenteredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots. The text views come from slots 1, 3 and 2, so
        // subtitleText is slot 3 and detailText is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        this.titleBar = (com.soltanex.android.tv.databinding.FrameContentBinding) bindings[4];
        // Registers the title bar as a contained binding once its field is assigned.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone forces the four reads and updates, and the title bar is
                // invalidated too.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending title bar bindings count as pending here, because executeBindings runs them.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitleModel(com.tortario.boomerang.common.subscription.SubscriptionInfo TitleModel) {
        this.titleModel = TitleModel;
        synchronized(this) {
            // Bit 0x1 is inside the 0x3 mask, so setting a new model, or the same one again,
            // re-reads every value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tortario.boomerang.common.subscription.SubscriptionInfo titleModel = this.titleModel;
        java.lang.CharSequence titleModelMerchantLabel = null;
        java.lang.String titleModelPlanText = null;
        java.lang.String titleModelInfoText = null;
        com.tortario.boomerang.common.action.ManageSubscriptionAction titleModelManageAction = null;

        // A null model leaves all four values null, so the texts are cleared and the title bar
        // gets a null action.
        if ((dirtyFlags & 0x3L) != 0) {

                if (titleModel != null) {
                    // read titleModel.planText()
                    titleModelPlanText = titleModel.planText();
                    // read titleModel.merchantLabel()
                    titleModelMerchantLabel = titleModel.merchantLabel();
                    // read titleModel.manageAction()
                    titleModelManageAction = titleModel.manageAction();
                    // read titleModel.infoText()
                    titleModelInfoText = titleModel.infoText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The manage action goes to the include before executeBindingsOn, so the title bar
            // binds it in this same pass.
            this.titleBar.setData(titleModelManageAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleModelPlanText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, titleModelMerchantLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, titleModelInfoText);
        }
        executeBindingsOn(this.titleBar);
    }
 /* flag mapping
        flag 0 (0x1L): titleModel
        flag 1 (0x2L): null
    flag mapping end*/
//end
}
