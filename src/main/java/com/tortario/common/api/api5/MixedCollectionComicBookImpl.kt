/*
 * Wraps a ComicBook as a MixedCollectionItem. Parcelling is delegated entirely to ComicBook's own
 * format, and the creator reads it back with ComicBook.CREATOR.
 */
package com.tortario.common.api.api5

import android.os.Parcel
import android.os.Parcelable
import com.tortario.common.api.comics.model.ComicBook

data class MixedCollectionComicBookImpl(val comicBook: ComicBook) : MixedCollectionItem {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Passes 0 as flags rather than forwarding the caller's flags.
        comicBook.writeToParcel(parcel, 0)
    }

    class MixedCollectionComicBookImplCreator : Parcelable.Creator<MixedCollectionComicBookImpl> {
        override fun createFromParcel(source: Parcel) = MixedCollectionComicBookImpl(
            ComicBook.CREATOR.createFromParcel(source))

        override fun newArray(size: Int) = arrayOfNulls<MixedCollectionComicBookImpl>(size)
    }

    companion object {
        @JvmField
        val CREATOR = MixedCollectionComicBookImplCreator()
    }
}
