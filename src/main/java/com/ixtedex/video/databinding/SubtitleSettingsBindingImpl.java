/*
 * Drives the subtitle preset editor. The style model supplies the preview subtitle view's style,
 * cues and size, the font spinner's adapter, listener and position, three color swatch drawables
 * and which size label is highlighted. The event handler supplies click listeners for the preset
 * button, three size labels, three swatches and the reset button. Dirty bits keep the two halves
 * apart: 0x1 for the style model, 0x2 for the handler and 0x4 for invalidate-all. Only the style
 * model is observed, in field slot 0, and it triggers a rebind only through a whole-object
 * notification.
 */
package com.ixtedex.video.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.ixtedex.video.BR;
import com.ixtedex.video.R;
import com.ixtedex.video.subtitles.models.SubtitleStylePreset;
import com.ixtedex.video.subtitles.presets.edit.EditSubtitlePresetEventHandler;
import com.ixtedex.video.subtitles.presets.edit.EditSubtitlePresetViewModel;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.List;

public class SubtitleSettingsBindingImpl extends EditSubtitlePresetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 11 and 12 are found by id rather than by binding tag; indices 0 through 10,
        // including the root, are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_font, 11);
        sViewsWithIds.put(R.id.font_size, 12);
    }
    // listeners
    private PresetClickListener presetClickListener;
    /**
     * Listener objects are created lazily on the first bind that has a handler and are reused
     * afterwards, re-pointed through setValue.
     */
    private ColorThreeClickListener colorThreeClickListener;
    private ResetClickListener resetClickListener;
    private ColorTwoClickListener colorTwoClickListener;
    private ColorOneClickListener colorOneClickListener;
    // bit 0: style model, bit 1: preset model, bit 2: invalidate all
    private long mDirtyFlags = -1;
    // views
    @SuppressWarnings("UnusedDeclaration")
    private final LinearLayout mboundView0;
    private final SubtitleView mboundView1;
    private final Button presetButton;
    private final Spinner spinner;
    private final TextView smallSize;
    private final TextView mediumSize;
    private final TextView largeSize;
    private final ImageView oneImage;
    private final ImageView twoImage;
    private final ImageView threeImage;
    private final Button resetButton;

    public SubtitleSettingsBindingImpl(DataBindingComponent bindingComponent, View v) {
        // Thirteen slots: the eleven tagged views plus the two id-only views.
        this(bindingComponent, v, mapBindings(bindingComponent, v, 13, sIncludes, sViewsWithIds));
    }
    private SubtitleSettingsBindingImpl(DataBindingComponent bindingComponent, View v, Object[] vs) {
        // One local field slot, used to observe the style model. vs[12] is the view with id
        // font_size and vs[11] the one with id tv_font.
        super(bindingComponent, v, 1
            , (TextView) vs[12]
            , (TextView) vs[11]
            );
        this.mboundView0 = (LinearLayout) vs[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SubtitleView) vs[1];
        this.mboundView1.setTag(null);
        this.presetButton = (Button) vs[10];
        this.presetButton.setTag(null);
        this.spinner = (Spinner) vs[2];
        this.spinner.setTag(null);
        this.smallSize = (TextView) vs[3];
        this.smallSize.setTag(null);
        this.mediumSize = (TextView) vs[4];
        this.mediumSize.setTag(null);
        this.largeSize = (TextView) vs[5];
        this.largeSize.setTag(null);
        this.oneImage = (ImageView) vs[6];
        this.oneImage.setTag(null);
        this.twoImage = (ImageView) vs[7];
        this.twoImage.setTag(null);
        this.threeImage = (ImageView) vs[8];
        this.threeImage.setTag(null);
        this.resetButton = (Button) vs[9];
        this.resetButton.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate-all bit, which both the 0x6 and 0x5 masks match, so
                // listeners and style views all refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setPresetModel(EditSubtitlePresetEventHandler PresetModel) {
        this.mPresetModel = PresetModel;
        synchronized(this) {
            // Bit 0x2 reaches only the click listeners; the preview, spinner and swatches are not
            // refreshed by this call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventHandler);
        super.requestRebind();
    }
    @Override
    public void setStyleModel(EditSubtitlePresetViewModel StyleModel) {
        // Registers the style model in observer slot 0, replacing any observer on a previous
        // model, so its notifications arrive in onFieldChange.
        updateRegistration(0, StyleModel);
        this.mStyleModel = StyleModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStyleModel((EditSubtitlePresetViewModel) object, fieldId);
    }
    private boolean onChangeStyleModel(EditSubtitlePresetViewModel StyleModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the style model dirty; a change
        // reported for a single property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock keeps bits set during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        EditSubtitlePresetEventHandler presetModel = this.mPresetModel;
        EditSubtitlePresetViewModel styleModel = this.mStyleModel;
        // Handler bit or invalidate-all. For example, flags 0x2 give 0x2 here but 0x2 & 0x5 = 0
        // below, so only listeners are rebound.
        long presetModelDirty = 0x6L & dirtyFlags;
        PresetClickListener presetModelOnPresetClick;
        View.OnClickListener presetModelSizeClickListenerLarge;
        View.OnClickListener presetModelSizeClickListenerMedium;
        ColorTwoClickListener presetModelOnColorTwoClick;
        ResetClickListener presetModelOnResetClick;
        ColorThreeClickListener presetModelOnColorThreeClick;
        ColorOneClickListener presetModelOnColorOneClick;
        View.OnClickListener presetModelSizeClickListenerSmall;
        // When the handler part is dirty but the handler is null, the else branch leaves all eight
        // listeners null, and the views' listeners are cleared below.
        if (presetModelDirty != 0 && presetModel != null) {
            PresetClickListener presetClickListener = this.presetClickListener;
            if (presetClickListener == null) {
                presetClickListener = new PresetClickListener();
                this.presetClickListener = presetClickListener;
            }
            presetModelOnPresetClick = presetClickListener.setValue(presetModel);
            ColorThreeClickListener colorThreeClickListener = this.colorThreeClickListener;
            if (colorThreeClickListener == null) {
                colorThreeClickListener = new ColorThreeClickListener();
                this.colorThreeClickListener = colorThreeClickListener;
            }
            presetModelOnColorThreeClick = colorThreeClickListener.setValue(presetModel);
            // The handler is asked for a size listener per size on every such pass; those three
            // are not cached in this binding.
            presetModelSizeClickListenerSmall = presetModel.getSizeClickListener(SubtitleStylePreset.CaptionTextSize.SMALL);
            presetModelSizeClickListenerMedium = presetModel.getSizeClickListener(SubtitleStylePreset.CaptionTextSize.MEDIUM);
            ResetClickListener resetClickListener = this.resetClickListener;
            if (resetClickListener == null) {
                resetClickListener = new ResetClickListener();
                this.resetClickListener = resetClickListener;
            }
            presetModelOnResetClick = resetClickListener.setValue(presetModel);
            ColorTwoClickListener colorTwoClickListener = this.colorTwoClickListener;
            if (colorTwoClickListener == null) {
                colorTwoClickListener = new ColorTwoClickListener();
                this.colorTwoClickListener = colorTwoClickListener;
            }
            presetModelOnColorTwoClick = colorTwoClickListener.setValue(presetModel);
            presetModelSizeClickListenerLarge = presetModel.getSizeClickListener(SubtitleStylePreset.CaptionTextSize.LARGE);
            ColorOneClickListener colorOneClickListener = this.colorOneClickListener;
            if (colorOneClickListener == null) {
                colorOneClickListener = new ColorOneClickListener();
                this.colorOneClickListener = colorOneClickListener;
            }
            presetModelOnColorOneClick = colorOneClickListener.setValue(presetModel);
        } else {
            presetModelSizeClickListenerLarge = null;
            presetModelOnPresetClick = null;
            presetModelOnColorThreeClick = null;
            presetModelOnColorOneClick = null;
            presetModelSizeClickListenerSmall = null;
            presetModelSizeClickListenerMedium = null;
            presetModelOnResetClick = null;
            presetModelOnColorTwoClick = null;
        }
        // Style bit or invalidate-all. A style notification sets 0x1, making this nonzero while
        // presetModelDirty is 0, so only the preview, spinner, swatches and size states refresh.
        long styleModelDirty = dirtyFlags & 0x5L;
        ArrayAdapter<SubtitleStylePreset.CaptionFont> styleModelFontAdapter;
        CaptionStyleCompat styleModelStyle;
        int styleModelFontPosition;
        boolean styleModelIsSizeSelectedMedium;
        List<Cue> styleModelCues;
        boolean styleModelIsSizeSelectedSmall;
        float styleModelCaptionSize;
        boolean styleModelIsSizeSelectedLarge;
        Drawable styleModelColorThreeDrawable;
        AdapterView.OnItemSelectedListener styleModelFontSelectedListener;
        Drawable styleModelColorOneDrawable;
        Drawable styleModelColorTwoDrawable;
        if (styleModelDirty != 0 && styleModel != null) {
            styleModelIsSizeSelectedLarge = styleModel.isSizeSelected(SubtitleStylePreset.CaptionTextSize.LARGE);
            styleModelIsSizeSelectedSmall = styleModel.isSizeSelected(SubtitleStylePreset.CaptionTextSize.SMALL);
            styleModelFontAdapter = styleModel.getFontAdapter();
            styleModelColorThreeDrawable = styleModel.getColorThreeDrawable();
            styleModelStyle = styleModel.getStyle();
            styleModelFontSelectedListener = styleModel.getFontSelectedListener();
            styleModelColorOneDrawable = styleModel.getColorOneDrawable();
            styleModelIsSizeSelectedMedium = styleModel.isSizeSelected(SubtitleStylePreset.CaptionTextSize.MEDIUM);
            styleModelColorTwoDrawable = styleModel.getColorTwoDrawable();
            styleModelCues = styleModel.getCues();
            styleModelCaptionSize = styleModel.getCaptionSize();
            styleModelFontPosition = styleModel.getFontPosition();
        } else {
            styleModelCues = null;
            styleModelCaptionSize = 0.0F;
            styleModelFontAdapter = null;
            styleModelFontSelectedListener = null;
            styleModelStyle = null;
            styleModelIsSizeSelectedMedium = false;
            styleModelFontPosition = 0;
            styleModelColorTwoDrawable = null;
            styleModelIsSizeSelectedSmall = false;
            styleModelIsSizeSelectedLarge = false;
            styleModelColorOneDrawable = null;
            styleModelColorThreeDrawable = null;
        }
        if (styleModelDirty != 0) {
            // The preview subtitle view takes the model's style and sample cues; the caption size
            // is passed to SubtitleSizer.setCaptionSize.
            this.mboundView1.setStyle(styleModelStyle);
            this.mboundView1.setCues(styleModelCues);
            SubtitleSizer.setCaptionSize(this.mboundView1, styleModelCaptionSize);
            // The adapter is installed before setSelection, so the position indexes into the new
            // adapter's items.
            this.spinner.setAdapter(styleModelFontAdapter);
            this.spinner.setOnItemSelectedListener(styleModelFontSelectedListener);
            this.spinner.setSelection(styleModelFontPosition);
            ImageViewBindingAdapter.setImageDrawable(this.oneImage, styleModelColorOneDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.twoImage, styleModelColorTwoDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.threeImage, styleModelColorThreeDrawable);
            // View.setActivated exists from API level 11, so the size highlight is skipped on
            // older platforms.
            if(getBuildSdkInt() >= 11) {
                this.smallSize.setActivated(styleModelIsSizeSelectedSmall);
                this.mediumSize.setActivated(styleModelIsSizeSelectedMedium);
                this.largeSize.setActivated(styleModelIsSizeSelectedLarge);
            }
        }
        // Listener wiring runs only when the handler part is dirty and comes after the style
        // updates.
        if (presetModelDirty != 0) {
            this.presetButton.setOnClickListener(presetModelOnPresetClick);
            this.smallSize.setOnClickListener(presetModelSizeClickListenerSmall);
            this.mediumSize.setOnClickListener(presetModelSizeClickListenerMedium);
            this.largeSize.setOnClickListener(presetModelSizeClickListenerLarge);
            this.oneImage.setOnClickListener(presetModelOnColorOneClick);
            this.twoImage.setOnClickListener(presetModelOnColorTwoClick);
            this.threeImage.setOnClickListener(presetModelOnColorThreeClick);
            this.resetButton.setOnClickListener(presetModelOnResetClick);
        }
    }

    /**
     * Each nested listener class forwards a click to one handler method. Its setValue returns null
     * for a null handler, so the view gets no listener instead of one that would fail on click.
     */
    public static class ColorOneClickListener implements View.OnClickListener {
        private EditSubtitlePresetEventHandler value;
        public ColorOneClickListener setValue(EditSubtitlePresetEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onColorOneClick(arg0);
        }
    }

    /**
     * Forwards clicks on the second swatch to onColorTwoClick.
     */
    public static class ColorTwoClickListener implements View.OnClickListener {
        private EditSubtitlePresetEventHandler value;
        public ColorTwoClickListener setValue(EditSubtitlePresetEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onColorTwoClick(arg0);
        }
    }

    /**
     * Forwards clicks on the reset button to onResetClick.
     */
    public static class ResetClickListener implements View.OnClickListener {
        private EditSubtitlePresetEventHandler value;
        public ResetClickListener setValue(EditSubtitlePresetEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onResetClick(arg0);
        }
    }

    /**
     * Forwards clicks on the third swatch to onColorThreeClick.
     */
    public static class ColorThreeClickListener implements View.OnClickListener {
        private EditSubtitlePresetEventHandler value;
        public ColorThreeClickListener setValue(EditSubtitlePresetEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onColorThreeClick(arg0);
        }
    }

    /**
     * Forwards clicks on the preset button to onPresetClick.
     */
    public static class PresetClickListener implements View.OnClickListener {
        private EditSubtitlePresetEventHandler value;
        public PresetClickListener setValue(EditSubtitlePresetEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPresetClick(arg0);
        }
    }
}
