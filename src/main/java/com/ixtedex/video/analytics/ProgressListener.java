package com.ixtedex.video.analytics;

public interface ProgressListener {

    /**
     * As a boxed Double, the bitrate can be null.
     */
    void onBitrateChanged(Double bitrate);

}
