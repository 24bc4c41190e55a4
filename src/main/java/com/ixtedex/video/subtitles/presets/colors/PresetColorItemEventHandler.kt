/*
 * Forwards a color item click to the callback with that item's preset color, ignoring the clicked
 * view.
 */
package com.ixtedex.video.subtitles.presets.colors

import android.view.View
import rx.functions.Action1

class PresetColorItemEventHandler(private val presetColor: PresetColor, private val colorPressedAction: Action1<PresetColor>) {

    fun colorClicked(view: View) {
        colorPressedAction.call(presetColor)
    }
}
