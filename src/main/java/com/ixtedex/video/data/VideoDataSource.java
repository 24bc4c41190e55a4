package com.ixtedex.video.data;

import com.ixtedex.video.controller.InfoExtractor;

/**
 * What loads the videos of the player screen: a new video from a bound extractor, or the current
 * one again from its start.
 */
public interface VideoDataSource {

    void loadVideo(InfoExtractor videoRequest);

    void replay();
}
