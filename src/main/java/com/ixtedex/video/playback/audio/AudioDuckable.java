package com.ixtedex.video.playback.audio;

/**
 * A player whose volume is lowered while another app holds transient audio focus.
 */
public interface AudioDuckable {

    void setVolume(float volume);
}
