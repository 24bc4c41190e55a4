/*
 * Makes ExoVideoPlayer2 another name for VideoPlayerPresenter, so both names refer to one type.
 */
package com.ixtedex.video.videoplayers

typealias ExoVideoPlayer2 = VideoPlayerPresenter
