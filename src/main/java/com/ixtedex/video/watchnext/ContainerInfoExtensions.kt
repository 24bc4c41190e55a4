package com.ixtedex.video.watchnext

import com.ixtedex.common.logging.ContainerInfo
import com.ixtedex.common.logging.ContainerType

/*
 * The container of the video as the watch-next code reads it.
 */

val ContainerInfo.containerType: ContainerType
    get() = containerType()

val ContainerInfo.containerUuid: String
    get() = containerUuid()

fun ContainerInfo.Companion.fallback(): ContainerInfo = noneAvailable()
