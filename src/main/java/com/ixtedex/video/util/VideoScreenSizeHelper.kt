/*
 * Picks the display size to plan video for. On API 23 and later, BRAVIA models reporting the
 * PANEL_4K system feature get a fixed 3840x2160. Other devices on those versions get the supported
 * display mode with the greatest physical width. Below API 23 the screenSize passed in is returned
 * unchanged.
 */
package com.ixtedex.video.util

import android.annotation.TargetApi
import android.app.Application
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

class VideoScreenSizeHelper(
        private val application: Application,
        private val windowManager: WindowManager,
        private val screenSize: Point) {

    @TargetApi(Build.VERSION_CODES.M)
    fun getLargestScreenSize(): Point {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Sony BRAVIA models with a 4K panel feature
            if (Build.MODEL != null && Build.MODEL.contains(SONY_BRAVIA) && application.packageManager.hasSystemFeature(PANEL_4K)) {
                return POINT_4K
            }

            // Otherwise take the widest supported display mode
            val display = windowManager.defaultDisplay
            val supportedModes = display.supportedModes
            // Starting at 0x0 means the first mode always replaces it, and 0x0 is returned if no
            // modes are reported.
            var largestSize = Point(0, 0)
            for (mode in supportedModes) {
                val modePoint = Point(mode.physicalWidth, mode.physicalHeight)
                // Only width is compared, and ties keep the earlier mode, so 1920x1080 followed by
                // 1920x1200 yields 1920x1080.
                if (modePoint.x > largestSize.x) {
                    largestSize = modePoint
                }
            }

            return largestSize
        }

        return screenSize
    }

    companion object {
        private const val SONY_BRAVIA = "BRAVIA"
        private const val PANEL_4K = "com.sony.dtv.hardware.panel.qfhd"
        private val POINT_4K = Point(3840, 2160)
    }

}
