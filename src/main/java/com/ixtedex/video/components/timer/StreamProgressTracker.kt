/*
 * Gives PlaybackPositionTracker a second name in this package; both names denote one type.
 */
package com.ixtedex.video.components.timer

typealias StreamProgressTracker = com.ixtedex.video.playback.tracking.PlaybackPositionTracker
