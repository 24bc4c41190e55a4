/*
 * A Parcelable ContainerInfo with the NONE type and an empty uuid.
 */
package com.ixtedex.common.logging

import android.os.Parcel
import android.os.Parcelable

/**
 * The container of a video started from no collection or series.
 */
class NoContainerInfo : ContainerInfo {
    override fun containerType() = ContainerType.NONE

    override fun containerUuid() = ""

    /**
     * Nothing is written, so createFromParcel reads nothing and returns a fresh instance.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NoContainerInfo> {
        override fun createFromParcel(source: Parcel) = NoContainerInfo()

        override fun newArray(size: Int) = arrayOfNulls<NoContainerInfo>(size)
    }
}
