/*
 * Binds the age gate layout. Two ObservableField<String> values from the view model fill titleText
 * and subtitleText, the listener is handed to the included keypad binding, and the continue button
 * is wired to call the listener's submit. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. The included keypad binding is invalidated,
 * checked and executed together with this one.
 */
package com.soltanex.android.tv.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.boomerang.androidtv.R;

public class AgeGateBindingImpl extends AgeGateBinding implements com.soltanex.android.tv.ui.listener.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The mapped view array has eight slots. Slot 3, the content LinearLayout, holds the
        // keypad include, and that include's binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"include_gate_keypad"},
            new int[] {5},
            new int[] { R.layout.include_gate_keypad});
        // The prompt and anchor have ids but no bindings, so they are mapped to slots 6 and 7 and
        // passed from there to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.age_gate_prompt, 6);
        sViewsWithIds.put(R.id.center_anchor, 7);
    }
    /**
     * Holds one bit per input, as listed in the flag mapping. It starts with every bit set, then
     * the constructor's invalidateAll replaces it with the initial bit 0x20.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener continueClickListener;

    public AgeGateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AgeGateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local observable slots, matching the cases in onFieldChange: 0 for
        // secondDigit, 1 for firstDigit and 2 for the keypad include.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.soltanex.android.tv.databinding.GatesViewBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.continueButton.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        continueClickListener = new com.soltanex.android.tv.ui.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than or-ed. Bit 0x20 alone makes executeBindings
                // re-read both observables, rebind the texts and keypad listener, and attach the
                // click listener.
                mDirtyFlags = 0x20L;
        }
        // The keypad include is invalidated too, so a full refresh reaches its views.
        keypadInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (keypadInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setListener(com.soltanex.android.tv.gates.AgeGateEventHandler Listener) {
        this.gateListener = Listener;
        synchronized(this) {
            // Bit 0x8 only makes the next executeBindings pass the listener to the keypad. The
            // continue button reads gateListener at click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.soltanex.android.tv.gates.AgeGateViewModel ViewModel) {
        this.gateViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes executeBindings fetch both ObservableFields from the new view model
            // and move the observer registrations onto them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when an observed object in a local slot changes, and a true
        // result asks it to rebind. A slot with no case returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onMessageChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onKeypadChanged((com.soltanex.android.tv.databinding.GatesViewBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> TitleObservable, int fieldId) {
        // Any other property id is ignored. Bit 0x1 is in the 0x31 mask only, so just subtitleText
        // is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMessageChanged(androidx.databinding.ObservableField<java.lang.String> MessageObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onKeypadChanged(com.soltanex.android.tv.databinding.GatesViewBinding KeypadObject, int fieldId) {
        // No view update tests bit 0x4, but the rebind it asks for still runs executeBindingsOn
        // for the keypad.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set while a pass runs start
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> titleViewModel = null;
        java.lang.String titleViewModelGet = null;
        com.soltanex.android.tv.gates.AgeGateEventHandler listener = gateListener;
        com.soltanex.android.tv.gates.AgeGateViewModel viewModel = gateViewModel;
        androidx.databinding.ObservableField<java.lang.String> messageViewModel = null;
        java.lang.String messageViewModelGet = null;

        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    // If the view model is null the field stays null. updateRegistration then
                    // drops the old observer, and subtitleText is set to null.
                    if (viewModel != null) {
                        // read viewModel.secondDigit
                        titleViewModel = viewModel.getSecondDigit();
                    }
                    updateRegistration(0, titleViewModel);

                    if (titleViewModel != null) {
                        // read viewModel.secondDigit.get()
                        titleViewModelGet = titleViewModel.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstDigit
                        messageViewModel = viewModel.getFirstDigit();
                    }
                    updateRegistration(1, messageViewModel);

                    if (messageViewModel != null) {
                        // read viewModel.firstDigit.get()
                        messageViewModelGet = messageViewModel.get();
                    }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // This runs only after invalidateAll, because no setter sets 0x20. The listener object
            // stays the same for the whole life of the binding.
            this.continueButton.setOnClickListener(continueClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // titleText shows firstDigit and subtitleText shows secondDigit. For example, fields
            // holding "1" and "8" show "1" as the title and "8" as the subtitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messageViewModelGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.keypadInclude.setGates(listener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, titleViewModelGet);
        }
        executeBindingsOn(this.keypadInclude);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClicked(int index, android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.soltanex.android.tv.gates.AgeGateEventHandler listener = gateListener;

        // The index is not checked because only the continue button uses this callback. A click
        // before setListener does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.submit();
        }
    }
}
 /* flag mapping
        flag 0 (0x1L): viewModel.secondDigit
        flag 1 (0x2L): viewModel.firstDigit
        flag 2 (0x4L): keypad
        flag 3 (0x8L): listener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
//end
