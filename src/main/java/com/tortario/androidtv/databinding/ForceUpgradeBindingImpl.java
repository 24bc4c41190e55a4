/*
 * Binds the force-upgrade layout to a ForceUpgradeViewModel and a ForceUpgradeEventHandler without
 * observing anything. Header, body text and call-to-action are read by plain getters when the
 * view-model or initial bit is set. The button's click goes to the presenter's onUpgradeClick
 * through one reused OnClickListenerImpl. With no observable slots, later changes inside the view
 * model appear only after setViewModel or invalidateAll schedules another pass.
 */
package com.tortario.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.tortario.androidtv.BindingVariables;
import com.tortario.androidtv.R2;
import com.tortario.androidtv.forceupgrade.ForceUpgradeEventHandler;
import com.tortario.androidtv.forceupgrade.ForceUpgradeViewModel;

public class ForceUpgradeBindingImpl extends AbstractForceUpgradeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Neither view is bound in executeBindings(). Their ids place them at indices 4 and 5, which are passed
        // on as container and logoImage.
        sViewsWithIds.put(R2.id.forceUpgradeBackground, 4);
        sViewsWithIds.put(R2.id.imageView, 5);
    }
    // views
    private final ScrollView scrollView;
    private final Button button;
    // listeners
    private OnClickListenerImpl mOnClickListener;
    // runtime
    private long mDirtyFlags = -1L;

    public ForceUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 views at indices 0 to 3 come from binding tags, and indices 4 and 5 come from ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ForceUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved. container and logoImage, found by id, get no
        // setTag(null) below.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        // The scrollView at index 0 is the root, and the button at index 3 gets its text and click
        // listener from executeBindings().
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.button = (android.widget.Button) bindings[3];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks, 0x5 and 0x6, so the first pass sets the texts and the click
            // listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Reused across presenter changes. onClick assumes value is non-null, which holds because
         * executeBindings() calls withPresenter only with a non-null presenter.
         */
        private ForceUpgradeEventHandler value;
        /**
         * Passes the clicked view to the presenter's onUpgradeClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.onUpgradeClick(arg0); 
        }
        /**
         * Returns null for a null presenter; otherwise returns this same instance, now calling the
         * new presenter.
         */
        public OnClickListenerImpl withPresenter(ForceUpgradeEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    @Override
    public void setPresenter(ForceUpgradeEventHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // 0x1 is in mask 0x5, which wraps the presenter again and resets the button's
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ForceUpgradeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 is in mask 0x6, which re-reads all three texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so every call returns false and nothing is marked dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Presenter
        ForceUpgradeEventHandler Presenter = mPresenter;
        // ViewModel
        ForceUpgradeViewModel ViewModel = mViewModel;
        // ViewModelBodyText
        java.lang.String ViewModelBodyText = null;
        // PresenterHandle
        OnClickListenerImpl PresenterHandle = null;
        // ViewModelForceUpgradeCta
        java.lang.String ViewModelForceUpgradeCta = null;
        // ViewModelHeader
        java.lang.String ViewModelHeader = null;

        // When the presenter is null, PresenterHandle stays null and the 0x5 branch below sets a
        // null listener, leaving the button with no click action.
        if ((dirtyFlags & 0x5L) != 0) {

            if (Presenter != null) {
                    // The listener is created once and reused; withPresenter only swaps the
                    // presenter it calls.
                    if (mOnClickListener == null) {
                        mOnClickListener = new OnClickListenerImpl();
                    }
                PresenterHandle = mOnClickListener.withPresenter(Presenter);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model all three texts stay null, and the views are given null text.
            if (ViewModel != null) {
                ViewModelHeader = ViewModel.getHeader();
                ViewModelForceUpgradeCta = ViewModel.getForceUpgradeCta();
                ViewModelBodyText = ViewModel.getBodyText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ViewModelHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, ViewModelBodyText);
            // The button's label is the forceUpgradeCta text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, ViewModelForceUpgradeCta);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.button.setOnClickListener(PresenterHandle);
        }
    }
    /* dirty flags
        0x1L: Presenter
        0x2L: ViewModel
        0x4L: initial binding
    */
}
