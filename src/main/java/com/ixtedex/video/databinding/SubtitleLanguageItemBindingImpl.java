/*
 * Shows one language item in a checked text view: the language name as text, the item's selected
 * state as the check mark, and a click listener that forwards to the item. The item is not
 * observed, so the row changes only when setItem or invalidateAll is called. Each of these sets a
 * dirty bit and requests a rebind. executeBindings then reads the item once and writes all three
 * view properties together.
 */
package com.ixtedex.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtedex.video.BR;
import com.ixtedex.video.subtitles.models.Language;
import com.ixtedex.video.subtitles.settings.language.SubtitleLanguageItem;

public class SubtitleLanguageItemBindingImpl extends SubtitleLanguageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private LanguageClickListener mItemOnClickAndroidViewViewOnClickListener;
    // dirty flags: 0x1 item, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SubtitleLanguageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SubtitleLanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (CheckedTextView) bindings[0]
            );
        this.checkedTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
    public void setItem(SubtitleLanguageItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that the item property changed, separately from the
        // rebind request.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubtitleLanguageItem item = this.item;
        boolean itemIsSelected = false;
        String itemLanguageName = null;
        LanguageClickListener itemOnClickAndroidViewViewOnClickListener;

        // Bits 0x1 (item) and 0x2 (invalidate all) both lead here, and they are the only bits, so
        // any pass with pending work rewrites the row.
        if ((dirtyFlags & 0x3L) != 0) {
            Language itemLanguage;
            if (item != null) {
                // reuse the cached click listener
                LanguageClickListener listener = mItemOnClickAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new LanguageClickListener();
                    mItemOnClickAndroidViewViewOnClickListener = listener;
                }
                // item() returns the listener itself for a non-null item; the null branch below
                // leaves the view with no listener.
                itemOnClickAndroidViewViewOnClickListener = listener.item(item);
                itemIsSelected = item.isSelected();
                itemLanguage = item.getLanguage();
            }
            else {
                itemOnClickAndroidViewViewOnClickListener = null;
                itemLanguage = null;
            }
            // A missing item or language leaves the name null, the check mark off and the listener
            // null.
            if (itemLanguage != null) {
                // read item.language.name
                itemLanguageName = itemLanguage.getName();
            }
        }
        else {
            itemOnClickAndroidViewViewOnClickListener = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.checkedTextView, itemLanguageName);
            this.checkedTextView.setChecked(itemIsSelected);
            this.checkedTextView.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class LanguageClickListener implements View.OnClickListener {
        private SubtitleLanguageItem item;

        public LanguageClickListener item(SubtitleLanguageItem item) {
            this.item = item;
          // Returning null for a null item keeps a listener with no item off the view, since
          // onClick dereferences it.
          return (item == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.item.onClick(arg0);
        }
    }
}
