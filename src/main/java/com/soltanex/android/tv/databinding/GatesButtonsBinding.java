/*
 * Wires the eleven keypad TextViews of the gate layout to a GateKeypadEventHandler: ten keys send
 * a digit through numberClicked and one sends deleteClicked. Each key gets its own
 * PositionClickListener, whose position equals the key's index in the bindings array, and
 * onItemClicked switches on that position. Listeners are attached only on a full rebind (bit 2).
 * setGates just stores the handler and sets bit 1, and because onItemClicked reads the gates field
 * at click time, a handler set or replaced later takes effect without rebinding.
 */
package com.soltanex.android.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.boomerang.androidtv.R;
import com.soltanex.android.tv.ui.listener.PositionClickListener;
import com.soltanex.android.tv.gates.GateKeypadEventHandler;

public class GatesButtonsBinding extends GatesViewBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootLayout;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    static {
        // The spacer has an id but no binding logic, so it is mapped by id to index 12, the last
        // of the 13 slots.
        sViewsWithIds.put(R.id.right_quarter_anchor, 12);
    }

    public GatesButtonsBinding(DataBindingComponent bindingComponent, View view) {
        // 13 slots: 0 is the RelativeLayout root, 1 to 11 are the keys and 12 the spacer.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private GatesButtonsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The super constructor takes views by position, so each index here must line up with the
        // field it fills: for example tvTitle is index 11 and tvLabel index 1.
        super(bindingComponent, view, 0, (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[10], (Space) bindings[12]);
        tvTitle.setTag(null);
        tvSubtitle.setTag(null);
        tvPrice.setTag(null);
        tvDuration.setTag(null);
        tvBadge.setTag(null);
        tvLabel.setTag(null);
        tvCaption.setTag(null);
        tvAction.setTag(null);
        tvFooter.setTag(null);
        tvHint.setTag(null);
        tvNote.setTag(null);
        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(view);
        // Each listener's position matches the bindings index of the key it is attached to in
        // executeBindings; for example tvTitle (index 11) gets position 11.
        mCallback11 = new PositionClickListener(this, 11);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback10 = new PositionClickListener(this, 10);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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
    public void setGates(GateKeypadEventHandler gatekeypadeventhandler) {
        gates = gatekeypadeventhandler;
        synchronized (this) {
            mDirtyFlags = 1 | mDirtyFlags;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l;
        GateKeypadEventHandler gates;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        gates = this.gates;
        // Only bit 2 attaches listeners, and the constructor's invalidateAll sets it, so they are
        // attached on the first pass; setGates (bit 1) leaves them in place.
        if ((l & 2L) != 0L) {
            tvTitle.setOnClickListener(mCallback11);
            tvSubtitle.setOnClickListener(mCallback7);
            tvPrice.setOnClickListener(mCallback4);
            tvDuration.setOnClickListener(mCallback5);
            tvBadge.setOnClickListener(mCallback9);
            tvLabel.setOnClickListener(mCallback1);
            tvCaption.setOnClickListener(mCallback8);
            tvAction.setOnClickListener(mCallback6);
            tvFooter.setOnClickListener(mCallback3);
            tvHint.setOnClickListener(mCallback2);
            tvNote.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final void onItemClicked(int i, View view) {
        // flag is local and starts false on each call, so with a null handler every key press is
        // dropped.
        boolean flag = false;
        // Position is not the digit for every key: positions 1, 2, 3, 6 and 9 send that same
        // number, but 4 sends 5, 5 sends 4, 7 sends 8, 8 sends 7, 10 sends 0 and 11 deletes.
        switch (i) {
        // Position 11 is tvTitle, so that view acts as the delete key.
        case 11: // '\013'
            GateKeypadEventHandler gatekeypadeventhandler5 = gates;
            if (gatekeypadeventhandler5 != null)
                flag = true;
            if (flag)
                gatekeypadeventhandler5.deleteClicked();
            break;

        // Position 8 is tvCaption, which sends 7.
        case 8: // '\b'
            GateKeypadEventHandler gatekeypadeventhandler6 = gates;
            if (gatekeypadeventhandler6 != null)
                flag = true;
            if (flag)
                gatekeypadeventhandler6.numberClicked(7);
            break;

        case 6: // '\006'
            GateKeypadEventHandler gatekeypadeventhandler7 = gates;
            if (gatekeypadeventhandler7 != null)
                flag = true;
            if (flag)
                gatekeypadeventhandler7.numberClicked(6);
            break;

        // Position 4 is tvPrice, which sends 5; keep this pairing if views or positions are
        // reordered.
        case 4: // '\004'
            GateKeypadEventHandler gatekeypadeventhandler8 = gates;
            if (gatekeypadeventhandler8 != null)
                flag = true;
            if (flag)
                gatekeypadeventhandler8.numberClicked(5);
            break;

        case 2: // '\002'
            GateKeypadEventHandler gatekeypadeventhandler9 = gates;
            if (gatekeypadeventhandler9 != null)
                flag = true;
            if (flag)
                gatekeypadeventhandler9.numberClicked(2);
            break;

        // Position 10 is tvNote, which sends 0.
        case 10: // '\n'
            GateKeypadEventHandler gatekeypadeventhandler10 = gates;
            if (gatekeypadeventhandler10 != null)
                flag = true;
            if (flag)
                gatekeypadeventhandler10.numberClicked(0);
            break;

        case 9: // '\t'
            GateKeypadEventHandler gatekeypadeventhandler11 = gates;
            if (gatekeypadeventhandler11 != null)
                flag = true;
            if (flag)
                gatekeypadeventhandler11.numberClicked(9);
            break;

        // Position 7 is tvSubtitle, which sends 8.
        case 7: // '\007'
            GateKeypadEventHandler gatekeypadeventhandler12 = gates;
            if (gatekeypadeventhandler12 != null)
                flag = true;
            if (flag)
                gatekeypadeventhandler12.numberClicked(8);
            break;

        // Position 5 is tvDuration, which sends 4.
        case 5: // '\005'
            GateKeypadEventHandler gatekeypadeventhandler13 = gates;
            if (gatekeypadeventhandler13 != null)
                flag = true;
            if (flag)
                gatekeypadeventhandler13.numberClicked(4);
            break;

        case 3: // '\003'
            GateKeypadEventHandler gatekeypadeventhandler14 = gates;
            if (gatekeypadeventhandler14 != null)
                flag = true;
            if (flag)
                gatekeypadeventhandler14.numberClicked(3);
            break;

        // Position 1 is tvLabel, the key GatesViewBinding returns as the default focus key.
        case 1: // '\001'
            GateKeypadEventHandler gatekeypadeventhandler15 = gates;
            if (gatekeypadeventhandler15 != null)
                flag = true;
            if (flag)
                gatekeypadeventhandler15.numberClicked(1);
            break;

        // Any other position is ignored; the constructor creates none.
        default:
            break;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

}
