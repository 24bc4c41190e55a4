package com.ixtedex.video.cache;

import androidx.annotation.StringRes;

/**
 * Where the player screen sends load and playback errors and the walls that block a video.
 */
public interface CacheManager {

    void reportError(Throwable error);

    void showErrorMessage(@StringRes int message);

    void showPaywall(Throwable error);

    void showRegistrationWall();

    void showAccessDenied();

    void showGeoBlocked();
}
