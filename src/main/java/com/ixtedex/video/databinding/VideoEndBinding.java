/*
 * Binds the end-of-video screen. Four image tiles show slider images of the first four series in
 * the SeriesListModel held in clickHandler, and clicks on the tiles and on the right icon go to
 * the SeriesListPresenter held in viewModel. Both variables are fields of the VideoInfoBinding
 * superclass. Bit 0x1 drives listener wiring, 0x2 drives image loading, and invalidateAll's 0x4
 * falls in both masks. Nothing is observed, so work is scheduled only by invalidation or by
 * setting those bits.
 */
package com.ixtedex.video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtedex.common.databinding.BindingAdapters;
import com.ixtedex.video.R2;
import com.ixtedex.video.watchnext.serieslist.SeriesListModel;
import com.ixtedex.video.watchnext.serieslist.SeriesListPresenter;

public class VideoEndBinding extends VideoInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 6 to 9 to views found by id rather than by tag: the overlay, the image
     * container, the countdown text and the similar grid.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.id.overlay, 6);
        sViewsWithIds.put(R2.id.image_container, 7);
        sViewsWithIds.put(R2.id.tv_countdown, 8);
        sViewsWithIds.put(R2.id.similar_grid, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView imageOne;
    @NonNull
    private final android.widget.ImageView imageTwo;
    @NonNull
    private final android.widget.ImageView imageThree;
    @NonNull
    private final android.widget.ImageView imageFour;
    // variables
    private VideoEndClickHandler clickListener;

    public VideoEndBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VideoEndBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 6, 1, 9, 8 and 0 go to superclass views. This class keeps only the four image
        // tiles from slots 2 to 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.gridlayout.widget.GridLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.imageOne = (android.widget.ImageView) bindings[2];
        this.imageOne.setTag(null);
        this.imageTwo = (android.widget.ImageView) bindings[3];
        this.imageTwo.setTag(null);
        this.imageThree = (android.widget.ImageView) bindings[4];
        this.imageThree.setTag(null);
        this.imageFour = (android.widget.ImageView) bindings[5];
        this.imageFour.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned. It replaces the all-bits start value with 0x4 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed under the lock, so bits set during the pass start a new
            // one.
            mDirtyFlags = 0;
        }
        SeriesListPresenter viewModel = this.viewModel;
        SeriesListModel clickHandler = this.clickHandler;
        VideoEndBinding.VideoEndClickHandler viewModelOnDismissClickedAndroidViewViewViewModel = null;
        android.view.View.OnClickListener viewModelCreateItemClickListener1 = null;
        android.view.View.OnClickListener viewModelCreateItemClickListener2 = null;
        java.util.List<com.ixtedex.common.models.api4.LegacySeries> clickHandlerSeries = null;
        android.view.View.OnClickListener viewModelCreateItemClickListener3 = null;
        android.view.View.OnClickListener viewModelCreateItemClickListener4 = null;
        java.lang.String clickHandlerSeriesGet0Slider = null;
        com.ixtedex.common.models.api4.LegacySeries clickHandlerSeriesGet1 = null;
        java.lang.String clickHandlerSeriesGet2Slider = null;
        com.ixtedex.common.models.api4.LegacySeries clickHandlerSeriesGet3 = null;
        java.lang.String clickHandlerSeriesGet1Slider = null;
        com.ixtedex.common.models.api4.LegacySeries clickHandlerSeriesGet2 = null;
        com.ixtedex.common.models.api4.LegacySeries clickHandlerSeriesGet0 = null;
        java.lang.String clickHandlerSeriesGet3Slider = null;

        // Runs for 0x1 or 0x4. Tile n+1 gets createItemClickListener(n), so imageOne uses index 0
        // and imageFour uses index 3. With a null presenter every listener stays null, and the
        // tiles' and icon's click listeners are cleared.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.createItemClickListener(1)
                    viewModelCreateItemClickListener1 = viewModel.createItemClickListener(1);
                    // read viewModel.createItemClickListener(2)
                    viewModelCreateItemClickListener2 = viewModel.createItemClickListener(2);
                    // read viewModel.createItemClickListener(0)
                    viewModelCreateItemClickListener4 = viewModel.createItemClickListener(0);
                    // read viewModel.createItemClickListener(3)
                    viewModelCreateItemClickListener3 = viewModel.createItemClickListener(3);
                    if(clickListener == null) {
                        clickListener = new VideoEndBinding.VideoEndClickHandler();
                    }
                    // The dismiss listener is created once and reused. setValue swaps in the
                    // current presenter and returns null if it is null.
                    viewModelOnDismissClickedAndroidViewViewViewModel = clickListener.setValue(viewModel);
                }
        }
        // Runs for 0x2 or 0x4. A non-null series list must hold at least four entries, since
        // indexes 0 to 3 are read without a size check and List.get throws for an index out of
        // range.
        if ((dirtyFlags & 0x6L) != 0) {

                if (clickHandler != null) {
                    // read clickHandler.series
                    clickHandlerSeries = clickHandler.series;
                }


                if (clickHandlerSeries != null) {
                    // read clickHandler.series.get(1)
                    clickHandlerSeriesGet1 = clickHandlerSeries.get(1);
                    // read clickHandler.series.get(0)
                    clickHandlerSeriesGet0 = clickHandlerSeries.get(0);
                    // read clickHandler.series.get(3)
                    clickHandlerSeriesGet3 = clickHandlerSeries.get(3);
                    // read clickHandler.series.get(2)
                    clickHandlerSeriesGet2 = clickHandlerSeries.get(2);
                }


                // A null entry leaves its slider string null, and that null is passed to loadImage
                // for its tile.
                if (clickHandlerSeriesGet1 != null) {
                    // read clickHandler.series.get(1).slider
                    clickHandlerSeriesGet1Slider = clickHandlerSeriesGet1.getSlider();
                }
                if (clickHandlerSeriesGet0 != null) {
                    // read clickHandler.series.get(0).slider
                    clickHandlerSeriesGet0Slider = clickHandlerSeriesGet0.getSlider();
                }
                if (clickHandlerSeriesGet3 != null) {
                    // read clickHandler.series.get(3).slider
                    clickHandlerSeriesGet3Slider = clickHandlerSeriesGet3.getSlider();
                }
                if (clickHandlerSeriesGet2 != null) {
                    // read clickHandler.series.get(2).slider
                    clickHandlerSeriesGet2Slider = clickHandlerSeriesGet2.getSlider();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageOne.setOnClickListener(viewModelCreateItemClickListener4);
            this.imageTwo.setOnClickListener(viewModelCreateItemClickListener1);
            this.imageThree.setOnClickListener(viewModelCreateItemClickListener2);
            this.imageFour.setOnClickListener(viewModelCreateItemClickListener3);
            this.rightIcon.setOnClickListener(viewModelOnDismissClickedAndroidViewViewViewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Tile n+1 shows the slider of series entry n. Every other loadImage argument is a
            // fixed zero, false or null.
            BindingAdapters.loadImage(this.imageOne, clickHandlerSeriesGet0Slider, 0, null, null, false, false, false, false, false, 0.0f, 0.0f, null, 0, null, 0, null, null, null, null, null, null);
            BindingAdapters.loadImage(this.imageTwo, clickHandlerSeriesGet1Slider, 0, null, null, false, false, false, false, false, 0.0f, 0.0f, null, 0, null, 0, null, null, null, null, null, null);
            BindingAdapters.loadImage(this.imageThree, clickHandlerSeriesGet2Slider, 0, null, null, false, false, false, false, false, 0.0f, 0.0f, null, 0, null, 0, null, null, null, null, null, null);
            BindingAdapters.loadImage(this.imageFour, clickHandlerSeriesGet3Slider, 0, null, null, false, false, false, false, false, 0.0f, 0.0f, null, 0, null, 0, null, null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Sends clicks on the right icon to the presenter's onDismissClicked.
     */
    public static class VideoEndClickHandler implements View.OnClickListener {
        private SeriesListPresenter value;
        public VideoEndClickHandler setValue(SeriesListPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDismissClicked(arg0); 
        }
    }
}
