/*
 * Binding helpers that give a SubtitleView a fixed text size in dp, so a value of 16 is passed to
 * setFixedTextSize as 16 dip.
 */
package com.ixtedex.video.databinding;

import android.util.TypedValue;

import com.google.android.exoplayer2.ui.SubtitleView;

public class SubtitleSizer {

    public static void setTextSize(SubtitleView subtitleView, float textSize) {
        subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    /**
     * The name the preset editor binding uses for setTextSize.
     */
    public static void setCaptionSize(SubtitleView subtitleView, float textSize) {
        setTextSize(subtitleView, textSize);
    }
}
