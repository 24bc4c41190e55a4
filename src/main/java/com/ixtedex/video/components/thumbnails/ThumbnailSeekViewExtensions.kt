package com.ixtedex.video.components.thumbnails

import com.tortario.common.video.thumbnails.ThumbnailSeekView

/*
 * The placement calls of ThumbnailDisplayComponent, answered by ThumbnailSeekView's properties.
 */

fun ThumbnailSeekView.setBottomDistance(distance: Int) {
    bottomDistance = distance
}

fun ThumbnailSeekView.setHorizontalCenter(center: Int) {
    horizontalCenter = center
}
