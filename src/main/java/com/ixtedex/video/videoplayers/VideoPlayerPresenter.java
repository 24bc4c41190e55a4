package com.ixtedex.video.videoplayers;

import android.app.Activity;
import android.view.ViewGroup;

import com.ixtedex.common.crash.reporting.ErrorReporter;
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
import com.google.android.exoplayer2.ag;
import com.google.android.exoplayer2.ah;
import com.google.android.exoplayer2.d.l;
import com.google.android.exoplayer2.i_2;
import com.google.android.exoplayer2.k.h;
import com.google.android.exoplayer2.l.t;
import com.google.android.exoplayer2.source.u;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.x;
import com.google.android.exoplayer2.z;

import dagger.Lazy;

import e.a.a_2;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Func0;

/**
 * Plays one VideoPlaybackInformation at a time and reports to PlaybackEventBus. prepared turns
 * true once startPlayback has run. ready turns true at the first state 3 after loadVideo. seeking
 * covers a user seek until the next state 3 or seek.
 */
@SuppressWarnings("deprecation")
public class VideoPlayerPresenter implements AudioDuckable, VideoPlayer, z.a_2 {

    /**
     * Distance a seek is pulled back when it lands within one second of the duration.
     */
    private static final long SEEK_BACK_MS = TimeUnit.SECONDS.toMillis(5);

    private final ag player;
    private final com.google.android.exoplayer2.ui.d_2 playerView;
    private final Activity activity;
    private final PlaybackEventBus analytics;
    private final PlaybackPositionTracker progressReporter;
    private final Lazy<VideoEventLogger> loggerProvider;
    private final ControlsView controls;
    private final MediaDataSourceFactory mediaSourceBuilder;
    private final CacheManager mediaTracker;
    private final l sessionLock;

    private boolean ready;
    private boolean prepared;
    private boolean seeking;

    protected VideoPlaybackInformation video;

    public VideoPlayerPresenter(ag player,
                                com.google.android.exoplayer2.ui.d_2 simpleExoPlayerView,
                                MediaDataSourceFactory mediaSourceBuilder,
                                PlaybackEventBus playbackAnalytics,
                                CacheManager eventSource,
                                PlaybackPositionTracker progressSource,
                                Lazy<VideoEventLogger> logger,
                                AspectRatioController aspectRatio, ControlsView controls, Activity activity,
                                l sessionLock) {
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
        player.a(this);
        // aspectRatio is used only here and is not kept.
        aspectRatio.setVideoView(simpleExoPlayerView.getVideoSurfaceView());
    }

    /**
     * video must already be set by loadVideo. prepared is set last, so play() keeps calling this
     * until it has run.
     */
    private void startPlayback() {
        player.a(mediaSourceBuilder.create(video));
        player.a(video.getStartPosition());
        player.a(true);
        prepared = true;
    }

    @Override
    public void loadVideo(VideoPlaybackInformation videoPlaybackInfo, boolean startPlayback) {
        // Both flags are reset so the next play() prepares the new video and the next state 3
        // reports start again.
        prepared = false;
        ready = false;
        video = videoPlaybackInfo;
        // The position is published even when startPlayback is false.
        analytics.publishPosition(new PositionEvent(videoPlaybackInfo.getPosition()));
        if (startPlayback) {
            startPlayback();
        }
    }

    @Override
    public void release() {
        player.t();
        // sessionLock may be null.
        if (sessionLock != null) {
            sessionLock.c();
        }
    }

    @Override
    public long getCurrentPosition() {
        return player.x();
    }

    @Override
    public long getDuration() {
        return player.w();
    }

    @Override
    public void play() {
        AppLogger.log("Video - Play");
        // A video loaded without starting is prepared on the first play(). Only later calls report
        // resume. Start is reported by the first state 3.
        if (!prepared) {
            startPlayback();
        } else {
            player.a(true);
            analytics.resume();
        }
    }

    @Override
    public void pause() {
        // 4: playback has ended
        if (player.m() != 4) {
            player.a(false);
        }
        AppLogger.log("Video - Pause");
        // Pause is reported to analytics even when playback has ended.
        analytics.pause();
        a_2.b(TimeUtils.formatTime(player.w()));
    }

    @Override
    public void seekTo(long position, boolean fromUser) {
        // A seek still open is closed first, so each reported seek gets exactly one seekEnded.
        if (seeking) {
            analytics.seekEnded();
            seeking = false;
        }
        // Only user seeks are reported and wait for state 3. Programmatic seeks are silent.
        if (fromUser) {
            seeking = true;
            analytics.seek(player.x(), position);
        }
        // Targets less than one second before getDuration() move back SEEK_BACK_MS. For example,
        // duration 60000 with target 59500 gives 54500.
        if (player.w() - position < TimeUnit.SECONDS.toMillis(1)) {
            position -= SEEK_BACK_MS;
        }
        player.a(position);
        AppLogger.log("Video - Seek to %d", position);
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public boolean isPlaying() {
        // Stays false before the first state 3 after loadVideo, whatever the player reports.
        return ready && player.p();
    }

    @Override
    public void a(boolean isLoading) {
        a_2.b("onLoadingChanged - %b", isLoading);
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        a_2.b("onPlayerStateChanged - %b : %d", playWhenReady, playbackState);
        // 2: buffering, 3: ready, 4: ended
        switch (playbackState) {
            case 4:
                AppLogger.log("Video Ended");
                analytics.videoCompleted();
                break;
            case 3:
                // A user seek ends at the next state 3, and the buffering indicator is hidden with
                // it.
                if (seeking) {
                    seeking = false;
                    analytics.seekEnded();
                    controls.showBuffering(false);
                }
                // The first state 3 reports start, hides loading and starts position tracking with
                // a callback that returns the current position. Later ones mark the end of
                // buffering.
                if (!ready) {
                    ready = true;
                    analytics.start();
                    controls.showLoading(false);
                    progressReporter.start(new Func0<Long>() {
                        @Override
                        public Long call() {
                            return player.x();
                        }
                    });
                    ((AspectRatioFrameLayout) playerView.findViewById(com.ixtedex.video.R.id.exo_content_frame)).setAspectRatio(0);
                } else {
                    controls.showBuffering(false);
                    loggerProvider.get().logEvent(VideoLoggingEventType.BUFFER_END);
                }

                break;
            case 2:
                // State 2 before the first ready counts as initial loading, so it neither shows
                // buffering nor logs BUFFER_START.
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
    public void a(i_2 error) {
        // handleError runs for every error. The response code report below is added only for a
        // t.e_2 cause.
        handleError(error);
        if (error.getCause() instanceof t.e_2) {
            t.e_2 invalidResponseError = (t.e_2) error.getCause();
            a_2.c(invalidResponseError, "Invalid Response Code : %d",
                    invalidResponseError.c);
            // video must be set here, because its id goes into the report.
            ErrorReporter.report("Video Error",
                    String.format(Locale.ENGLISH, "Invalid Response Code : %d",
                            invalidResponseError.c),
                    video.getVideoId(),
                    player.x());
        }
    }

    private void handleError(Throwable error) {
        // Once the activity is finishing, errors are logged wrapped in WrappedPlaybackException
        // under their own message.
        if (!activity.isFinishing()) {
            // t.c_2 is logged as a message only, without the throwable.
            if (!(error instanceof t.c_2)) {
                a_2.c(error, "Exoplayer error");
            } else {
                a_2.d("Video stopped playing due to connection loss");
            }
        } else {
            a_2.c(new WrappedPlaybackException(error),
                    "Error occurred after video player closed");
        }
        AppLogger.log("Video Player Error : %s", error.getMessage());
        mediaTracker.reportError(error);
        // error must be an Exception. Any other Throwable makes this cast throw
        // ClassCastException.
        analytics.publishError((Exception) error);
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
        player.a(duckLevel);
    }

    // NO OP methods
    @Override
    public void a(ah timeline, Object manifest, int reason) {

    }

    @Override
    public void a(int reason) {

    }

    @Override
    public void a(u trackGroups, h trackSelections) {

    }

    @Override
    public void h_() {

    }

    @Override
    public void a(x playbackParameters) {

    }

    @Override
    public void b(boolean shuffleModeEnabled) {

    }

    @Override
    public void b(int mode) {
    }
}
