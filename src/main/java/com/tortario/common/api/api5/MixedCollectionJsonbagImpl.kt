/*
 * Lets a Jsonbag sit in a mixed collection and cross a Parcel; the wrapper adds nothing of its
 * own, writing and reading the Jsonbag's layout.
 */
package com.tortario.common.api.api5

import android.os.Parcel
import android.os.Parcelable
import com.tortario.common.api.jsonbag.Jsonbag

class MixedCollectionJsonbagImpl(val jsonbag: Jsonbag) : MixedCollectionItem {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    jsonbag.writeToParcel(parcel, 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MixedCollectionJsonbagImpl> = JsonbagCreator()
  }

  class JsonbagCreator : Parcelable.Creator<MixedCollectionJsonbagImpl> {
    override fun createFromParcel(parcel: Parcel): MixedCollectionJsonbagImpl? {
      // Reads exactly what writeToParcel wrote, so the two must stay in step with Jsonbag's
      // format.
      return MixedCollectionJsonbagImpl(Jsonbag.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<MixedCollectionJsonbagImpl?> {
      return arrayOfNulls(size)
    }

  }
}
