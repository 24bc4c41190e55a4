package com.ixtedex.video.analytics;

public interface ProgressListener {

    /**
     * As a boxed Double, the duration can be null.
     */
    void onDurationChanged(Double duration);

}
