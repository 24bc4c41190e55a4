/*
 * Lists the video event kinds and the string each takes when Gson serializes it. The serialized
 * names differ from the constants: for example, SEEK_BEGIN becomes "seek_begin" and
 * WATCH_NEXT_VIEW becomes "EndOfPlayStart".
 */
package com.ixtedex.video.logging.models;

import com.google.gson.annotations.SerializedName;

public enum VideoLoggingEventType {

    @SerializedName(value = "watch")
    WATCH(true),
    @SerializedName(value = "play")
    PLAY(true),
    @SerializedName(value = "pause")
    PAUSE(true),
    @SerializedName(value = "seek_begin")
    SEEK_BEGIN(true),
    @SerializedName(value = "seek_end")
    SEEK_END(true),

    @SerializedName(value = "BufferStart")
    BUFFER_START,
    @SerializedName(value = "BufferEnd")
    BUFFER_END,
    @SerializedName(value = "BitrateChange")
    BITRATE_CHANGE,
    @SerializedName(value = "SubtitleLanguageChange")
    LANGUAGE_CHANGE,
    @SerializedName(value = "SubtitleFontChange")
    FONT_CHANGE,
    @SerializedName(value = "EndOfPlayStart")
    WATCH_NEXT_VIEW,
    @SerializedName(value = "ad_begin")
    AD_BEGIN,
    @SerializedName(value = "ad_end")
    AD_END,
    @SerializedName(value = "ad_missed")
    AD_MISSED,;

    /**
     * True only for the five constants built with the boolean constructor, WATCH through SEEK_END.
     * The other nine use the no-argument constructor and get false.
     */
    public final boolean timestampEvent;

    VideoLoggingEventType(boolean timestampEvent) {
        this.timestampEvent = timestampEvent;
    }

    VideoLoggingEventType() {
        this.timestampEvent = false;
    }
}
