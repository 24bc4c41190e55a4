/*
 * Drives the player control bar from two variables. A DefaultControllerEventHandler receives
 * button taps and seek bar events and supplies progress and timestamp. A PlayerControlsState
 * supplies the title, the close button visibility and three observable fields for the aspect
 * button. The handler is registered as an observable in slot 2, but the state object is not;
 * instead its cover drawable, playing and activated fields take slots 0, 1 and 3 and are
 * re-registered whenever they are read. Every input only sets a bit in mDirtyFlags, and
 * executeBindings tests those bits against masks so each view is touched only when one of its
 * inputs changed.
 */
package com.ixtedex.video.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtedex.common.databinding.BindingAdapters;
import com.ixtedex.video.BR;
import com.ixtedex.video.views.overlay.videocontroller.DefaultControllerEventHandler;
import com.ixtedex.video.views.overlay.videocontroller.PlayerControlsState;

public class PlayerControlsBindingImpl extends PlayerControlsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two guidelines are located by id into indexes 8 and 9. Every other bound view is
        // found through a binding tag.
        sViewsWithIds.put(com.ixtedex.video.R2.id.left_guideline, 8);
        sViewsWithIds.put(com.ixtedex.video.R2.id.right_guideline, 9);
    }
    // listeners
    private ControlClickListenerA mControlsListenerA;
    /**
     * One reusable listener per control button, created on the first bind that has a handler and
     * retargeted on later binds.
     */
    private ControlClickListenerB mControlsListenerB;
    private ControlClickListenerC mControlsListenerC;
    private ControlClickListenerD mControlsListenerD;
    private ControlClickListenerE mControlsListenerE;

    public PlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PlayerControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots: 0 is the cover drawable, 1 isPlaying, 2 the handler itself and 3
        // isActivated.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.ixtedex.video.controls.TimestampSeekBar) bindings[4]
            );
        // Clears the binding tags that were used to find these views during mapBindings.
        this.rootLayout.setTag(null);
        this.aspectButton.setTag(null);
        this.closeButton.setTag(null);
        this.forwardButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.rewindButton.setTag(null);
        this.titleText.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask in executeBindings, so a full invalidation
                // refreshes all views.
                mDirtyFlags = 0x80L;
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
    public void setViewModel(DefaultControllerEventHandler ViewModel) {
        // Registering the handler in slot 2 routes its property notices to onChangeViewModel.
        // Passing a new handler drops the old registration.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 belongs to masks 0x84, 0xa4 and 0xc4, so the listeners, progress and
            // timestamp are all re-read from the new handler.
            mDirtyFlags |= 0x4L;
        }
        // Announces the variable change to anything observing this binding.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setControlsState(PlayerControlsState ControlsState) {
        // The state object is stored without registration. Only its observable fields are
        // registered, and that happens during executeBindings.
        this.mControlsState = ControlsState;
        synchronized(this) {
            // Bit 0x10 lies in masks 0x91, 0x90, 0x92 and 0x98, so replacing the state re-reads
            // and re-registers all of its fields.
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    /**
     * Routes a variable by its BR id. The cast throws ClassCastException if the object has the
     * wrong type, and unknown ids return false so the caller can tell nothing was set.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((DefaultControllerEventHandler) variable);
            return true;
        }
        else if (BR.controlsState == variableId) {
            setControlsState((PlayerControlsState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change notice by the slot the observable was registered in. Returning true
        // asks the base to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeControlsStateCoverDrawable((ObservableField<Drawable>) object, fieldId);
            case 1 :
                return onChangeControlsStateIsPlaying((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((DefaultControllerEventHandler) object, fieldId);
            case 3 :
                return onChangeControlsStateIsActivated((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * The three observable state fields each mark one bit and react only to BR._all, which is the
     * id ObservableField and ObservableBoolean report when their value is set.
     */
    private boolean onChangeControlsStateCoverDrawable(ObservableField<Drawable> ControlsStateCoverDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControlsStateIsPlaying(ObservableBoolean ControlsStateIsPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DefaultControllerEventHandler ViewModel, int fieldId) {
        // A whole-handler change (BR._all) acts like setting a new handler: it sets bit 0x4 and
        // rebinds the listeners too.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.timestamp) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControlsStateIsActivated(ObservableBoolean ControlsStateIsActivated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so notices that arrive during this pass
        // set bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DefaultControllerEventHandler viewModel = mViewModel;
        PlayerControlsState controlsState = mControlsState;
        ControlClickListenerA viewModelPlayPauseClick = null;
        ControlClickListenerB viewModelCloseClick = null;
        ControlClickListenerC viewModelForwardClick = null;
        ControlClickListenerD viewModelAspectClick = null;
        ControlClickListenerE viewModelRewindClick = null;
        SeekBar.OnSeekBarChangeListener viewModelSeekBarChangeListener = null;
        int viewModelProgress = 0;
        long viewModelTimestamp = 0;
        ObservableField<Drawable> controlsStateCoverDrawable = null;
        Drawable controlsStateCoverDrawableGet = null;
        boolean controlsStateCloseVisible = false;
        java.lang.String controlsStateTitle = null;
        ObservableBoolean controlsStateIsPlaying = null;
        boolean controlsStateIsPlayingGet = false;
        ObservableBoolean controlsStateIsActivated = null;
        boolean controlsStateIsActivatedGet = false;

        // Mask 0xe4 gathers every handler-related bit: the handler itself, progress, timestamp and
        // full invalidation.
        if ((dirtyFlags & 0xe4L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                // A null handler leaves every listener and value at its default. The later calls
                // then remove the click and seek listeners and set progress and timestamp to 0.
                if (viewModel != null) {
                    // Each click listener object is reused across passes and retargeted to the
                    // current handler. The seek bar listener is instead fetched from the handler
                    // on every pass.
                    mControlsListenerA = mControlsListenerA == null ? new ControlClickListenerA() : mControlsListenerA;
                    viewModelPlayPauseClick = mControlsListenerA.setValue(viewModel);
                    mControlsListenerB = mControlsListenerB == null ? new ControlClickListenerB() : mControlsListenerB;
                    viewModelCloseClick = mControlsListenerB.setValue(viewModel);
                    mControlsListenerC = mControlsListenerC == null ? new ControlClickListenerC() : mControlsListenerC;
                    viewModelForwardClick = mControlsListenerC.setValue(viewModel);
                    mControlsListenerD = mControlsListenerD == null ? new ControlClickListenerD() : mControlsListenerD;
                    viewModelAspectClick = mControlsListenerD.setValue(viewModel);
                    // read viewModel.seekBarChangeListener
                    viewModelSeekBarChangeListener = viewModel.seekBarChangeListener();
                    mControlsListenerE = mControlsListenerE == null ? new ControlClickListenerE() : mControlsListenerE;
                    viewModelRewindClick = mControlsListenerE.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timestamp
                    viewModelTimestamp = viewModel.getTimestamp();
                }
            }
        }
        // Mask 0x9b gathers the state bits: the state object, its three observable fields and full
        // invalidation.
        if ((dirtyFlags & 0x9bL) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {

                    if (controlsState != null) {
                        // read controlsState.coverDrawable
                        controlsStateCoverDrawable = controlsState.getCoverDrawable();
                    }
                // Re-points slot 0 at the current cover drawable field. A null field unregisters
                // it, and the aspect button then gets a null drawable.
                updateRegistration(0, controlsStateCoverDrawable);


                    if (controlsStateCoverDrawable != null) {
                        // read controlsState.coverDrawable.get()
                        controlsStateCoverDrawableGet = controlsStateCoverDrawable.get();
                    }
            }
            // Title and close visibility are plain reads, so they refresh only when the state
            // object is replaced or all views are invalidated (mask 0x90).
            if ((dirtyFlags & 0x90L) != 0) {

                    if (controlsState != null) {
                        // read controlsState.closeVisible
                        controlsStateCloseVisible = controlsState.isCloseVisible();
                        // read controlsState.title
                        controlsStateTitle = controlsState.getTitle();
                    }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (controlsState != null) {
                        // read controlsState.isPlaying
                        controlsStateIsPlaying = controlsState.getPlaying();
                    }
                // Slot 1 follows the current isPlaying field, so toggling it (bit 0x2) re-runs
                // only the aspect button visibility under mask 0x92.
                updateRegistration(1, controlsStateIsPlaying);


                    if (controlsStateIsPlaying != null) {
                        // read controlsState.isPlaying.get()
                        controlsStateIsPlayingGet = controlsStateIsPlaying.get();
                    }
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    if (controlsState != null) {
                        // read controlsState.isActivated
                        controlsStateIsActivated = controlsState.getActivated();
                    }
                // Slot 3 follows the current isActivated field, whose changes (bit 0x8) reach only
                // the aspect button's activated state.
                updateRegistration(3, controlsStateIsActivated);


                    if (controlsStateIsActivated != null) {
                        // read controlsState.isActivated.get()
                        controlsStateIsActivatedGet = controlsStateIsActivated.get();
                    }
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The aspect button takes its drawable, visibility and activated state from three
            // separate observable fields, so each of these updates on its own.
            ImageViewBindingAdapter.setImageDrawable(this.aspectButton, controlsStateCoverDrawableGet);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.aspectButton.setOnClickListener(viewModelAspectClick);
            this.closeButton.setOnClickListener(viewModelCloseClick);
            this.forwardButton.setOnClickListener(viewModelForwardClick);
            this.playPauseButton.setOnClickListener(viewModelPlayPauseClick);
            this.rewindButton.setOnClickListener(viewModelRewindClick);
            this.seekBar.setOnSeekBarChangeListener(viewModelSeekBarChangeListener);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // The aspect button's visibility follows isPlaying and is false when no state or field
            // is set.
            BindingAdapters.setVisibility(this.aspectButton, controlsStateIsPlayingGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // setActivated needs API 11
            if(getBuildSdkInt() >= 11) {
                this.aspectButton.setActivated(controlsStateIsActivatedGet);
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {
            BindingAdapters.setVisibility(this.closeButton, controlsStateCloseVisible);
            TextViewBindingAdapter.setText(this.titleText, controlsStateTitle);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // Progress and timestamp are applied under separate masks, so a notice for one does
            // not reset the other.
            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelProgress);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.seekBar.setTimestamp(viewModelTimestamp);
        }
    }
    /**
     * Each of the five listener classes holds the current handler and forwards the tapped view to
     * one of its methods. setValue returns null for a null handler, so no listener is installed in
     * that case.
     */
    public static class ControlClickListenerA implements android.view.View.OnClickListener{
        private com.ixtedex.video.views.overlay.videocontroller.DefaultControllerEventHandler value;
        public ControlClickListenerA setValue(com.ixtedex.video.views.overlay.videocontroller.DefaultControllerEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handlePlayPause(arg0);
        }
    }
    /**
     * Forwards taps to closeControlsButtonClicked on the stored handler.
     */
    public static class ControlClickListenerB implements android.view.View.OnClickListener{
        private com.ixtedex.video.views.overlay.videocontroller.DefaultControllerEventHandler value;
        public ControlClickListenerB setValue(com.ixtedex.video.views.overlay.videocontroller.DefaultControllerEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeControlsButtonClicked(arg0);
        }
    }
    /**
     * Forwards taps to forwardClicked on the stored handler.
     */
    public static class ControlClickListenerC implements android.view.View.OnClickListener{
        private com.ixtedex.video.views.overlay.videocontroller.DefaultControllerEventHandler value;
        public ControlClickListenerC setValue(com.ixtedex.video.views.overlay.videocontroller.DefaultControllerEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.forwardClicked(arg0);
        }
    }
    /**
     * Forwards taps to aspectButtonClicked on the stored handler.
     */
    public static class ControlClickListenerD implements android.view.View.OnClickListener{
        private com.ixtedex.video.views.overlay.videocontroller.DefaultControllerEventHandler value;
        public ControlClickListenerD setValue(com.ixtedex.video.views.overlay.videocontroller.DefaultControllerEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.aspectButtonClicked(arg0);
        }
    }
    /**
     * Forwards taps to rewindClicked on the stored handler.
     */
    public static class ControlClickListenerE implements android.view.View.OnClickListener{
        private com.ixtedex.video.views.overlay.videocontroller.DefaultControllerEventHandler value;
        public ControlClickListenerE setValue(com.ixtedex.video.views.overlay.videocontroller.DefaultControllerEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rewindClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controlsState.coverDrawable
        flag 1 (0x2L): controlsState.isPlaying
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): controlsState.isActivated
        flag 4 (0x10L): controlsState
        flag 5 (0x20L): viewModel.progress
        flag 6 (0x40L): viewModel.timestamp
        flag 7 (0x80L): null
    flag mapping end*/
}
