/*
 * Binds the desktop-authentication layout to a DesktopAuthenticationViewModel. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings() later
 * takes and clears those bits under the lock, re-reads only the view-model parts whose bits are
 * set, and re-registers their observables in slots 0 to 2. It then pushes text and visibility into
 * the views. The action button's click comes back through onItemClick, which uses the handler set
 * at that moment.
 */
package com.tortario.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtedex.common.databinding.BindingAdapters;
import com.tortario.androidtv.BindingVariables;
import com.tortario.androidtv.account.desktop.DesktopAuthenticationEventHandler;
import com.tortario.androidtv.account.desktop.DesktopAuthenticationViewModel;
import com.tortario.androidtv.click.ItemClickListener;

public class AccountDesktopBindingImpl extends AbstractAccountDesktopBinding implements ItemClickListener.OnItemClickCallback {

    /**
     * Both are null because the layout has no included layouts and no views found by id, so
     * mapBindings finds all eight views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout frameLayout;
    private final ProgressBar progressBar;
    private final LinearLayout linearLayout;
    private final TextView bodyText;
    private final Button actionButton;
    private final TextView footerText;
    private final TextView subtitleText;
    private final TextView titleText;
    // listeners
    private final android.view.View.OnClickListener mCallback;
    // runtime
    private long mDirtyFlags = -1L;

    public AccountDesktopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 8 views, and the private constructor casts them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AccountDesktopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local field slots: shortCode (0), loading (1) and errorText (2), matching the cases in
        // onFieldChange(int, Object, int).
        super(bindingComponent, root, 3);
        // Index 0 is the root FrameLayout; each setTag(null) clears the tag that mapBindings used
        // to find the view.
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.linearLayout = (LinearLayout) bindings[2];
        this.linearLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.bodyText = (TextView) bindings[5];
        this.bodyText.setTag(null);
        this.actionButton = (Button) bindings[6];
        this.actionButton.setTag(null);
        this.footerText = (TextView) bindings[7];
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ItemClickListener(this, 1);
        // The views stay empty until the first executeBindings() pass runs with the 0x20 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit, including the -1L start value, with the initial-binding
            // bit 0x20 alone. Every mask tested in executeBindings() includes 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the 0x8 handler bit that updates no view.
            if(mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setHandler(DesktopAuthenticationEventHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            // 0x8 lies outside the 0x37 mask, so executeBindings() updates no view for a handler change.
            // onItemClick reads the current handler at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DesktopAuthenticationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every view mask (0x31, 0x30, 0x32, 0x36 and 0x34), so a new view model
            // refreshes all text and visibility and re-registers all three observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        // Only a change reported with the field id BindingVariables.observable marks slot 0 dirty;
        // any other id returns false and schedules nothing.
        if (fieldId == BindingVariables.observable) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BindingVariables.observable) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BindingVariables.observable) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the bits in one locked step means bits set during this pass are
        // kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        com.tortario.androidtv.account.desktop.DesktopAuthenticationEventHandler handler = this.handler;
        // viewModel
        com.tortario.androidtv.account.desktop.DesktopAuthenticationViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGet;
        java.lang.String viewModelDeviceRegistrationUrl;
        androidx.databinding.ObservableBoolean viewModelLoading;
        boolean isErrorTextNull;
        boolean errorTextVisible;
        java.lang.String viewModelErrorText;
        boolean boolean_;
        boolean boolean_1;

        // 0x37 holds every view-model bit plus the initial bit. With only 0x8 (handler) set, the
        // view model is not read and no view changes.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel != null ? viewModel.shortCode : null
                androidx.databinding.ObservableField<String> viewModelTitle = ((viewModel != null) ? (viewModel.getShortCode()) : (null));
                // Re-registering slot 0 moves the listener to the current shortCode field, or
                // drops it when the view model or field is null, so later changes arrive through
                // onFieldChange case 0.
                updateRegistration(0, viewModelTitle);
                viewModelTitleGet = ((viewModelTitle != null) ? (viewModelTitle.get()) : (null));
            } else {
                viewModelTitleGet = null;
            }

            // read viewModel != null ? viewModel.deviceRegistrationUrl : null
            viewModelDeviceRegistrationUrl = (((dirtyFlags & 0x30L) != 0 && viewModel != null) ? (viewModel.getDeviceRegistrationUrl()) : (null));

            // boolean_ is the loading flag and boolean_1 its negation. A null view model or field
            // counts as not loading, which gives false and true.
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel != null ? viewModel.loading : null
                viewModelLoading = ((viewModel != null) ? (viewModel.isLoading()) : (null));
                updateRegistration(1, viewModelLoading);
                boolean_ = ((viewModelLoading != null) ? (viewModelLoading.get()) : (false));
                boolean_1 = !boolean_;
            } else {
                viewModelLoading = null;
                boolean_ = false;
                boolean_1 = false;
            }

            // Error text is re-read on loading changes too (0x2 is in 0x36), because content
            // visibility below combines the two values.
            if ((dirtyFlags & 0x36L) != 0) {
                // read viewModel != null ? viewModel.errorText : null
                androidx.databinding.ObservableField<String> viewModelErrorTextField = ((viewModel != null) ? (viewModel.getErrorText()) : (null));
                updateRegistration(2, viewModelErrorTextField);
                viewModelErrorText = ((viewModelErrorTextField != null) ? (viewModelErrorTextField.get()) : (null));
                // bodyText is shown only for non-null error text. The 0x34 test keeps the value
                // false on loading-only passes, when bodyText is not updated anyway.
                errorTextVisible = (dirtyFlags & 0x34L) != 0 && viewModelErrorText != null;
                isErrorTextNull = viewModelErrorText == null;
                // 0x80 and 0x40 exist only in this local copy and select how content visibility is
                // computed below; 0x40 triggers nothing further.
                if (isErrorTextNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            } else {
                viewModelErrorText = null;
                isErrorTextNull = false;
                errorTextVisible = false;
            }
        } else {
            viewModelTitleGet = null;
            viewModelDeviceRegistrationUrl = null;
            viewModelLoading = null;
            viewModelErrorText = null;
            isErrorTextNull = false;
            boolean_ = false;
            boolean_1 = false;
            errorTextVisible = false;
        }
        // without error text the content visibility also depends on the loading state
        if ((dirtyFlags & 0x80L) != 0) {
            // When only errorText changed (0x4), the 0x32 block was skipped and boolean_ is still
            // false, so loading must be read here. For example, error text cleared while loading
            // is true gives boolean_ true and keeps the content hidden.
            if (viewModel != null) {
                viewModelLoading = viewModel.isLoading();
            }
            // Keeps slot 1 observing loading even on passes where the 0x32 block did not run.
            updateRegistration(1, viewModelLoading);
            if (viewModelLoading != null) {
                boolean_ = viewModelLoading.get();
            }
            boolean_1 = !boolean_;
        }
        long contentFlags = dirtyFlags & 0x36L;
        boolean contentVisible;
        if (contentFlags != 0) {
            // The content shows only with no error text and not loading. Error text null with
            // loading false gives true; any non-null error text gives false whatever loading is.
            contentVisible = isErrorTextNull ? boolean_1 : false;
        } else {
            contentVisible = false;
        }
        // progressBar and actionButton are opposites: loading true shows the progress bar and
        // hides the button.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setVisibility(this.progressBar, boolean_);
            BindingAdapters.setVisibility(this.actionButton, boolean_1);
        }
        if (contentFlags != 0) {
            BindingAdapters.setVisibility(this.linearLayout, contentVisible);
            BindingAdapters.setVisibility(this.footerText, contentVisible);
        }
        // titleText shows the registration URL, while subtitleText below shows the shortCode
        // value.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDeviceRegistrationUrl);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, viewModelErrorText);
            BindingAdapters.setVisibility(this.bodyText, errorTextVisible);
        }
        // The click listener is attached only on passes carrying the initial bit, which comes from
        // the constructor or invalidateAll().
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // handler
        com.tortario.androidtv.account.desktop.DesktopAuthenticationEventHandler handler = this.handler;


        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The handler is read at click time, so a click before setHandler, or after a null handler
        // is set, does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            // Neither position nor view is used; each click calls the handler's getShortCode().
            handler.getShortCode();
        }
    }
    /* dirty flags
        0x1L: viewModel.shortCode
        0x2L: viewModel.loading
        0x4L: viewModel.errorText
        0x8L: handler
        0x10L: viewModel
        0x20L: initial binding
        0x40L: viewModel.errorText is set
        0x80L: viewModel.errorText is null
    */
}
