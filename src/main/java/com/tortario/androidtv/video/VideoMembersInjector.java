/*
 * Static setters that write a control glue, an event bus and a disposable container into a
 * TvPlaybackFragment's fields. Each call just overwrites its field, with no null check, so the
 * fragment holds whatever was injected last.
 */
package com.tortario.androidtv.video;

import com.ixtedex.video.playbackbus.PlaybackEventBus;
import com.tortario.androidtv.video.glue.CustomPlaybackTransportControlGlue;

public final class VideoMembersInjector {
  public static void injectControlGlue(TvPlaybackFragment fragment, CustomPlaybackTransportControlGlue controlGlue) {
    fragment.controlGlue = controlGlue;
  }

  public static void injectPlaybackEventBus(TvPlaybackFragment fragment, PlaybackEventBus playbackEventBus) {
    fragment.playbackEventBus = playbackEventBus;
  }

  public static void injectDisposables(TvPlaybackFragment fragment, io.reactivex.disposables.CompositeDisposable disposables) {
    fragment.disposables = disposables;
  }
}
