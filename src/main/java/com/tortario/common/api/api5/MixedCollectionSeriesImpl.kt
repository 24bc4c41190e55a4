/*
 * Puts a Series into a mixed collection. It writes nothing of its own, only the series' JSON
 * parcel, which CREATOR reads through Series.CREATOR and wraps again.
 */
package com.tortario.common.api.api5

import android.os.Parcel
import android.os.Parcelable

/** A Series wrapped as an item of a mixed collection (written like MixedCollectionComicSeriesImpl). */
data class MixedCollectionSeriesImpl(val series: Series) : MixedCollectionItem {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    series.writeToParcel(parcel, 0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MixedCollectionSeriesImpl> {
      override fun createFromParcel(parcel: Parcel) = MixedCollectionSeriesImpl(Series.CREATOR.createFromParcel(parcel))
      override fun newArray(size: Int): Array<MixedCollectionSeriesImpl?> = arrayOfNulls(size)
    }
  }
}
