/*
 * Wraps a ComicSeries as a MixedCollectionItem for parceling; both directions delegate to
 * ComicSeries, so the parcel carries only its bytes with no type marker.
 */
package com.tortario.common.api.api5

import android.os.Parcel
import android.os.Parcelable
import com.tortario.common.api.comics.model.ComicSeries

data class MixedCollectionComicSeriesImpl(val comicSeries: ComicSeries) : MixedCollectionItem {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Passes 0 instead of the caller's flags.
    comicSeries.writeToParcel(parcel, 0)
  }

  companion object {
    /**
     * Kept as a static field so the Android framework can find the creator by reflection when
     * unparceling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<MixedCollectionComicSeriesImpl> = ComicSeriesCreator()
  }

  class ComicSeriesCreator : Parcelable.Creator<MixedCollectionComicSeriesImpl> {
    override fun createFromParcel(parcel: Parcel): MixedCollectionComicSeriesImpl? {
      return MixedCollectionComicSeriesImpl(ComicSeries.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<MixedCollectionComicSeriesImpl?> {
      return arrayOfNulls(size)
    }

  }
}
