/*
 * Produces the same caption style as CaptionUtils, but as the CaptionStyleCompat from ExoPlayer's
 * text package rather than its ui package. Only the preset overload is public; it unpacks the
 * preset's font and colours into the private builder.
 */
package com.ixtedex.video.subtitles.presets

import android.content.Context
import android.graphics.Color
import com.ixtedex.video.subtitles.models.SubtitleStylePreset
import com.google.android.exoplayer2.text.CaptionStyleCompat
import uk.co.chrisjenx.calligraphy.TypefaceUtils

object Exoplayer2CaptionUtils {

    fun createStyle(context: Context, preset: SubtitleStylePreset): CaptionStyleCompat {
        return createStyle(context, preset.font, preset.textColor, preset.backgroundColor, preset.strokeColor)
    }

    private fun createStyle(context: Context, font: SubtitleStylePreset.CaptionFont, textColor: Int, backgroundColor: Int, strokeColor: Int): CaptionStyleCompat {
        // The stroke colour also picks the edge type: Color.TRANSPARENT gives EDGE_TYPE_NONE, and
        // any other colour gives EDGE_TYPE_OUTLINE.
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
}
