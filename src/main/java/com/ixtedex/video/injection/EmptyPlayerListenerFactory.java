package com.ixtedex.video.injection;

import a.a.c_2;

import com.ixtedex.video.analytics.ProgressListener;

/**
 * Builds an AdaptiveMediaSourceEventListenerImpl from a ProgressListener. Every get() or provide()
 * call creates a new listener and calls get() on videoPlayerProvider again. Nothing is cached
 * here.
 */
public final class EmptyPlayerListenerFactory implements c_2<AdaptiveMediaSourceEventListenerImpl> {
  private final javax.a.a_2<ProgressListener> videoPlayerProvider;

  public EmptyPlayerListenerFactory(javax.a.a_2<ProgressListener> videoPlayerProvider) {
    this.videoPlayerProvider = videoPlayerProvider;
  }

  @Override
  public AdaptiveMediaSourceEventListenerImpl get() {
    return provide();
  }

  public AdaptiveMediaSourceEventListenerImpl provide() {
    return EmptyPlayerListenerFactory.newInstance(videoPlayerProvider);
  }

  public static AdaptiveMediaSourceEventListenerImpl newInstance(
      javax.a.a_2<ProgressListener> videoPlayerProvider) {
    return new AdaptiveMediaSourceEventListenerImpl(
        videoPlayerProvider.get()
    );
  }

  public static EmptyPlayerListenerFactory create(
      javax.a.a_2<ProgressListener> videoPlayerProvider) {
    return new EmptyPlayerListenerFactory(videoPlayerProvider);
  }
}
