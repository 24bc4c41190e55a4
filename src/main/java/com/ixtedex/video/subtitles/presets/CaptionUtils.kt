/*
 * Builds ExoPlayer caption styles from subtitle presets, plus a sample cue for previewing them.
 * The preset overload unpacks the preset's font and colours into the explicit overload. That
 * overload loads the font's typeface from the app assets and assembles a CaptionStyleCompat with a
 * transparent window.
 */
package com.ixtedex.video.subtitles.presets

import android.content.Context
import android.graphics.Color
import com.ixtedex.video.subtitles.models.SubtitleStylePreset
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.text.Cue
import uk.co.chrisjenx.calligraphy.TypefaceUtils

object CaptionUtils {

    @JvmStatic
    fun createStyle(context: Context, preset: SubtitleStylePreset): CaptionStyleCompat {
        return createStyle(context, preset.font, preset.textColor, preset.backgroundColor, preset.strokeColor)
    }

    @JvmStatic
    fun createStyle(context: Context, font: SubtitleStylePreset.CaptionFont, textColor: Int, backgroundColor: Int, strokeColor: Int): CaptionStyleCompat {
        // A transparent stroke means no outline; any other stroke colour draws an outline in that
        // colour.
        val edgeStyle = if (strokeColor == Color.TRANSPARENT) CaptionStyleCompat.EDGE_TYPE_NONE else CaptionStyleCompat.EDGE_TYPE_OUTLINE

        val actualTypeFace = TypefaceUtils.load(context.assets, font.getFontPath(context))

        return CaptionStyleCompat(
                textColor, // textColor
                backgroundColor, // backgroundColor
                Color.TRANSPARENT, // windowColor
                edgeStyle,
                strokeColor,
                actualTypeFace // typeface
        )
    }

    @JvmStatic
    fun createPreviewCue(text: String): List<Cue> {
        return listOf(Cue(text, null, .5f,
                Cue.LINE_TYPE_FRACTION, Cue.ANCHOR_TYPE_MIDDLE,
                Float.MIN_VALUE, Int.MIN_VALUE, Float.MIN_VALUE))
    }
}
