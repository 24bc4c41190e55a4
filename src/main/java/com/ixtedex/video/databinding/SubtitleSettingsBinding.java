/*
 * Binds the subtitle style settings screen: a SubtitleView preview, four included preset item
 * bindings and one included preset editor, all fed from one SubtitleStylesViewModel. setViewModel
 * and the observed fields mark bits in dirtyFlags. executeBindings takes those bits under the
 * lock, reads from the model only the values whose bits are set, and writes each value only under
 * the same mask that guarded its computation. It then flushes the child bindings. Five local
 * observable slots, numbered 0 to 4, route change callbacks through onFieldChange to their dirty
 * bits, and invalidateAll and hasPendingBindings both reach into every child binding.
 */
package com.ixtedex.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.video.BR;
import com.ixtedex.video.R2;
import com.ixtedex.video.subtitles.presets.SubtitlePresetItemEventHandler;
import com.ixtedex.video.subtitles.presets.SubtitlePresetItemViewModel;
import com.ixtedex.video.subtitles.presets.SubtitleStylesViewModel;
import com.ixtedex.video.subtitles.presets.edit.EditSubtitlePresetEventHandler;
import com.ixtedex.video.subtitles.presets.edit.EditSubtitlePresetViewModel;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.List;

public class SubtitleSettingsBinding extends SubtitleStyleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are nine binding slots in all. Slot 2, the preset container, includes four preset
        // item layouts in slots 4 to 7, and slot 3, the edit container, includes the edit preset
        // layout in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, new String[]{"view_subtitle_preset_item", "view_subtitle_preset_item", "view_subtitle_preset_item", "view_subtitle_preset_item"}, new int[]{4, 5, 6, 7}, new int[]{R2.layout.view_subtitle_preset_item, R2.layout.view_subtitle_preset_item, R2.layout.view_subtitle_preset_item, R2.layout.view_subtitle_preset_item});
        sIncludes.setIncludes(3, new String[]{"view_edit_subtitle_preset"}, new int[]{8}, new int[]{R2.layout.view_edit_subtitle_preset});
        // With no ID map, every view this class uses is reached through the bindings array that
        // mapBindings fills.
        sViewsWithIds = null;
    }

    private final ScrollView scrollView;
    private final FrameLayout editContainer;
    private final LinearLayout presetContainer;
    private final SubtitleView subtitleView;
    private final SubtitlePresetItemBinding presetItemOne;
    private final SubtitlePresetItemBinding presetItemTwo;
    private final SubtitlePresetItemBinding presetItemThree;
    private final SubtitlePresetItemBinding presetItemFour;
    private final EditSubtitlePresetBinding editPreset;
    // Dirty bits: 0x1 edit event handler field, 0x2 edit view model field, 0x4 edit view model,
    // 0x8 edit visibility, 0x10 view model, 0x20 invalidate all
    private long dirtyFlags;

    public SubtitleSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SubtitleSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves the local observable slots 0 to 4, which updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 5);
        // Every bit stays set until invalidateAll below narrows the flags to 0x20.
        this.dirtyFlags = -1L;
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.subtitleView = (SubtitleView) bindings[1];
        this.subtitleView.setTag(null);
        this.presetContainer = (LinearLayout) bindings[2];
        this.presetContainer.setTag(null);
        this.presetItemOne = (SubtitlePresetItemBinding) bindings[4];
        // Each included binding is registered as a child of this one, and executeBindings flushes
        // all of them at the end of every pass.
        setContainedBinding(this.presetItemOne);
        this.presetItemTwo = (SubtitlePresetItemBinding) bindings[5];
        setContainedBinding(this.presetItemTwo);
        this.presetItemThree = (SubtitlePresetItemBinding) bindings[6];
        setContainedBinding(this.presetItemThree);
        this.presetItemFour = (SubtitlePresetItemBinding) bindings[7];
        setContainedBinding(this.presetItemFour);
        this.editContainer = (FrameLayout) bindings[3];
        this.editContainer.setTag(null);
        this.editPreset = (EditSubtitlePresetBinding) bindings[8];
        setContainedBinding(this.editPreset);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x20 alone makes executeBindings take every branch,
            // because each mask it tests includes 0x20.
            this.dirtyFlags = 0x20L;
        }
        // The children are invalidated too, so a full refresh of this screen redraws every preset
        // item and the editor.
        this.presetItemOne.invalidateAll();
        this.presetItemTwo.invalidateAll();
        this.presetItemThree.invalidateAll();
        this.presetItemFour.invalidateAll();
        this.editPreset.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts, so the whole screen reports as dirty until every
        // included binding has been flushed.
        if (this.presetItemOne.hasPendingBindings()) {
            return true;
        }
        if (this.presetItemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.presetItemThree.hasPendingBindings()) {
            return true;
        }
        if (this.presetItemFour.hasPendingBindings()) {
            return true;
        }
        if (this.editPreset.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SubtitleStylesViewModel subtitleStyleViewModel) {
        // Slot 4 observes the model itself, so a later change notification reaches
        // onChangeViewModel and sets 0x10 again.
        updateRegistration(4, subtitleStyleViewModel);
        this.viewModel = subtitleStyleViewModel;
        synchronized (this) {
            // 0x10 drives the preview and preset item updates, and it also re-reads the edit
            // handler, edit model and visibility fields from the new model.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slots passed to updateRegistration: 0 is the edit event handler
        // field, 1 the edit view model field, 2 the edit view model, 3 edit visibility and 4 the
        // view model.
        switch (localFieldId) {
            case 0:
                return onChangeStyleList((ObservableField<EditSubtitlePresetEventHandler>) object, fieldId);
            case 1:
                return onChangeOptionList((ObservableField<EditSubtitlePresetViewModel>) object, fieldId);
            case 2:
                return onChangeSelectedOption((EditSubtitlePresetViewModel) object, fieldId);
            case 3:
                return onChangeVisibility((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModel((SubtitleStylesViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeStyleList(ObservableField<EditSubtitlePresetEventHandler> subtitleStyleItems, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bit; a change reported for a single
        // property returns false and triggers no rebind, and the other four handlers follow the
        // same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionList(ObservableField<EditSubtitlePresetViewModel> options, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedOption(EditSubtitlePresetViewModel selectedOption, int fieldId) {
        // 0x4 re-runs the edit model branch, which also re-registers slot 2 on whatever object the
        // field now holds.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibility(ObservableBoolean visibility, int fieldId) {
        // 0x8 alone reaches only the visibility branch, so the preview and preset items are left
        // as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(SubtitleStylesViewModel object, int fieldId) {
        // This sets the same bit as setViewModel, so any whole-model change refreshes the full
        // screen.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubtitleStylesViewModel subtitleStylesViewModel = this.viewModel;
        int editContainerVisibility;
        EditSubtitlePresetEventHandler presetModel;
        EditSubtitlePresetViewModel styleModel;
        SubtitlePresetItemViewModel presetItemOneStyle;
        SubtitlePresetItemEventHandler presetItemOneActions;
        SubtitlePresetItemViewModel presetItemTwoStyle;
        SubtitlePresetItemEventHandler presetItemTwoActions;
        SubtitlePresetItemViewModel presetItemThreeStyle;
        SubtitlePresetItemEventHandler presetItemThreeActions;
        SubtitlePresetItemViewModel presetItemFourStyle;
        SubtitlePresetItemEventHandler presetItemFourActions;
        CaptionStyleCompat style;
        List<Cue> cues;
        float textSize;
        // 0x3f covers all six tracked bits; when none is set, every value takes its default below
        // and no view is written.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Preview and preset values are read only on a model change or a full invalidate. With
            // a null model they default to null and a text size of 0, which is then applied as 0
            // dip.
            if ((dirtyFlags & 0x30L) != 0L && subtitleStylesViewModel != null) {
                presetItemTwoStyle = subtitleStylesViewModel.getPresetItemViewModel(1);
                presetItemTwoActions = subtitleStylesViewModel.getPresetItemEventHandler(1);
                presetItemOneStyle = subtitleStylesViewModel.getPresetItemViewModel(0);
                style = subtitleStylesViewModel.getCaptionStyle();
                presetItemThreeStyle = subtitleStylesViewModel.getPresetItemViewModel(2);
                presetItemOneActions = subtitleStylesViewModel.getPresetItemEventHandler(0);
                presetItemFourStyle = subtitleStylesViewModel.getPresetItemViewModel(3);
                cues = subtitleStylesViewModel.getCues();
                presetItemFourActions = subtitleStylesViewModel.getPresetItemEventHandler(3);
                textSize = subtitleStylesViewModel.getTextSize();
                presetItemThreeActions = subtitleStylesViewModel.getPresetItemEventHandler(2);
            } else {
                presetItemTwoStyle = null;
                presetItemTwoActions = null;
                presetItemOneStyle = null;
                style = null;
                presetItemThreeStyle = null;
                presetItemOneActions = null;
                presetItemFourStyle = null;
                cues = null;
                presetItemFourActions = null;
                presetItemThreeActions = null;
                textSize = 0.0F;
            }
            // For example, an edit handler field change gives flags 0x1, which passes this mask
            // but not 0x30. Only the editor's preset model is refreshed, and the preset values
            // stay at their null defaults without being written.
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField<EditSubtitlePresetEventHandler> subtitleItems;
                if (subtitleStylesViewModel != null) {
                    subtitleItems = subtitleStylesViewModel.getEditEventHandler();
                } else {
                    subtitleItems = null;
                }
                // Re-registering slot 0 every time keeps the listener on the field object the
                // current model returns, or drops it when there is none.
                updateRegistration(0, subtitleItems);
                if (subtitleItems != null) {
                    presetModel = subtitleItems.get();
                } else {
                    presetModel = null;
                }
            } else {
                presetModel = null;
            }
            if ((dirtyFlags & 0x36L) != 0L) {
                ObservableField<EditSubtitlePresetViewModel> optionList;
                if (subtitleStylesViewModel != null) {
                    optionList = subtitleStylesViewModel.getEditViewModel();
                } else {
                    optionList = null;
                }
                updateRegistration(1, optionList);
                if (optionList != null) {
                    styleModel = optionList.get();
                } else {
                    styleModel = null;
                }
                // Slot 2 observes the value held inside the field, so changes to the edit model
                // object itself set 0x4 even while the field still holds the same object.
                updateRegistration(2, styleModel);
            } else {
                styleModel = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableBoolean showStyle;
                if (subtitleStylesViewModel != null) {
                    showStyle = subtitleStylesViewModel.getEditVisible();
                } else {
                    showStyle = null;
                }
                updateRegistration(3, showStyle);
                boolean visible;
                // A missing visibility field counts as hidden.
                if (showStyle != null) {
                    visible = showStyle.get();
                } else {
                    visible = false;
                }
                if ((dirtyFlags & 0x38L) != 0L) {
                    dirtyFlags |= visible ? 0x80L : 0x40L;
                }
                // GONE rather than INVISIBLE, so a hidden editor takes no layout space.
                editContainerVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                editContainerVisibility = 0;
            }
        } else {
            // None of these defaults reach a view, because each write below is guarded by the same
            // mask that guarded the value's computation.
            style = null;
            cues = null;
            presetItemOneStyle = null;
            presetItemFourStyle = null;
            presetItemFourActions = null;
            presetItemOneActions = null;
            presetItemTwoStyle = null;
            presetItemTwoActions = null;
            presetItemThreeStyle = null;
            styleModel = null;
            presetModel = null;
            textSize = 0.0F;
            editContainerVisibility = 0;
            presetItemThreeActions = null;
        }
        // Writes the preview and the four preset items in slot order; preset item one takes index
        // 0 from getPresetItemViewModel and getPresetItemEventHandler, through to item four at
        // index 3.
        if ((dirtyFlags & 0x30L) != 0L) {
            this.subtitleView.setStyle(style);
            this.subtitleView.setCues(cues);
            SubtitleSizer.setTextSize(this.subtitleView, textSize);
            this.presetItemOne.setStyle(presetItemOneStyle);
            this.presetItemOne.setActions(presetItemOneActions);
            this.presetItemTwo.setStyle(presetItemTwoStyle);
            this.presetItemTwo.setActions(presetItemTwoActions);
            this.presetItemThree.setStyle(presetItemThreeStyle);
            this.presetItemThree.setActions(presetItemThreeActions);
            this.presetItemFour.setStyle(presetItemFourStyle);
            this.presetItemFour.setActions(presetItemFourActions);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.editContainer.setVisibility(editContainerVisibility);
        }
        // The editor's style model and preset model are set before the child pass below, so the
        // editor binds them in this same pass.
        if ((dirtyFlags & 0x36L) != 0L) {
            this.editPreset.setStyleModel(styleModel);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.editPreset.setPresetModel(presetModel);
        }
        // Flushing the children last lets each one bind the variables just handed to it.
        executeBindingsOn(this.presetItemOne);
        executeBindingsOn(this.presetItemTwo);
        executeBindingsOn(this.presetItemThree);
        executeBindingsOn(this.presetItemFour);
        executeBindingsOn(this.editPreset);
    }
}
