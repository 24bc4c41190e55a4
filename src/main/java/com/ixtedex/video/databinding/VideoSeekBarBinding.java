/*
 * Binds an observable string and a click callback onto a label inside a constraint layout: the
 * string's value becomes the label's text and the callback becomes its click listener. Setters
 * store the value in fields of the base class, set a dirty bit and request a rebind. Value changes
 * on the registered string reach onFieldChange and mark the same bit. executeBindings applies only
 * the parts whose bits are set.
 */
package com.ixtedex.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtedex.video.BR;
import com.ixtedex.video.R;
import com.tortario.common.ui.databinding.ObservableString;

public class VideoSeekBarBinding extends CaptionSizeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by id: the seek bar placeholder at index 2 and
     * the right guideline at index 3 of the mapped array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.seekbar_placeholder, 2);
        sViewsWithIds.put(R.id.right_guideline, 3);
    }
    // views
    private final ConstraintLayout rootLayout;
    // dirty flags: 0x1 model, 0x2 click listener, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VideoSeekBarBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots: 0 is the root, 1 the tagged label, and 2 and 3 the id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoSeekBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Guideline) bindings[3]
            , (AppCompatSeekBar) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setModel(ObservableString model) {
        // Slot 0 follows the current string, so its later value changes reach onChangeModel.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setCallback(View.OnClickListener callback) {
        this.mCallback = callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Accepts the model and callback ids; anything else returns false.
        if (BR.model == variableId) {
            setModel((ObservableString) variable);
            return true;
        }
        if (BR.callback == variableId) {
            setCallback((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ObservableString Model, int fieldId) {
        // Only the value property of the string counts; returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onSizeClick = mCallback;
        String modelValue = null;
        ObservableString Model = mModel;

        // This runs on bits 0x1 (model) or 0x4 (invalidate all), and a null model writes null
        // text. Example: after only setCallback the bits are 0x2. Since 0x2 & 0x5 is zero, the
        // label's text stays as it is, while 0x2 & 0x6 reattaches the listener.
        if ((dirtyFlags & 0x5L) != 0 && Model != null) {
            // read Model.value
            modelValue = Model.get();
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.sizeLabel.setOnClickListener(onSizeClick);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.sizeLabel, modelValue);
        }
    }
}
