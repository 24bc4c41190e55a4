/*
 * Supplies PlaybackEventBus objects through Dagger's Factory interface. get, provide and
 * newInstance each create a fresh bus on every call, and getInstance hands out the single static
 * factory.
 */
package com.ixtedex.video.playbackbus;

import dagger.internal.Factory;

public final class PlaybackStateFactory implements Factory<PlaybackEventBus> {
  private static final PlaybackStateFactory INSTANCE = new PlaybackStateFactory();

  @Override
  public PlaybackEventBus get() {
    return provide();
  }

  public PlaybackEventBus provide() {
    return newInstance();
  }

  public static PlaybackEventBus newInstance() {
    return new PlaybackEventBus();
  }

  public static PlaybackStateFactory getInstance() {
    return INSTANCE;
  }
}
