package com.ixtedex.common.logging

/**
 * What a video was started from.
 */
enum class ContainerType { COLLECTION, SERIES, NONE }
