/*
 * Makes VideoRendererSizeManager another name for AspectRatioController, so both names refer to
 * one type.
 */
package com.ixtedex.video.videosize

typealias VideoRendererSizeManager = com.ixtedex.video.aspectratio.AspectRatioController
