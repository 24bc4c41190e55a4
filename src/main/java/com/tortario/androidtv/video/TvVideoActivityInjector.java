/*
 * Static setters that write dependencies into a TvVideoActivity's fields, one field per method.
 * Each call simply overwrites its field, with no null check and no guard against a repeated call,
 * so the activity keeps whatever was injected last.
 */
package com.tortario.androidtv.video;

import com.ixtedex.common.video.fancy.reveal.RevealDrawDelegate;
import com.ixtedex.video.presenter.VideoPlaybackPresenter;
import com.tortario.androidtv.video.glue.CustomPlaybackTransportControlGlue;

import javax.inject.Provider;

public final class TvVideoActivityInjector {
  /**
   * Stores the Provider itself rather than an instance, so the activity decides when, and how
   * often, to call get().
   */
  public static void injectVideoActivityHelperProvider(TvVideoActivity activity, Provider<VideoPlaybackPresenter> videoActivityHelperProvider) {
    activity.videoActivityHelperProvider = videoActivityHelperProvider;
  }

  public static void injectControlGlue(TvVideoActivity activity, CustomPlaybackTransportControlGlue controlGlue) {
    activity.controlGlue = controlGlue;
  }

  public static void injectRevealDrawDelegate(TvVideoActivity activity, RevealDrawDelegate revealDrawDelegate) {
    activity.revealDrawDelegate = revealDrawDelegate;
  }

  public static void injectVideoAnalytics(TvVideoActivity activity, VideoAnalytics videoAnalytics) {
    activity.videoAnalytics = videoAnalytics;
  }
}
