/*
 * Defines how each video-playback object is built, and the provider classes call these methods to
 * produce instances. A bandwidth meter feeds the data source factory, which feeds the DASH chunk
 * factory. The screen-size helper feeds the track selector, and the selector feeds the player. The
 * player and the aspect-ratio controller feed the PlayerView, which the subtitle delegate reads
 * lazily. No method caches its result, so each call builds new objects, except that the DRM method
 * may return null.
 */
package com.ixtedex.video.di;

import android.app.Activity;
import android.app.Application;
import android.util.TypedValue;
import android.view.View;

import com.ixtedex.common.application.CommonApp;
import com.ixtedex.video.R;
import com.ixtedex.video.aspectratio.AspectRatioController;
import com.ixtedex.video.util.VideoScreenSizeHelper;
import com.ixtedex.video.subtitles.SubtitleStyleDelegate;
import com.ixtedex.video.subtitles.models.SubtitleStylePreset;
import com.ixtedex.video.subtitles.presets.CaptionUtils;
import com.ixtedex.video.trackselection.IxteDexTrackSelector;
import com.ixtedex.video.videoplayers.SubtitleTimeoutPlayerView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import dagger.Lazy;

public class VideoModule {

    /**
     * The view is fetched through the Lazy on each call, so the PlayerView is only built the first
     * time a subtitle is styled or its view is requested.
     */
    SubtitleStyleDelegate provideSubtitleController(final Lazy<PlayerView> playerViewLazy, final Application application) {
        return new SubtitleStyleDelegate() {
            @Override
            public void setStyle(SubtitleStylePreset preset) {
                // Requires the player view's layout to contain a SubtitleView with the id
                // exo_subtitles.
                SubtitleView subtitleView = (SubtitleView) getSubtitleView();
                CaptionStyleCompat style = CaptionUtils.createStyle(application, preset);
                subtitleView.setStyle(style);
                // Fixes the size in density-independent pixels, so a preset size of 20 renders as
                // 20dp whatever the view's size.
                subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, preset.getTextSize().getSize());
            }

            @Override
            public View getSubtitleView() {
                PlayerView playerView = playerViewLazy.get();
                return playerView.findViewById(R.id.exo_subtitles);
            }
        };
    }

    DataSource.Factory provideDataSourceFactory(Application application, DefaultBandwidthMeter bandwidthMeter) {
        // The user agent combines the application with the app version taken from CommonApp, and
        // it is sent on every HTTP request.
        String userAgent = Util.getUserAgent(application, CommonApp.get(application).getVersionName());
        DefaultHttpDataSourceFactory upstreamFactory =
                new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter);
        // DefaultDataSourceFactory handles local schemes itself and delegates http(s) URIs to the
        // upstream factory. The meter listens on both layers.
        return new DefaultDataSourceFactory(application, bandwidthMeter, upstreamFactory);
    }

    DashChunkSource.Factory provideDashChunkSourceFactory(DataSource.Factory dataSourceFactory) {
        // Segments are fetched through the given data source factory, so they share its user agent
        // and bandwidth meter.
        return new DefaultDashChunkSource.Factory(dataSourceFactory);
    }

    SimpleExoPlayer provideExoPlayer(Activity activity, IxteDexTrackSelector playbackManager, DrmSessionManager drmProvider) {
        DefaultLoadControl loadControl = new DefaultLoadControl();
        // The Activity serves as the player's context, and DefaultLoadControl applies the
        // library's default buffering thresholds.
        SimpleExoPlayer simpleExoPlayer = new SimpleExoPlayer.Builder(activity).setTrackSelector(playbackManager).setLoadControl(loadControl).build();
        return simpleExoPlayer;
    }

    IxteDexTrackSelector providePlaybackManager(Application application, DefaultBandwidthMeter bandwidthMeter, VideoScreenSizeHelper config) {
        AdaptiveTrackSelection.Factory mediaDataSourceFactory = new AdaptiveTrackSelection.Factory();
        // The adaptive factory lets the selector switch among video tracks as measured bandwidth
        // changes. The screen size comes from the helper.
        return new IxteDexTrackSelector(application, config.getLargestScreenSize(), mediaDataSourceFactory);
    }

    // Returns null when the device does not support the DRM scheme.
    FrameworkMediaDrm provideDrmSessionManager() {
        try {
            // Opens a new Widevine MediaDrm. UnsupportedDrmException is thrown when the device
            // cannot provide that scheme.
            return FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
        } catch (UnsupportedDrmException e) {
            return null;
        }

    }

    DefaultBandwidthMeter provideBandwidthMeter() {
        // A new meter on each call, starting from the library's default initial estimates.
        return new DefaultBandwidthMeter();
    }

    PlayerView providePlayerView(Activity activity, SimpleExoPlayer player, AspectRatioController listener) {
        // Created on the Activity and returned under the PlayerView type.
        SubtitleTimeoutPlayerView simpleExoPlayerView = new SubtitleTimeoutPlayerView(activity);
        simpleExoPlayerView.setPlayer(player);
        // Registered on the player itself, so the controller hears size changes from this player
        // only.
        player.addVideoListener(listener);
        // Hides the built-in transport controls, so playback has to be driven from code.
        simpleExoPlayerView.setUseController(false);
        return simpleExoPlayerView;
    }
}
