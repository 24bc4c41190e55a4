/*
 * Base binding for the gate keypad layout: it holds the eleven key TextViews, a Space spacer and
 * the GateKeypadEventHandler that subclasses store in setGates, and exposes tvLabel as the default
 * focus key.
 */
package com.soltanex.android.tv.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.soltanex.android.tv.gates.GateKeypadEventHandler;

public abstract class GatesViewBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setGates and read at click time; while it is null, key presses do
     * nothing in GatesButtonsBinding.
     */
    protected GateKeypadEventHandler gates;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvPrice;
    public final TextView tvDuration;
    public final TextView tvBadge;
    public final TextView tvLabel;
    public final TextView tvCaption;
    public final TextView tvAction;
    public final TextView tvFooter;
    public final TextView tvHint;
    public final TextView tvNote;
    public final Space spacer;

    /**
     * Parameters are matched to fields purely by order, and GatesButtonsBinding supplies them by
     * bindings index, so adding or reordering a key means changing both.
     */
    protected GatesViewBinding(Object component, View view,
            int localFieldCount,
            TextView tvTitle,
            TextView tvSubtitle,
            TextView tvPrice,
            TextView tvDuration,
            TextView tvBadge,
            TextView tvLabel,
            TextView tvCaption,
            TextView tvAction,
            TextView tvFooter,
            TextView tvHint,
            TextView tvNote,
            Space spacer) {
        super(component, view, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvPrice = tvPrice;
        this.tvDuration = tvDuration;
        this.tvBadge = tvBadge;
        this.tvLabel = tvLabel;
        this.tvCaption = tvCaption;
        this.tvAction = tvAction;
        this.tvFooter = tvFooter;
        this.tvHint = tvHint;
        this.tvNote = tvNote;
        this.spacer = spacer;
    }

    /** The key that takes the focus back after a failed try: the 1. */
    public TextView getDefaultFocusKey() {
        return tvLabel;
    }

    public abstract void setGates(GateKeypadEventHandler gates);
}
