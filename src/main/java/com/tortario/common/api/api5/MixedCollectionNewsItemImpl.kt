/*
 * Parcelable wrapper placing a NewsItem in a mixed collection; as a data class, equality and
 * hashing follow the wrapped NewsItem.
 */
package com.tortario.common.api.api5

import android.os.Parcel
import android.os.Parcelable
import com.tortario.common.api.news.NewsItem

data class MixedCollectionNewsItemImpl(val newsItem: NewsItem) : MixedCollectionItem {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Only the NewsItem is written, so NewsItemCreator must be used to read it back.
    newsItem.writeToParcel(parcel, 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MixedCollectionNewsItemImpl> = NewsItemCreator()
  }

  class NewsItemCreator : Parcelable.Creator<MixedCollectionNewsItemImpl> {
    override fun createFromParcel(parcel: Parcel): MixedCollectionNewsItemImpl? {
      return MixedCollectionNewsItemImpl(NewsItem.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<MixedCollectionNewsItemImpl?> {
      // Returns nulls of the requested size; size 0 gives an empty array.
      return arrayOfNulls(size)
    }

  }
}
