/*
 * Inflates the color selection layout into a popup window with a fixed resource width, content
 * height, a transparent background and outside touches enabled. show places the popup relative to
 * the anchor's window position, then binds a PresetColorSelectionViewModel built from the callback
 * and the transparent-color flag. If the anchor's position cannot be read, the popup is not shown,
 * but the model is still bound.
 */
package com.ixtedex.video.subtitles.presets.colors

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.ixtedex.video.R
import com.ixtedex.video.databinding.ViewPresetColorSelectionBinding
import rx.functions.Action1

internal class EditPresetColorPopupFactory(private val context: Context) {
    private val resources: Resources = context.resources

    fun show(anchorView: View, showTransparentColor: Boolean, colorAction: Action1<PresetColor>) {
        val binding: ViewPresetColorSelectionBinding = ViewPresetColorSelectionBinding.inflate(LayoutInflater.from(context))
        val presetColorPopupWindow = PopupWindow(binding.root,
                resources.getDimensionPixelSize(R.dimen.edit_preset_color_view_width),
                ViewGroup.LayoutParams.WRAP_CONTENT)
        presetColorPopupWindow.isOutsideTouchable = true
        presetColorPopupWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)))

        val presetsTopPopupOffset = resources.getDimensionPixelSize(R.dimen.subtitle_preset_popup_top_offset)
        val presetsLeftPopupOffset = resources.getDimensionPixelSize(R.dimen.subtitle_preset_popup_left_offset)
        // Places the popup's top-left corner at the anchor's window position, moved left and down
        // by the offset resources; for example, an anchor at (300, 500) with offsets 20 and 40
        // puts it at (280, 540).
        locateView(anchorView)?.let { v -> presetColorPopupWindow.showAtLocation(anchorView, Gravity.TOP or Gravity.START, v.left - presetsLeftPopupOffset, v.top + presetsTopPopupOffset) }

        val colorSelectionModel = PresetColorSelectionViewModel(colorAction, showTransparentColor)
        binding.setColorSelectionModel(colorSelectionModel)
    }

    /**
     * Returns the view's bounds in window coordinates, or null for a null view or when reading the
     * location throws.
     */
    private fun locateView(v: View?): Rect? {
        val location = IntArray(2)
        if (v == null) {
            return null
        }

        try {
            v.getLocationInWindow(location)
        } catch (e: NullPointerException) {
            return null
        }

        val loc = Rect()
        loc.left = location[0]
        loc.top = location[1]
        loc.right = loc.left + v.width
        loc.bottom = loc.top + v.height
        return loc
    }
}
