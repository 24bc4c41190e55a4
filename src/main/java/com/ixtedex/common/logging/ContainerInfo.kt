/*
 * Parcelable contract exposing a container's type and UUID, with a factory for the no-container
 * case.
 */
package com.ixtedex.common.logging

import android.os.Parcelable

interface ContainerInfo: Parcelable {

    fun containerType(): ContainerType
    fun containerUuid(): String

    companion object {
        fun noneAvailable(): ContainerInfo = NoContainerInfo()
    }
}
