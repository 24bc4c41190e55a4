package com.ixtedex.video.error;

import androidx.annotation.Nullable;

import com.ixtedex.video.cache.CacheManager;

/**
 * The host screen's answer to player errors and walls. The CacheManager calls of the player go to
 * these callbacks: a paywall or registration wall to the premium screen, every other error to the
 * error screen.
 */
public interface VideoErrorDelegate extends CacheManager {

    void onError(Throwable throwable);

    void onError(@Nullable Integer errorCode);

    void onError();

    void onCancel();

    void onPremiumRequired();

    void onPremiumRequired(@Nullable Throwable throwable);

    @Override
    default void reportError(Throwable error) {
        onError(error);
    }

    @Override
    default void showErrorMessage(int message) {
        onError(message);
    }

    @Override
    default void showPaywall(Throwable error) {
        onPremiumRequired(error);
    }

    @Override
    default void showRegistrationWall() {
        onPremiumRequired();
    }

    @Override
    default void showAccessDenied() {
        onError();
    }

    @Override
    default void showGeoBlocked() {
        onError();
    }
}
