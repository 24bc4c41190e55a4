/*
 * Binds the subtitle settings dialog: labels, two recycler lists, a size container with an
 * included style layout, and an edge container, driven by a SubtitleSettingsHandler for clicks and
 * a SubtitleListModel for state. Setters and observable callbacks only OR bits into mDirtyFlags
 * and schedule a rebind. executeBindings then swaps the flags to zero and uses masks to recompute
 * only the affected views. The list model and four objects read from it are registered under local
 * slots 0 to 4, so their changes come back through onFieldChange. Each pass ends by running the
 * included style binding.
 */
package com.ixtedex.video.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtedex.common.databinding.BindingAdapters;
import com.ixtedex.video.R2;
import com.ixtedex.video.BR;
import com.ixtedex.video.subtitles.settings.SubtitleListModel;
import com.ixtedex.video.subtitles.settings.SubtitleSettingsHandler;
import com.ixtedex.video.subtitles.settings.language.LanguageListAdapter;
import com.ixtedex.video.subtitles.settings.language.MediaTrackLanguageViewModel;
import com.ixtedex.video.subtitles.presets.SubtitleStylesViewModel;

public class SubtitleSettingsDialogBindingImpl extends SubtitleSettingsDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots. The view in slot 6 holds an include of
        // view_subtitle_settings_style, whose own binding lands in slot 10; slots 0 to 9 are the
        // dialog's views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        String [] incLayouts = {"view_subtitle_settings_style"};
        int [] incViews = {10};
        int [] incIds = {R2.layout.view_subtitle_settings_style};
        sIncludes.setIncludes(6, incLayouts, incViews, incIds);
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView fontLabel;
    @NonNull
    private final android.widget.TextView backgroundLabel;
    @NonNull
    private final android.widget.TextView colorLabel;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView fontList;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView colorList;
    @NonNull
    private final android.widget.FrameLayout sizeContainer;
    /**
     * Binding of the included style layout. This class forwards invalidateAll, hasPendingBindings
     * and execution to it explicitly.
     */
    @NonNull
    private final com.ixtedex.video.databinding.SubtitleStyleBinding styleBinding;
    @NonNull
    private final android.widget.LinearLayout edgeContainer;
    @NonNull
    private final android.widget.TextView sizeLabel;
    @NonNull
    private final android.widget.TextView edgeLabel;
    // variables
    private FirstClickListener fontListener;
    private SecondClickListener backgroundListener;
    private ThirdClickListener colorListener;
    private FourthClickListener sizeListener;
    private FifthClickListener edgeListener;

    public SubtitleSettingsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SubtitleSettingsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 font view model, 1 edge visibility ObservableInt, 2 color view
        // model, 3 styles view model, 4 the settings list model.
        super(bindingComponent, root, 5
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fontLabel = (android.widget.TextView) bindings[1];
        this.fontLabel.setTag(null);
        this.backgroundLabel = (android.widget.TextView) bindings[2];
        this.backgroundLabel.setTag(null);
        this.colorLabel = (android.widget.TextView) bindings[3];
        this.colorLabel.setTag(null);
        this.fontList = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.fontList.setTag(null);
        this.colorList = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.colorList.setTag(null);
        this.sizeContainer = (android.widget.FrameLayout) bindings[6];
        this.sizeContainer.setTag(null);
        this.styleBinding = (com.ixtedex.video.databinding.SubtitleStyleBinding) bindings[10];
        setContainedBinding(this.styleBinding);
        this.edgeContainer = (android.widget.LinearLayout) bindings[7];
        this.edgeContainer.setTag(null);
        this.sizeLabel = (android.widget.TextView) bindings[8];
        this.sizeLabel.setTag(null);
        this.edgeLabel = (android.widget.TextView) bindings[9];
        this.edgeLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is the invalidate-all bit. Every mask in executeBindings (0x60, 0x5f, 0x50,
            // 0x51, 0x52, 0x54, 0x58) contains it, so the next pass recomputes every view. The
            // style binding is invalidated as well, so executeBindingsOn has work for it.
            mDirtyFlags = 0x40L;
        }
        this.styleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or the included style binding has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (styleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSettingsHandler(@Nullable SubtitleSettingsHandler settingsHandler) {
        // The handler is not observed. Bit 0x20 lies outside 0x5f, so a handler change only
        // rewires click listeners and reads no state.
        this.settingsHandler = settingsHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.settingsHandler);
        super.requestRebind();
    }
    @Override
    public void setSettingsState(@Nullable SubtitleListModel settingsState) {
        // Registering first moves slot 4 from the previous model to the new one, so the old
        // model's notifications stop arriving here. Passing null simply unregisters.
        updateRegistration(4, settingsState);
        this.settingsState = settingsState;
        synchronized(this) {
            // 0x10 falls in 0x50 and every sub-mask, so a new state refreshes the labels, both
            // lists, edge visibility and the styles binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.settingsState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true makes the framework
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onFontChanged((MediaTrackLanguageViewModel) object, fieldId);
            case 1 :
                return onSizeChanged((ObservableInt) object, fieldId);
            case 2 :
                return onColorChanged((MediaTrackLanguageViewModel) object, fieldId);
            case 3 :
                return onEdgeChanged((SubtitleStylesViewModel) object, fieldId);
            case 4 :
                return onListModelChanged((SubtitleListModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts; any specific property id returns false.
     * Example: bit 0x1 alone matches 0x5f and 0x51 but not 0x50, so only the font list's adapter
     * and layout manager are re-read and set.
     */
    private boolean onFontChanged(MediaTrackLanguageViewModel FontStyleViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt.set notifies with field id 0, which is BR._all, so each change of the int sets
     * 0x2. That reaches only the 0x52 block, which updates edgeContainer.
     */
    private boolean onSizeChanged(ObservableInt SizeStyleViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the 0x54 block, which resets the color list's layout manager and
     * adapter.
     */
    private boolean onColorChanged(MediaTrackLanguageViewModel ColorStyleViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches only the 0x58 block, which hands the styles view model to the included
     * binding again.
     */
    private boolean onEdgeChanged(SubtitleStylesViewModel EdgeStyleViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-model change redraws everything state-driven. A stylesViewModel property change sets
     * only 0x8, so only that model is re-read and re-registered. Any other property id returns
     * false and triggers nothing.
     */
    private boolean onListModelChanged(SubtitleListModel listModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.stylesViewModel) {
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
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so bits set while the pass runs schedule
            // a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so every view in this pass sees the same handler and state
        // object.
        SubtitleSettingsHandler settingsHandler = this.settingsHandler;
        SubtitleListModel settingsState = this.settingsState;
        // Locals start as null, 0 or false. Each is filled and applied under the same mask, so a
        // skipped block never applies a default over a current value.
        android.view.View.OnClickListener settingsHandlerOnFontPressedAndroidViewViewSettingsHandler = null;
        android.view.View.OnClickListener settingsHandlerOnEdgePressedViewSettingsHandler = null;
        android.view.View.OnClickListener settingsHandlerOnBackgroundPressedAndroidViewViewSettingsHandler = null;
        android.view.View.OnClickListener settingsHandlerOnColorPressedAndroidViewViewSettingsHandler = null;
        android.view.View.OnClickListener settingsHandlerOnSizePressedAndroidViewViewSettingsHandler = null;
        Typeface colorTypeface = null;
        boolean fontActivated = false;
        int sizeVisibility = 0;
        int listModelFontList = 0;
        int listModelColorList = 0;
        boolean backgroundActivated = false;
        Typeface fontTypeface = null;
        Typeface backgroundTypeface = null;
        boolean backgroundVisible = false;
        boolean colorActivated = false;
        MediaTrackLanguageViewModel fontStyleViewModelSettingsHandler = null;
        LanguageListAdapter fontRecyclerViewAdapter = null;
        RecyclerView.LayoutManager fontRecyclerViewLayoutManager = null;
        ObservableInt sizeStyleViewModelObservable = null;
        int sizeInt = 0;
        MediaTrackLanguageViewModel colorStyleViewModelSettingsHandler = null;
        RecyclerView.LayoutManager colorRecyclerViewLayoutManager = null;
        LanguageListAdapter colorRecyclerViewAdapter = null;
        SubtitleStylesViewModel edgeStyleViewModelSettingsHandler = null;

        // Runs on a handler change (0x20) or invalidate-all (0x40). With a null handler every
        // listener local stays null, and the labels' click listeners are cleared below.
        if ((dirtyFlags & 0x60L) != 0) {
                // Listener objects are created on first use and reused, and bind swaps in the
                // current handler. By the code: fontListener calls onFontPressed,
                // backgroundListener calls onEdgePressed, colorListener calls onBackgroundPressed,
                // sizeListener calls onColorPressed, and edgeListener calls onSizePressed.
                if (settingsHandler != null) {
                    // read settingsHandler::onFontPressed
                    if (fontListener == null) {
                        fontListener = new FirstClickListener();
                    }
                    settingsHandlerOnFontPressedAndroidViewViewSettingsHandler = fontListener.bind(settingsHandler);
                    // read settingsHandler::onEdgePressed
                    if (backgroundListener == null) {
                        backgroundListener = new SecondClickListener();
                    }
                    settingsHandlerOnEdgePressedViewSettingsHandler = backgroundListener.bind(settingsHandler);
                    // read settingsHandler::onBackgroundPressed
                    if (colorListener == null) {
                        colorListener = new ThirdClickListener();
                    }
                    settingsHandlerOnBackgroundPressedAndroidViewViewSettingsHandler = colorListener.bind(settingsHandler);
                    // read settingsHandler::onColorPressed
                    if (sizeListener == null) {
                        sizeListener = new FourthClickListener();
                    }
                    settingsHandlerOnColorPressedAndroidViewViewSettingsHandler = sizeListener.bind(settingsHandler);
                    // read settingsHandler::onSizePressed
                    if (edgeListener == null) {
                        edgeListener = new FifthClickListener();
                    }
                    settingsHandlerOnSizePressedAndroidViewViewSettingsHandler = edgeListener.bind(settingsHandler);
                }
        }
        // 0x5f is every bit except the handler's 0x20.
        if ((dirtyFlags & 0x5fL) != 0) {
                if ((dirtyFlags & 0x50L) != 0) {
                        // With a null state each label value keeps its default: visibility 0 is
                        // View.VISIBLE, activated is false and the typeface is null.
                        if (settingsState != null) {
                            colorTypeface = settingsState.getColorTypeface();
                            fontActivated = settingsState.isFontActivated();
                            sizeVisibility = settingsState.getSizeVisibility();
                            listModelFontList = settingsState.getFontListVisibility();
                            listModelColorList = settingsState.getColorListVisibility();
                            backgroundActivated = settingsState.isBackgroundActivated();
                            fontTypeface = settingsState.getFontTypeface();
                            backgroundTypeface = settingsState.getBackgroundTypeface();
                            backgroundVisible = settingsState.isBackgroundVisible();
                            colorActivated = settingsState.isColorActivated();
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {

                        if (settingsState != null) {
                            // read settingsState.fontViewModel
                            fontStyleViewModelSettingsHandler = settingsState.getFontViewModel();
                        }
                        // Registers the font view model in slot 0, or unregisters the old one when
                        // it is null, so its later changes set 0x1.
                        updateRegistration(0, fontStyleViewModelSettingsHandler);


                        if (fontStyleViewModelSettingsHandler != null) {
                            fontRecyclerViewAdapter = fontStyleViewModelSettingsHandler.getAdapter();
                            fontRecyclerViewLayoutManager = fontStyleViewModelSettingsHandler.createLayoutManager(getRoot().getContext());
                        }
                }
                if ((dirtyFlags & 0x52L) != 0) {

                        if (settingsState != null) {
                            // read settingsState.edgeVisibility
                            sizeStyleViewModelObservable = settingsState.getEdgeVisibility();
                        }
                        // Watching this int in slot 1 lets a set on it update edgeContainer
                        // without a full state change.
                        updateRegistration(1, sizeStyleViewModelObservable);


                        if (sizeStyleViewModelObservable != null) {
                            // With no observable the int stays 0, so edgeContainer becomes
                            // visible.
                            sizeInt = sizeStyleViewModelObservable.get();
                        }
                }
                if ((dirtyFlags & 0x54L) != 0) {

                        if (settingsState != null) {
                            // read settingsState.colorViewModel
                            colorStyleViewModelSettingsHandler = settingsState.getColorViewModel();
                        }
                        updateRegistration(2, colorStyleViewModelSettingsHandler);


                        if (colorStyleViewModelSettingsHandler != null) {
                            colorRecyclerViewLayoutManager = colorStyleViewModelSettingsHandler.createLayoutManager(getRoot().getContext());
                            colorRecyclerViewAdapter = colorStyleViewModelSettingsHandler.getAdapter();
                        }
                }
                if ((dirtyFlags & 0x58L) != 0) {

                        if (settingsState != null) {
                            // read settingsState.stylesViewModel
                            edgeStyleViewModelSettingsHandler = settingsState.getStylesViewModel();
                        }
                        updateRegistration(3, edgeStyleViewModelSettingsHandler);
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.fontLabel.setOnClickListener(settingsHandlerOnFontPressedAndroidViewViewSettingsHandler);
            this.backgroundLabel.setOnClickListener(settingsHandlerOnBackgroundPressedAndroidViewViewSettingsHandler);
            this.colorLabel.setOnClickListener(settingsHandlerOnColorPressedAndroidViewViewSettingsHandler);
            this.sizeLabel.setOnClickListener(settingsHandlerOnSizePressedAndroidViewViewSettingsHandler);
            this.edgeLabel.setOnClickListener(settingsHandlerOnEdgePressedViewSettingsHandler);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            BindingAdapters.setFontStyle(this.fontLabel, fontTypeface);
            BindingAdapters.setVisibility(this.backgroundLabel, backgroundVisible);
            BindingAdapters.setFontStyle(this.backgroundLabel, backgroundTypeface);
            BindingAdapters.setFontStyle(this.colorLabel, colorTypeface);
            this.fontList.setVisibility(listModelFontList);
            this.colorList.setVisibility(listModelColorList);
            this.sizeContainer.setVisibility(sizeVisibility);
            // View.setActivated exists only from API 11, so the activated state is skipped below
            // that level.
            if (getBuildSdkInt() >= 11) {
                this.fontLabel.setActivated(fontActivated);
                this.backgroundLabel.setActivated(backgroundActivated);
                this.colorLabel.setActivated(colorActivated);
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.fontList.setLayoutManager(fontRecyclerViewLayoutManager);
            this.fontList.setAdapter(fontRecyclerViewAdapter);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.colorList.setLayoutManager(colorRecyclerViewLayoutManager);
            this.colorList.setAdapter(colorRecyclerViewAdapter);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // Gets the styles view model, or null when the state or its styles model is missing.
            this.styleBinding.setActions(edgeStyleViewModelSettingsHandler);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // Example: if the ObservableInt holds View.GONE (8), only 0x2 is set, and this line
            // hides edgeContainer while the other views stay as they were.
            this.edgeContainer.setVisibility(sizeInt);
        }
        // Runs the included style binding's pending work now, so parent and child update in the
        // same pass.
        executeBindingsOn(this.styleBinding);
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private SubtitleSettingsHandler presenter;
        /**
         * Stores the handler and returns this listener. For a null handler it returns null, so the
         * view's click listener is cleared.
         */
        public FirstClickListener bind(SubtitleSettingsHandler presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onFontPressed(arg0); 
        }
    }
    /**
     * Attached to edgeLabel, it sends clicks to onEdgePressed; bind works as in
     * FirstClickListener.
     */
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private SubtitleSettingsHandler presenter;
        public SecondClickListener bind(SubtitleSettingsHandler presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onEdgePressed(arg0); 
        }
    }
    /**
     * Attached to backgroundLabel, it sends clicks to onBackgroundPressed.
     */
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        private SubtitleSettingsHandler presenter;
        public ThirdClickListener bind(SubtitleSettingsHandler presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onBackgroundPressed(arg0); 
        }
    }
    /**
     * Attached to colorLabel, it sends clicks to onColorPressed.
     */
    public static class FourthClickListener implements android.view.View.OnClickListener{
        private SubtitleSettingsHandler presenter;
        public FourthClickListener bind(SubtitleSettingsHandler presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onColorPressed(arg0); 
        }
    }
    /**
     * Attached to sizeLabel, it sends clicks to onSizePressed.
     */
    public static class FifthClickListener implements android.view.View.OnClickListener{
        private SubtitleSettingsHandler presenter;
        public FifthClickListener bind(SubtitleSettingsHandler presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onSizePressed(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
