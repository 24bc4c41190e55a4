/*
 * Binds a CountdownPresenter and an OverlayActions handler into the movie card views. Setters and
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits and updates only the views whose inputs changed, following the bit mapping
 * at the bottom of the class. The presenter itself is not observed; only its title field is,
 * registered in slot 0 on each pass, so that a new title value re-runs the text binding. Taps go
 * through two reusable listener objects that forward to the handler.
 */
package com.ixtedex.video.databinding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtedex.common.databinding.BindingAdapters;
import com.ixtedex.video.BR;
import com.ixtedex.video.watchnext.countdown.CountdownPresenter;
import com.ixtedex.video.watchnext.countdown.OverlayActions;

public class MovieCardBindingImpl extends MovieCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to indexes in the bindings array. Views at other indexes, such as the
        // thumbnail at 4 and the title at 2, are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtedex.video.R2.id.overlay, 5);
        sViewsWithIds.put(com.ixtedex.video.R2.id.image_container, 6);
        sViewsWithIds.put(com.ixtedex.video.R2.id.btn_play, 7);
    }
    // views
    private final android.widget.RelativeLayout mboundView3;
    // listeners
    private CardClickListener mCardListenerA;
    /**
     * Created on the first bind that has a handler and reused afterwards, so changing the handler
     * only swaps the target held inside each listener.
     */
    private PlayClickListener mCardListenerB;

    public MovieCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MovieCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 tracks the observable contentModel.title.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings used to find these views. Views found through
        // the id table keep their tags.
        this.thumbnailImage.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.shadowImage.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the catch-all bit 0x8 is set, but it lies inside every mask used below
                // (0xa, 0xd and 0xc), so the next pass rebinds everything.
                mDirtyFlags = 0x8L;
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

    public void setActionHandler(OverlayActions actionHandler) {
        this.actionHandler = actionHandler;
        synchronized(this) {
            // Bit 0x2 selects only the listener block (mask 0xa). No property change is announced
            // for this variable.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setContentModel(CountdownPresenter contentModel) {
        this.contentModel = contentModel;
        synchronized(this) {
            // Bit 0x4 falls in masks 0xd and 0xc, so both the title and the image are refreshed.
            // The presenter object itself is not registered for change notices.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentModelTitle((ObservableField<android.text.Spannable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentModelTitle(ObservableField<android.text.Spannable> ContentModelTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the title dirty. Notices for other field ids
        // return false and cause no rebind.
        if (fieldId == BR._all) {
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
        // Reads and clears the bits under the lock, so a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OverlayActions actionHandler = this.actionHandler;
        CountdownPresenter contentModel = this.contentModel;
        CardClickListener actionHandlerCardClick = null;
        PlayClickListener actionHandlerPlayClick = null;
        android.text.Spannable contentModelTitleGet = null;
        java.lang.String contentModelImageUrl = null;
        ObservableField<android.text.Spannable> contentModelTitle = null;

        if ((dirtyFlags & 0xaL) != 0) {


                // With no handler the listener locals stay null, and the later setOnClickListener
                // calls then remove any old listeners.
                if (actionHandler != null) {
                    mCardListenerA = mCardListenerA == null ? new CardClickListener() : mCardListenerA;
                    actionHandlerCardClick = mCardListenerA.setValue(actionHandler);
                    mCardListenerB = mCardListenerB == null ? new PlayClickListener() : mCardListenerB;
                    actionHandlerPlayClick = mCardListenerB.setValue(actionHandler);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {


                if (contentModel != null) {
                    // read contentModel.title
                    contentModelTitle = contentModel.title;
                }
            // Points observation slot 0 at the current title field and drops any earlier one. A
            // null field leaves the slot unregistered, and the title text is then set to null.
            updateRegistration(0, contentModelTitle);


                if (contentModelTitle != null) {
                    // read contentModel.title.get()
                    contentModelTitleGet = contentModelTitle.get();
                }
            // A title-only change passes 0xd but not 0xc, so the image URL is not re-read. For
            // example, flags 0x1 give 0x1 & 0xc = 0, and the image load below is skipped as well.
            if ((dirtyFlags & 0xcL) != 0) {
                if (contentModel != null) {
                    // read contentModel.imageUrl
                    contentModelImageUrl = contentModel.getImageUrl();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Loads the URL into the thumbnail with the watchnext placeholder drawable. A null
            // presenter passes a null URL.
            BindingAdapters.loadImage(this.thumbnailImage, contentModelImageUrl, 0, null, null, false, false, false, true, false, 0f, 0f, null, 0, getDrawableFromResource(this.thumbnailImage, com.ixtedex.video.R2.drawable.watchnext_placeholder), 0, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The card tap is wired to the inner RelativeLayout at index 3, and the play tap to
            // the shadow image.
            this.mboundView3.setOnClickListener(actionHandlerCardClick);
            this.shadowImage.setOnClickListener(actionHandlerPlayClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, contentModelTitleGet);
        }
    }
    /**
     * setValue returns null when given null, so the binding installs no listener at all. onClick
     * forwards the tapped view to onCardClicked on the stored handler.
     */
    public static class CardClickListener implements android.view.View.OnClickListener{
        private com.ixtedex.video.watchnext.countdown.OverlayActions value;
        public CardClickListener setValue(com.ixtedex.video.watchnext.countdown.OverlayActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCardClicked(arg0);
        }
    }
    /**
     * Follows the same pattern as CardClickListener but forwards taps to onPlayClicked.
     */
    public static class PlayClickListener implements android.view.View.OnClickListener{
        private com.ixtedex.video.watchnext.countdown.OverlayActions value;
        public PlayClickListener setValue(com.ixtedex.video.watchnext.countdown.OverlayActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPlayClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentModel.title
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): contentModel
        flag 3 (0x8L): null
    flag mapping end*/
}
