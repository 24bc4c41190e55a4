/*
 * Puts a CollectionData into a mixed collection. Its parcel holds nothing of its own, only the
 * wrapped collection's parcel data, which CREATOR reads back and wraps again. Both sides must keep
 * the same write and read order.
 */
package com.tortario.common.api.api5

import android.os.Parcel
import android.os.Parcelable

/** A CollectionData wrapped as an item of a mixed collection (written like MixedCollectionComicSeriesImpl). */
data class MixedCollectionCollectionImpl(val collection: CollectionData) : MixedCollectionItem {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    collection.writeToParcel(parcel, 0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MixedCollectionCollectionImpl> {
      override fun createFromParcel(parcel: Parcel) = MixedCollectionCollectionImpl(CollectionData.CREATOR.createFromParcel(parcel))
      override fun newArray(size: Int): Array<MixedCollectionCollectionImpl?> = arrayOfNulls(size)
    }
  }
}
