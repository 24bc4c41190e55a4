/*
 * Creates the video database schema the first time the database is built: a subtitle style preset
 * table with four starting rows, a stream log event table and an app video session table. The four
 * preset rows are built once, as ContentValues, when the initializer is constructed. onCreate then
 * inserts them right after their table is created, so the inserts must stay after that CREATE
 * statement.
 */
package com.ixtedex.video.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.ixtedex.video.subtitles.models.SubtitleStylePreset

class VideoDatabaseInitializer {

    /**
     * Only this preset is stored with selected set to 1 and the other three use 0, so a fresh
     * database starts with exactly one selected row.
     */
    private val firstPreset = createPresetSql(-0x1, -0x1000000, SubtitleStylePreset.CaptionTextSize.MEDIUM, 1, SubtitleStylePreset.CaptionFont.DEFAULT_FONT, 0)
    private val secondPreset = createPresetSql(-0x100, -0x1000000, SubtitleStylePreset.CaptionTextSize.MEDIUM, 0, SubtitleStylePreset.CaptionFont.DEFAULT_FONT, 0)
    /**
     * Unlike the other three presets, this one passes 0x0 as the background and a nonzero stroke
     * color.
     */
    private val thirdPreset = createPresetSql(-0x1, 0x0, SubtitleStylePreset.CaptionTextSize.MEDIUM, 0, SubtitleStylePreset.CaptionFont.DEFAULT_FONT, -0x1000000)
    private val fourthPreset = createPresetSql(-0x100, 0x0, SubtitleStylePreset.CaptionTextSize.MEDIUM, 0, SubtitleStylePreset.CaptionFont.DEFAULT_FONT, 0)

    fun onCreate(db: SQLiteDatabase) {

        // The seeded values set no _id, so on this empty table SQLite assigns ids 1 to 4 in the
        // order the rows are inserted below.
        db.execSQL("CREATE TABLE subtitle_syle_presets(_id INTEGER PRIMARY KEY, font TEXT NOT NULL, text_size TEXT NOT NULL, text_color INTEGER NOT NULL, text_background INTEGER, stroke_color INTEGER, selected BOOLEAN)")
        db.insert("subtitle_syle_presets", null, firstPreset)
        db.insert("subtitle_syle_presets", null, secondPreset)
        db.insert("subtitle_syle_presets", null, thirdPreset)
        db.insert("subtitle_syle_presets", null, fourthPreset)

        // New installs get container_type and container_uuid directly here, so they never go
        // through the delegate's version 2 ALTER statements.
        db.execSQL("CREATE TABLE stream_log_events(_id INTEGER PRIMARY KEY, content_id TEXT NOT NULL, episode_index INTEGER, channel_id TEXT, event_type TEXT NOT NULL, session_id TEXT NOT NULL, timestamp_sec INTEGER NOT NULL, content_type TEXT NOT NULL, is_offline BOOLEAN, time_start INTEGER NOT NULL, time_end INTEGER NOT NULL, ad_duration TEXT, ad_content_type TEXT, app_session_id TEXT, container_type TEXT, container_uuid TEXT)")
        db.execSQL("CREATE TABLE app_video_sessions(_id INTEGER PRIMARY KEY, session_id TEXT NOT NULL)")
    }

    private fun createPresetSql(textColor: Int, backgroundColor: Int, textSize: SubtitleStylePreset.CaptionTextSize, selected: Int, font: SubtitleStylePreset.CaptionFont, strokeColor: Int): ContentValues {
        val firstPresetValues = ContentValues()
        firstPresetValues.put("text_color", textColor)
        firstPresetValues.put("text_background", backgroundColor)
        // The enum constant's name is stored as text to fit the TEXT column, so a stored row
        // refers to the constant by its name.
        firstPresetValues.put("text_size", textSize.name)
        firstPresetValues.put("selected", selected)
        firstPresetValues.put("font", font.name)
        firstPresetValues.put("stroke_color", strokeColor)
        return firstPresetValues
    }
}
