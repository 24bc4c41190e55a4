/*
 * Binds the error layout to an ErrorViewModel. Title, message and action text fill titleText,
 * messageText and positiveButton, and supportVisible shows or hides negativeButton. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings() takes
 * and clears those bits and refreshes only the views whose masks match, keeping the four
 * observable fields registered in slots 0 to 3. Clicks on the two buttons return through
 * onItemClick, which calls dismiss() or getSupport() on the handler set at that moment.
 */
package com.tortario.androidtv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtedex.common.databinding.BindingAdapters;
import com.tortario.androidtv.BindingVariables;
import com.tortario.androidtv.R2;
import com.tortario.androidtv.click.ItemClickListener;
import com.tortario.androidtv.error.ErrorEventHandler;
import com.tortario.androidtv.error.ErrorViewModel;

public class ErrorBindingImpl extends AbstractErrorBinding implements ItemClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image is never bound in executeBindings(). Its id places it at index 5 of the bindings array,
        // which becomes iconImage.
        sViewsWithIds.put(R2.id.image, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // runtime
    private long mDirtyFlags = -1L;

    public ErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 views at indices 0 to 4 come from binding tags, and index 5 comes from the image
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local slots: supportVisible (0), message (1), title (2) and action (3), matching the
        // cases in onFieldChange(int, Object, int).
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // iconImage gets no setTag(null) because it was found by id and is never bound.
        this.positiveButton.setTag(null);
        this.container.setTag(null);
        this.negativeButton.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the initial-binding bit, and every mask tested in executeBindings() includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including 0x10, which updates no view.
            if(mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setErrorHandler(ErrorEventHandler ErrorHandler) {
        this.errorHandler = ErrorHandler;
        synchronized (this) {
            // 0x10 appears in no mask in executeBindings(). Click handling reads errorHandler when clicked, so
            // no view needs updating.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.handler);
        super.requestRebind();
    }

    @Override
    public void setErrorState(ErrorViewModel ErrorState) {
        this.errorState = ErrorState;
        synchronized (this) {
            // 0x20 is in all of 0x61, 0x62, 0x64 and 0x68, so a new error state re-reads and
            // re-registers all four observable fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorStateVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeErrorStateMessage((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeErrorStateTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeErrorStateAction((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorStateVisible(androidx.databinding.ObservableBoolean ErrorStateVisible, int fieldId) {
        // Only the BindingVariables.observable field id marks bit 0x1; any other id returns false.
        if (fieldId == BindingVariables.observable) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorStateMessage(androidx.databinding.ObservableField<String> ErrorStateMessage, int fieldId) {
        if (fieldId == BindingVariables.observable) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorStateTitle(androidx.databinding.ObservableField<String> ErrorStateTitle, int fieldId) {
        if (fieldId == BindingVariables.observable) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorStateAction(androidx.databinding.ObservableField<String> ErrorStateAction, int fieldId) {
        if (fieldId == BindingVariables.observable) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means bits set during this pass are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // errorHandler
        com.tortario.androidtv.error.ErrorEventHandler errorHandler = this.errorHandler;
        // errorState
        com.tortario.androidtv.error.ErrorViewModel errorState = this.errorState;
        // errorStateVisibleGet
        boolean errorStateVisibleGet = false;
        // errorStateMessageGet
        java.lang.String errorStateMessageGet;
        // errorStateTitleGet
        java.lang.String errorStateTitleGet;
        // errorStateActionGet
        java.lang.String errorStateActionGet;

        // 0x6f is every bit except 0x10, so a change of handler alone skips all reads and view
        // updates.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // read errorState != null ? errorState.supportVisible : null
                androidx.databinding.ObservableBoolean errorStateVisible = ((errorState != null) ? (errorState.isSupportVisible()) : (null));
                // Points slot 0 at the current supportVisible field, or clears it when that field
                // is null, so later changes reach onFieldChange case 0.
                updateRegistration(0, errorStateVisible);


                if (errorStateVisible != null) {
                    // read errorState.supportVisible.get()
                    errorStateVisibleGet = errorStateVisible.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read errorState != null ? errorState.message : null
                androidx.databinding.ObservableField<String> errorStateMessage = ((errorState != null) ? (errorState.getMessage()) : (null));
                updateRegistration(1, errorStateMessage);
                // A null state or message field gives null text.
                errorStateMessageGet = ((errorStateMessage != null) ? (errorStateMessage.get()) : (null));
            } else {
                errorStateMessageGet = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read errorState != null ? errorState.title : null
                androidx.databinding.ObservableField<String> errorStateTitle = ((errorState != null) ? (errorState.getTitle()) : (null));
                updateRegistration(2, errorStateTitle);
                errorStateTitleGet = ((errorStateTitle != null) ? (errorStateTitle.get()) : (null));
            } else {
                errorStateTitleGet = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read errorState != null ? errorState.action : null
                androidx.databinding.ObservableField<String> errorStateAction = ((errorState != null) ? (errorState.getAction()) : (null));
                updateRegistration(3, errorStateAction);
                errorStateActionGet = ((errorStateAction != null) ? (errorStateAction.get()) : (null));
            } else {
                errorStateActionGet = null;
            }
        } else {
            errorStateActionGet = null;
            errorStateMessageGet = null;
            errorStateTitleGet = null;
        }
        // positiveButton's label is the action text.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, errorStateActionGet);
        }
        // Listeners are attached only on the initial-binding pass. They read errorHandler at click
        // time, so changing the handler needs no rebind.
        if((dirtyFlags & 0x40L) != 0) {
            this.positiveButton.setOnClickListener(mCallback1);
            this.negativeButton.setOnClickListener(mCallback2);
        }
        // For example, supportVisible true shows negativeButton, while false or a missing error
        // state hides it.
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.setVisibility(this.negativeButton, errorStateVisibleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, errorStateMessageGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, errorStateTitleGet);
        }
    }
    @Override
    public final void onItemClick(int position, View view) {
        // position is the id given to each ItemClickListener; any other value does nothing.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // errorHandler
                com.tortario.androidtv.error.ErrorEventHandler errorHandler = this.errorHandler;


                // errorHandler != null
                boolean errorHandlerJavaLangObjectNull = false;



                // With no handler set, the click does nothing.
                errorHandlerJavaLangObjectNull = (errorHandler) != (null);
                if (errorHandlerJavaLangObjectNull) {



                    errorHandler.dismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // errorHandler
                com.tortario.androidtv.error.ErrorEventHandler errorHandler = this.errorHandler;


                // errorHandler != null
                boolean errorHandlerJavaLangObjectNull = false;



                errorHandlerJavaLangObjectNull = (errorHandler) != (null);
                if (errorHandlerJavaLangObjectNull) {



                    // Runs only for clicks on negativeButton, the listener with id 2.
                    errorHandler.getSupport();
                }
                break;
            }
        }
    }
    /* dirty flags
        0x1L: errorState.supportVisible
        0x2L: errorState.message
        0x4L: errorState.title
        0x8L: errorState.action
        0x10L: errorHandler
        0x20L: errorState
        0x40L: initial binding
    */
}
