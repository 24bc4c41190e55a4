package com.ixtedex.video.subtitles.models

import android.content.Context
import android.database.Cursor
import rx.functions.Func1

/**
 * A row of subtitle_syle_presets: the font, colours and size of the captions, and whether it is
 * the selected preset.
 */
data class SubtitleStylePreset(
        val id: Long,
        val font: CaptionFont,
        val textSize: CaptionTextSize,
        val textColor: Int,
        val backgroundColor: Int,
        val strokeColor: Int,
        val isSelected: Boolean
) {

    /**
     * Sizes in dp: on the player, in the preset list and in the preview of the settings.
     */
    enum class CaptionTextSize(val size: Float, val itemSize: Float, val previewSize: Float) {
        SMALL(20f, 12f, 16f),
        MEDIUM(26f, 14f, 20f),
        LARGE(32f, 16f, 24f)
    }

    enum class CaptionFont(private val assetPath: String) {
        DEFAULT_FONT("fonts/Roboto-Regular.ttf");

        fun getFontPath(context: Context): String = assetPath
    }

    val fontSize: CaptionTextSize
        get() = textSize

    /**
     * The first preset, which a new database selects.
     */
    val default: Boolean
        get() = id == DEFAULT_PRESET_ID

    /**
     * The colour that stands for the preset in the preset list.
     */
    val color: Int
        get() = textColor

    companion object {

        private const val DEFAULT_PRESET_ID = 1L

        @JvmField
        val MAPPER = Func1<Cursor, SubtitleStylePreset> { cursor ->
            SubtitleStylePreset(
                    cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                    CaptionFont.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("font"))),
                    CaptionTextSize.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("text_size"))),
                    cursor.getInt(cursor.getColumnIndexOrThrow("text_color")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("text_background")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("stroke_color")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("selected")) == 1)
        }

        @JvmStatic
        fun withSelected(preset: SubtitleStylePreset, selected: Boolean) = preset.copy(isSelected = selected)
    }
}
