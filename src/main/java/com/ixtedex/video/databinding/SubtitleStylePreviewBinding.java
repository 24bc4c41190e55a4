/*
 * Renders one subtitle style preset as a live preview. A player SubtitleView takes the preset's
 * caption style, sample cues, text size and background, and a second text view is shown or hidden
 * from the preset's default flag. Clicks on the preview go to the handler's presetClicked and
 * clicks on the text view go to its editClicked, through two reusable listener objects. Neither
 * variable is observed, so the views update only after setActions, setStyle or invalidateAll, each
 * of which sets a dirty bit and requests a rebind. executeBindings then refreshes only the style
 * group, the listener group, or both.
 */
package com.ixtedex.video.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixtedex.common.databinding.BindingAdapters;
import com.ixtedex.video.BR;
import com.ixtedex.video.subtitles.models.SubtitleStylePreset;
import com.ixtedex.video.subtitles.presets.SubtitlePresetItemEventHandler;
import com.ixtedex.video.subtitles.presets.SubtitlePresetItemViewModel;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.List;

public class SubtitleStylePreviewBinding extends SubtitlePresetItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final SubtitleView subtitleView;
    private final TextView previewText;
    // listeners
    private PreviewClickListener mActionsEditClickedAndroidViewViewOnClickListener;
    private PresetClickListener mActionsPresetClickedAndroidViewViewOnClickListener;
    // dirty flags: 0x1 actions, 0x2 style, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SubtitleStylePreviewBinding(DataBindingComponent bindingComponent, View root) {
        // There are three mapped views: index 0 is the root layout, 1 the SubtitleView and 2 the
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubtitleStylePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots, so onFieldChange has nothing to handle and always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (SubtitleView) bindings[1];
        this.subtitleView.setTag(null);
        this.previewText = (TextView) bindings[2];
        this.previewText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks, so a full pass rewrites the preview and both
                // listeners.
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

    @Override
    public void setActions(SubtitlePresetItemEventHandler Actions) {
        this.actions = Actions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the property changed, in addition to the rebind
        // request.
        notifyPropertyChanged(BR.actions);
        super.requestRebind();
    }
    @Override
    public void setStyle(SubtitlePresetItemViewModel Style) {
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean styleStylePresetDefault = false;
        SubtitlePresetItemEventHandler actions = this.actions;
        SubtitlePresetItemViewModel style = this.style;
        float styleCaptionTextSize = 0f;
        Drawable styleBackground = null;
        PreviewClickListener actionsEditClickedAndroidViewViewOnClickListener;
        PresetClickListener actionsPresetClickedAndroidViewViewOnClickListener;

        // This runs on bits 0x1 (actions) or 0x4 (invalidate all). With a null handler both
        // listeners stay null and are then cleared from the views.
        if ((dirtyFlags & 0x5L) != 0 && actions != null) {
            // reuse the cached click listeners
            PreviewClickListener editListener = mActionsEditClickedAndroidViewViewOnClickListener;
            if (editListener == null) {
                editListener = new PreviewClickListener();
                mActionsEditClickedAndroidViewViewOnClickListener = editListener;
            }
            // bind() returns the listener itself when the handler is non-null, so the same object
            // is reused across rebinds.
            actionsEditClickedAndroidViewViewOnClickListener = editListener.bind(actions);
            PresetClickListener presetListener = mActionsPresetClickedAndroidViewViewOnClickListener;
            if (presetListener == null) {
                presetListener = new PresetClickListener();
                mActionsPresetClickedAndroidViewViewOnClickListener = presetListener;
            }
            actionsPresetClickedAndroidViewViewOnClickListener = presetListener.bind(actions);
        }
        else {
            actionsPresetClickedAndroidViewViewOnClickListener = null;
            actionsEditClickedAndroidViewViewOnClickListener = null;
        }

        CaptionStyleCompat styleCaptionStyle;
        List<Cue> styleCaptionCues;
        // This runs on bits 0x2 (style) or 0x4. A null style leaves the caption style, cues and
        // background null, the size at 0f and the default flag false.
        if ((dirtyFlags & 0x6L) != 0) {
            SubtitleStylePreset styleStylePreset;
            if (style != null) {
                styleBackground = style.getBackground();
                styleStylePreset = style.getStylePreset();
                styleCaptionStyle = style.getCaptionStyle();
                styleCaptionTextSize = style.getCaptionTextSize();
                styleCaptionCues = style.getCaptionCues();
            }
            else {
                styleStylePreset = null;
                styleCaptionStyle = null;
                styleCaptionCues = null;
            }

            if (styleStylePreset != null) {
                // read style.stylePreset.default
                styleStylePresetDefault = styleStylePreset.getDefault();
            }
        }
        else {
            // These nulls are never applied, because the write below uses the same mask that was
            // zero here.
            styleCaptionStyle = null;
            styleCaptionCues = null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.subtitleView.setStyle(styleCaptionStyle);
            this.subtitleView.setCues(styleCaptionCues);
            // SubtitleSizer is called statically with the view and the preset's size; a null style
            // passes 0f.
            SubtitleSizer.setTextSize(this.subtitleView, styleCaptionTextSize);
            ViewBindingAdapter.setBackground(this.subtitleView, styleBackground);
            BindingAdapters.setVisibility(this.previewText, styleStylePresetDefault);
        }
        // Example: after only setStyle the bits are 0x2. Since 0x2 & 0x5 is zero, the click
        // listeners on both views stay untouched while the preview above is redrawn.
        if ((dirtyFlags & 0x5L) != 0) {
            this.subtitleView.setOnClickListener(actionsPresetClickedAndroidViewViewOnClickListener);
            this.previewText.setOnClickListener(actionsEditClickedAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class PresetClickListener implements View.OnClickListener {
        private SubtitlePresetItemEventHandler actions;

        public PresetClickListener bind(SubtitlePresetItemEventHandler actions) {
            this.actions = actions;
          // Returns null for a null handler, so the view gets no listener instead of one whose
          // onClick would dereference null.
          return (actions == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.actions.presetClicked(arg0);
        }
    }
    /**
     * Follows the same pattern as PresetClickListener but forwards to editClicked; it is attached
     * to the text view rather than the SubtitleView.
     */
    public static class PreviewClickListener implements View.OnClickListener {
        private SubtitlePresetItemEventHandler actions;

        public PreviewClickListener bind(SubtitlePresetItemEventHandler actions) {
            this.actions = actions;
          return (actions == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.actions.editClicked(arg0);
        }
    }
}
