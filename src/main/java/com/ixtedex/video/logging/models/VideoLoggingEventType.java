package com.ixtedex.video.logging.models;

import com.google.a.a.c_2;

public enum VideoLoggingEventType {

    /**
     * Only these five constants pass true. Every constant after them uses the no-arg constructor,
     * so its timestampEvent is false.
     */
    @c_2(a = "watch")
    WATCH(true),
    @c_2(a = "play")
    PLAY(true),
    @c_2(a = "pause")
    PAUSE(true),
    @c_2(a = "seek_begin")
    SEEK_BEGIN(true),
    @c_2(a = "seek_end")
    SEEK_END(true),

    @c_2(a = "BufferStart")
    BUFFER_START,
    @c_2(a = "BufferEnd")
    BUFFER_END,
    @c_2(a = "BitrateChange")
    BITRATE_CHANGE,
    @c_2(a = "SubtitleLanguageChange")
    LANGUAGE_CHANGE,
    @c_2(a = "SubtitleFontChange")
    FONT_CHANGE,
    @c_2(a = "EndOfPlayStart")
    WATCH_NEXT_VIEW,
    @c_2(a = "ad_begin")
    AD_BEGIN,
    @c_2(a = "ad_end")
    AD_END,
    /**
     * The trailing ",;" is legal Java and just ends the constant list.
     */
    @c_2(a = "ad_missed")
    AD_MISSED,;

    public final boolean timestampEvent;

    VideoLoggingEventType(boolean timestampEvent) {
        this.timestampEvent = timestampEvent;
    }

    VideoLoggingEventType() {
        this.timestampEvent = false;
    }
}
