package com.tortario.androidtv.collections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.MixedCollection

/**
 * An editorial collection and its entries: each entry is a collection with the first page of its
 * items. It travels between screens as its JSON form.
 */
class EditorialCollectionData(val collection: CollectionData, val entries: List<Entry>) : Parcelable {

    class Entry(val collection: CollectionData, val content: MixedCollection)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<EditorialCollectionData> {
        override fun createFromParcel(parcel: Parcel): EditorialCollectionData =
                Gson().fromJson(parcel.readString(), EditorialCollectionData::class.java)

        override fun newArray(size: Int) = arrayOfNulls<EditorialCollectionData>(size)
    }
}
