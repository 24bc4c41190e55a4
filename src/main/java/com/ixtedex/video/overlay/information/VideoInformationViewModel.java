package com.ixtedex.video.overlay.information;

import android.net.Uri;

import com.ixtedex.video.controller.VideoPlaybackInformation;

/**
 * What the paused overlay shows: the video's information and its thumbnail.
 */
public interface VideoInformationViewModel {

    VideoPlaybackInformation getPlaybackInformation();

    Uri getThumbnailUri();
}
