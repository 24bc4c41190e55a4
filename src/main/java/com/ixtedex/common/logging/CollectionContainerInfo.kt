/*
 * A Parcelable ContainerInfo that reports the collection type and carries a single uuid.
 */
package com.ixtedex.common.logging

import android.os.Parcel
import android.os.Parcelable

/**
 * The container of a video started from a collection, by the collection's uuid.
 */
data class CollectionContainerInfo(private val uuid: String) : ContainerInfo {
    override fun containerType() = ContainerType.COLLECTION

    override fun containerUuid() = uuid

    /**
     * The parcel holds only the uuid string, which createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(uuid)

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CollectionContainerInfo> {
        /**
         * A null string read from the parcel becomes an empty uuid.
         */
        override fun createFromParcel(source: Parcel) = CollectionContainerInfo(source.readString().orEmpty())

        override fun newArray(size: Int) = arrayOfNulls<CollectionContainerInfo>(size)
    }
}
