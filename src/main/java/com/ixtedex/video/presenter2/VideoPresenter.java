/*
 * Drives one video screen. On construction it starts the playback plugins, prepares the subtitle
 * layout and places the player view inside the controls' container. Loading goes through
 * loadVideo, which asks the InfoExtractor for playback information on Rx schedulers. On success it
 * binds the controls and starts the player; on failure it maps the error to a wall or error screen
 * on the CacheManager. The last loaded information is kept so replay can restart it. release stops
 * analytics, plugins, subscriptions, controls, position tracking and the player, in that order.
 */
package com.ixtedex.video.presenter2;

import android.os.Bundle;
import android.view.ViewGroup;

import com.ixtedex.common.api.ApiError;
import com.ixtedex.common.api.ApiErrorParser;
import com.ixtedex.common.rx.RxUtils;
import com.ixtedex.video.R;
import com.ixtedex.video.api.NoAccessException;
import com.ixtedex.video.api.VideoPayWalledException;
import com.ixtedex.video.api.VideoRegWalledException;
import com.ixtedex.video.controller.InfoExtractor;
import com.ixtedex.video.controller.VideoPlaybackInformation;
import com.ixtedex.video.controls.ControlsView;
import com.ixtedex.video.data.VideoDataSource;
import com.ixtedex.video.cache.CacheManager;
import com.ixtedex.video.components.PlaybackController;
import com.ixtedex.video.playback.tracking.PlaybackPositionTracker;
import com.ixtedex.video.playbackbus.PlaybackEventBus;
import com.ixtedex.video.subtitles.SubtitleLayoutHandler;
import com.ixtedex.video.videoplayers.VideoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import java.util.List;

import timber.log.Timber;
import rx.SingleSubscriber;
import rx.subscriptions.CompositeSubscription;

public class VideoPresenter implements VideoDataSource {
    private final CacheManager errorView;
    private final InfoExtractor videoRequest;
    private final VideoPlayer playerView;
    private final PlaybackPositionTracker mediaSession;
    private final List<PlaybackController> plugins;
    private final PlaybackEventBus analytics;
    private final ApiErrorParser apiErrorParser;
    private final ControlsView controls;
    private final DrmSessionManager drmSessionManager;
    /**
     * Holds the pending load subscriptions; release clears them so a load that finishes afterwards
     * does not reach the controls or player.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Last information stored by a successful load or by replay; replay reads it, so replay needs
     * a prior successful load.
     */
    private VideoPlaybackInformation videoInfo;

    /**
     * Passed to InfoExtractor.loadVideo on every load; only setAutoPlay changes it.
     */
    private Boolean autoPlay = false;
    /**
     * Read only for the postroll_played flag; when it is null, the loaded video is treated as not
     * having played its postroll.
     */
    private Bundle savedState;

    public VideoPresenter(CacheManager errorView,
                          InfoExtractor videoRequest,
                          VideoPlayer playerView,
                          PlaybackPositionTracker mediaSession,
                          List<PlaybackController> plugins,
                          PlaybackEventBus analytics,
                          ApiErrorParser apiErrorParser,
                          SubtitleLayoutHandler subtitleLayoutHandler,
                          ControlsView controls,
                          DrmSessionManager drmSessionManager) {
        this.errorView = errorView;
        this.videoRequest = videoRequest;
        this.playerView = playerView;
        this.mediaSession = mediaSession;
        this.plugins = plugins;
        this.analytics = analytics;
        this.apiErrorParser = apiErrorParser;
        this.controls = controls;
        this.drmSessionManager = drmSessionManager;

        // Plugins start before anything is loaded and keep running for the presenter's whole life
        // until release stops them.
        for (PlaybackController plugin : this.plugins) {
            plugin.start();
        }

        subtitleLayoutHandler.setupLayout();

        // The player view fills the controls' video container in both directions; this runs once
        // per presenter, so each new presenter adds its own view.
        controls.getVideoContainer().addView(playerView.getPlayerView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
    }

    public void show() {
        controls.onShow();
        // show makes the controls visible, while hide only calls onHide and never calls
        // setVisible.
        setControlsVisible(true);
    }

    public void hide() {
        controls.onHide();
    }

    public void release() {
        // Teardown order is analytics, plugins, Rx subscriptions, controls, position tracker and
        // finally the player.
        analytics.stop();
        for (PlaybackController plugin : plugins) {
            plugin.stop();
        }
        subscriptions.clear();
        controls.release();
        mediaSession.stop();
        playerView.release();
    }

    /**
     * Changing autoPlay immediately starts a new load through the injected InfoExtractor, even if
     * a video is already showing.
     */
    public void setAutoPlay(Boolean autoPlay) {
        this.autoPlay = autoPlay;
        loadVideo(videoRequest);
    }

    public void loadVideo(InfoExtractor videoRequest) {
        Timber.d("Video Opened");
        // A missing DRM session manager stops the load before any request. The user sees the
        // unsupported message, and analytics records an error instead of videoOpened.
        if (drmSessionManager == null) {
            errorView.showErrorMessage(R.string.drm_not_supported);
            analytics.error(new IllegalAccessException("DRM Not supported"));
        } else {
            analytics.videoOpened();
            // applySchedulers picks the threads for the request and its callbacks; adding the
            // subscription to subscriptions lets release cancel it.
            subscriptions.add(videoRequest
                    .loadVideo(autoPlay)
                    .compose(RxUtils.<VideoPlaybackInformation>applySchedulers())
                    .subscribe(new SingleSubscriber<VideoPlaybackInformation>() {
                        @Override
                        public void onSuccess(VideoPlaybackInformation information) {
                            Timber.d("Information Loaded");
                            VideoPresenter.this.videoInfo = information;
                            // Example: a saved bundle with postroll_played true loads the info and
                            // binds the controls but does not start the player; a null bundle or a
                            // missing key starts it.
                            boolean postrollPlayed = savedState != null && savedState.getBoolean("postroll_played", false);
                            onVideoLoaded(information, postrollPlayed);
                        }

                        @Override
                        public void onError(Throwable error) {
                            Timber.e(error, "Error occurred while attempting to load a video");
                            analytics.error((Exception) error);
                            // Typed exceptions are checked before the HTTP code, so a
                            // VideoPayWalledException, VideoRegWalledException or
                            // NoAccessException is never inspected for message codes.
                            if (error instanceof VideoPayWalledException) {
                                Timber.d("Showing paywall error");
                                errorView.showPaywall(error);
                            } else if (error instanceof VideoRegWalledException) {
                                errorView.showRegistrationWall();
                            } else if (error instanceof NoAccessException) {
                                errorView.showAccessDenied();
                            } else if (apiErrorParser.getHttpCode(error) == 404) {
                                ApiError apiError = apiErrorParser.getApiError(error);
                                // Codes are tested with contains in the order S07, S06, S01, so a
                                // message holding both S07 and S06 shows the registration wall. A
                                // 404 with no message, or with none of these codes, shows the
                                // generic message.
                                if (apiError.hasMessage()) {
                                    // The API reports the wall type as a code inside the message
                                    if (apiError.getMessage().contains("S07")) {
                                        Timber.d("Showing regwall error");
                                        errorView.showRegistrationWall();
                                    } else if (apiError.getMessage().contains("S06")) {
                                        Timber.d("Showing paywall error");
                                        errorView.showPaywall(error);
                                    } else if (apiError.getMessage().contains("S01")) {
                                        Timber.d("Showing geowall error");
                                        errorView.showGeoBlocked();
                                    } else {
                                        errorView.showErrorMessage(R.string.video_error_message_no_code);
                                    }
                                } else {
                                    errorView.showErrorMessage(R.string.video_error_message_no_code);
                                }
                            } else {
                                errorView.showErrorMessage(R.string.video_error_message_no_code);
                            }
                        }
                    }));
        }
    }

    /**
     * Shared by the load callback and replay. It binds the controls and stores the info again,
     * which matters on replay because the info there is a new copy. It then reports the info to
     * analytics and starts the player unless the postroll flag is set.
     */
    private void onVideoLoaded(final VideoPlaybackInformation videoInfo, boolean postrollPlayed) {
        controls.bind(videoInfo);
        this.videoInfo = videoInfo;
        Timber.d("New Video Loaded");

        analytics.newVideoLoaded(videoInfo);

        if (!postrollPlayed) {
            Timber.d("Starting Video");
            playerView.loadVideo(videoInfo, true);
        }
    }

    public void replay() {
        // Rebuilds the last info with start position 0 and passes false, so the player restarts
        // from the beginning whatever the saved postroll flag says.
        onVideoLoaded(VideoPlaybackInformation.Companion.withStartPosition(videoInfo, 0L), false);
    }

    private void setControlsVisible(boolean visible) {
        controls.setVisible(visible);
    }
}
