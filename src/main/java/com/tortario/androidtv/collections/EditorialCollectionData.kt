/*
 * writeToParcel writes the collection, the entry count, then for each entry its collection, its
 * item list and three page ints; createFromParcel reads them back in exactly that order, so a
 * change to one must be matched in the other.
 */
package com.tortario.androidtv.collections

import android.os.Parcel
import android.os.Parcelable
import com.tortario.common.api.api5.CollectionData
import com.tortario.common.api.api5.MixedCollection
import com.tortario.common.api.api5.MixedCollectionItem

/**
 * An editorial collection and its entries: each entry is a collection with the first page of its
 * items. It travels between screens as its parts' own parcels, so that each item keeps its type.
 */
class EditorialCollectionData(val collection: CollectionData, val entries: List<Entry>) : Parcelable {

    class Entry(val collection: CollectionData, val content: MixedCollection)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(collection, flags)
        /**
         * Read back first, as the size of List(...), so the reader knows how many entries follow.
         */
        parcel.writeInt(entries.size)
        for (entry in entries) {
            parcel.writeParcelable(entry.collection, flags)
            parcel.writeList(entry.content.items)
            // Order numPages, page, pageSize must match the destructuring on read.
            parcel.writeIntArray(intArrayOf(entry.content.numPages, entry.content.page, entry.content.pageSize))
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<EditorialCollectionData> {
        override fun createFromParcel(parcel: Parcel): EditorialCollectionData {
            // This class's loader is used to find the collection and item classes.
            val loader = EditorialCollectionData::class.java.classLoader
            val collection = parcel.readParcelable<CollectionData>(loader)!!
            val entries = List(parcel.readInt()) {
                val entryCollection = parcel.readParcelable<CollectionData>(loader)!!
                // The cast throws if an item read back is not a MixedCollectionItem.
                val items = ArrayList<Any?>().also { parcel.readList(it, loader) }.map { it as MixedCollectionItem }
                // Destructures in write order: [5, 1, 20] gives numPages 5, page 1, pageSize 20.
                val (numPages, page, pageSize) = parcel.createIntArray()!!
                Entry(entryCollection, MixedCollection(items, numPages, page, pageSize))
            }
            return EditorialCollectionData(collection, entries)
        }

        override fun newArray(size: Int) = arrayOfNulls<EditorialCollectionData>(size)
    }
}
