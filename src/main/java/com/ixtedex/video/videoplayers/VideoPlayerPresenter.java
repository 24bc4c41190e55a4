/*
 * Drives a SimpleExoPlayer for one video at a time and turns player callbacks into analytics,
 * control-view and logging calls. loadVideo stores the video and resets state. startPlayback runs
 * then or on the first play; it prepares the media source, seeks to the start position and starts
 * playing. Three flags carry state between calls and callbacks: prepared gates play, ready
 * separates the first ready state from later rebuffering, and seeking pairs each user seek with
 * one seekEnded report. Errors are logged and reported to the cache manager and analytics, with an
 * extra report for invalid HTTP response codes.
 */
package com.ixtedex.video.videoplayers;

import android.app.Activity;
import android.view.ViewGroup;

import com.ixtedex.common.reporting.error.ErrorReporter;
import com.ixtedex.common.logging.AppLogger;
import com.ixtedex.video.aspectratio.AspectRatioController;
import com.ixtedex.video.cache.CacheManager;
import com.ixtedex.video.controller.VideoPlaybackInformation;
import com.ixtedex.video.controls.ControlsView;
import com.ixtedex.video.exceptions.WrappedPlaybackException;
import com.ixtedex.video.injection.MediaDataSourceFactory;
import com.ixtedex.video.logging.VideoEventLogger;
import com.ixtedex.video.logging.models.VideoLoggingEventType;
import com.ixtedex.video.playback.audio.AudioDuckable;
import com.ixtedex.video.playback.tracking.PlaybackPositionTracker;
import com.ixtedex.video.playbackbus.PlaybackEventBus;
import com.ixtedex.video.progress.PositionEvent;
import com.ixtedex.video.util.TimeUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import dagger.Lazy;

import timber.log.Timber;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Func0;

@SuppressWarnings("deprecation")
public class VideoPlayerPresenter implements AudioDuckable, VideoPlayer, Player.EventListener {

    /**
     * How far back a seek is moved when it lands within one second of the end.
     */
    private static final long SEEK_BACK_MS = TimeUnit.SECONDS.toMillis(5);

    private final SimpleExoPlayer player;
    private final com.google.android.exoplayer2.ui.PlayerView playerView;
    private final Activity activity;
    private final PlaybackEventBus analytics;
    private final PlaybackPositionTracker progressReporter;
    private final Lazy<VideoEventLogger> loggerProvider;
    private final ControlsView controls;
    private final MediaDataSourceFactory mediaSourceBuilder;
    private final CacheManager mediaTracker;
    private final FrameworkMediaDrm sessionLock;

    /**
     * Set on the first ready state after loadVideo and cleared by loadVideo. Buffering before it
     * is not treated as rebuffering.
     */
    private boolean ready;
    /**
     * True once startPlayback has prepared the player. play uses it to choose between preparing
     * and resuming.
     */
    private boolean prepared;
    /**
     * True between a user seek and either the next seekTo or the next ready state, whichever comes
     * first.
     */
    private boolean seeking;

    /**
     * Set by loadVideo and read by startPlayback and the invalid response code report, so
     * loadVideo must come before those.
     */
    protected VideoPlaybackInformation video;

    public VideoPlayerPresenter(SimpleExoPlayer player,
                                com.google.android.exoplayer2.ui.PlayerView simpleExoPlayerView,
                                MediaDataSourceFactory mediaSourceBuilder,
                                PlaybackEventBus playbackAnalytics,
                                CacheManager eventSource,
                                PlaybackPositionTracker progressSource,
                                Lazy<VideoEventLogger> logger,
                                AspectRatioController aspectRatio, ControlsView controls, Activity activity,
                                FrameworkMediaDrm sessionLock) {
        this.player = player;
        this.mediaSourceBuilder = mediaSourceBuilder;
        this.analytics = playbackAnalytics;
        this.mediaTracker = eventSource;
        this.progressReporter = progressSource;
        this.loggerProvider = logger;
        this.playerView = simpleExoPlayerView;
        this.controls = controls;
        this.activity = activity;
        this.sessionLock = sessionLock;
        // From here on, player callbacks reach onPlayerStateChanged and onPlayerError.
        player.addListener(this);
        // The aspect ratio controller is only given the surface view and is not kept.
        aspectRatio.setVideoView(simpleExoPlayerView.getVideoSurfaceView());
    }

    private void startPlayback() {
        // The order is prepare, seek, then play. The seek targets the video's start position, not
        // the position published by loadVideo.
        player.prepare(mediaSourceBuilder.create(video));
        player.seekTo(video.getStartPosition());
        player.setPlayWhenReady(true);
        prepared = true;
    }

    @Override
    public void loadVideo(VideoPlaybackInformation videoPlaybackInfo, boolean startPlayback) {
        // Clearing both flags makes the next ready state count as a fresh start and the next play
        // prepare again.
        prepared = false;
        ready = false;
        video = videoPlaybackInfo;
        // The position is published even when playback is deferred, so listeners learn it before
        // any ready state.
        analytics.publishPosition(new PositionEvent(videoPlaybackInfo.getPosition()));
        if (startPlayback) {
            startPlayback();
        }
    }

    @Override
    public void release() {
        player.release();
        // sessionLock may be null, so it is released only when present, after the player.
        if (sessionLock != null) {
            sessionLock.release();
        }
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public void play() {
        AppLogger.log("Video - Play");
        // The first play goes through startPlayback and does not call analytics.resume;
        // analytics.start follows on the first ready state instead.
        if (!prepared) {
            startPlayback();
        } else {
            player.setPlayWhenReady(true);
            analytics.resume();
        }
    }

    @Override
    public void pause() {
        // 4: playback has ended
        if (player.getPlaybackState() != 4) {
            // An ended player is left untouched, but analytics.pause and the logs still run.
            player.setPlayWhenReady(false);
        }
        AppLogger.log("Video - Pause");
        analytics.pause();
        Timber.d(TimeUtils.formatTime(player.getDuration()));
    }

    @Override
    public void seekTo(long position, boolean fromUser) {
        // A user seek still open is closed before the new one starts, so seekEnded is reported
        // once per user seek.
        if (seeking) {
            analytics.seekEnded();
            seeking = false;
        }
        if (fromUser) {
            seeking = true;
            analytics.seek(player.getCurrentPosition(), position);
        }
        // A seek landing within a second of the end is moved back by SEEK_BACK_MS. For example,
        // duration 60000 and position 59500 leave 500 ms, which is under 1000, so the player seeks
        // to 54500.
        if (player.getDuration() - position < TimeUnit.SECONDS.toMillis(1)) {
            position -= SEEK_BACK_MS;
        }
        player.seekTo(position);
        AppLogger.log("Video - Seek to %d", position);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public boolean isPlaying() {
        // Counts as playing while rebuffering too, because ready stays true after the first ready
        // state.
        return ready && player.getPlayWhenReady();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Timber.d("onLoadingChanged - %b", isLoading);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Timber.d("onPlayerStateChanged - %b : %d", playWhenReady, playbackState);
        // 2: buffering, 3: ready, 4: ended
        switch (playbackState) {
            // Ending calls analytics.end without touching the flags, so a later ready state is
            // handled as the end of a rebuffer.
            case 4:
                AppLogger.log("Video Ended");
                analytics.end();
                break;
            case 3:
                // A user seek completes here if no newer seekTo closed it first, and the buffering
                // indicator is hidden as well.
                if (seeking) {
                    seeking = false;
                    analytics.seekEnded();
                    controls.showBuffering(false);
                }
                if (!ready) {
                    ready = true;
                    analytics.start();
                    controls.showLoading(false);
                    // The tracker gets a Func0 that reads the live player position at each call,
                    // not a snapshot.
                    progressReporter.start(new Func0<Long>() {
                        @Override
                        public Long call() {
                            return player.getCurrentPosition();
                        }
                    });
                    ((AspectRatioFrameLayout) playerView.findViewById(com.ixtedex.video.R.id.exo_content_frame)).setAspectRatio(0);
                } else {
                    // Later ready states end a rebuffer: the indicator is hidden and BUFFER_END is
                    // logged. The first such log resolves the lazy logger.
                    controls.showBuffering(false);
                    loggerProvider.get().logEvent(VideoLoggingEventType.BUFFER_END);
                }

                break;
            case 2:
                // Buffering before the first ready state is not shown or logged as rebuffering.
                if (ready) {
                    controls.showBuffering(true);
                    loggerProvider.get().logEvent(VideoLoggingEventType.BUFFER_START);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // handleError runs for every error. The response code report below is added only for a
        // HttpDataSource.InvalidResponseCodeException cause.
        handleError(error);
        if (error.getCause() instanceof HttpDataSource.InvalidResponseCodeException) {
            HttpDataSource.InvalidResponseCodeException invalidResponseError = (HttpDataSource.InvalidResponseCodeException) error.getCause();
            Timber.e(invalidResponseError, "Invalid Response Code : %d",
                    invalidResponseError.responseCode);
            ErrorReporter.report("Video Error",
                    String.format(Locale.ENGLISH, "Invalid Response Code : %d",
                            invalidResponseError.responseCode),
                    video.getVideoId(),
                    player.getCurrentPosition());
        }
    }

    private void handleError(Throwable error) {
        // If the activity is finishing, the error is wrapped in WrappedPlaybackException so that
        // late errors stand apart in the logs. The reporting below runs in both cases.
        if (!activity.isFinishing()) {
            // HttpDataSource.HttpDataSourceException is logged as a message only, without the throwable.
            if (!(error instanceof HttpDataSource.HttpDataSourceException)) {
                Timber.e(error, "Exoplayer error");
            } else {
                Timber.w("Video stopped playing due to connection loss");
            }
        } else {
            Timber.e(new WrappedPlaybackException(error),
                    "Error occurred after video player closed");
        }
        AppLogger.log("Video Player Error : %s", error.getMessage());
        mediaTracker.reportError(error);
        // The cast holds for the only caller shown, which passes an ExoPlaybackException.
        analytics.error((Exception) error);
    }

    @Override
    public ViewGroup getPlayerView() {
        return playerView;
    }

    @Override
    public void finish() {
        activity.finish();
    }

    @Override
    public void setVolume(float duckLevel) {
        // Part of AudioDuckable. The duck level goes straight to the player volume.
        player.setVolume(duckLevel);
    }

    // NO OP methods
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onRepeatModeChanged(int mode) {
    }
}
