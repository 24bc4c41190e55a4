/*
 * Supplies AdaptiveMediaSourceEventListenerImpl objects, each built around the ProgressListener
 * that videoPlayerProvider returns at that moment. get() and provide() both end in the static
 * newInstance(), and create() only stores the provider.
 */
package com.ixtedex.video.injection;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.ixtedex.video.analytics.ProgressListener;

public final class EmptyPlayerListenerFactory implements Factory<AdaptiveMediaSourceEventListenerImpl> {
  private final Provider<ProgressListener> videoPlayerProvider;

  public EmptyPlayerListenerFactory(Provider<ProgressListener> videoPlayerProvider) {
    this.videoPlayerProvider = videoPlayerProvider;
  }

  @Override
  public AdaptiveMediaSourceEventListenerImpl get() {
    return provide();
  }

  public AdaptiveMediaSourceEventListenerImpl provide() {
    return EmptyPlayerListenerFactory.newInstance(videoPlayerProvider);
  }

  /**
   * Calls get() on the provider once per call, so two calls yield two listener objects that share
   * a ProgressListener only if the provider hands back the same one.
   */
  public static AdaptiveMediaSourceEventListenerImpl newInstance(
      Provider<ProgressListener> videoPlayerProvider) {
    return new AdaptiveMediaSourceEventListenerImpl(
        videoPlayerProvider.get()
    );
  }

  public static EmptyPlayerListenerFactory create(
      Provider<ProgressListener> videoPlayerProvider) {
    return new EmptyPlayerListenerFactory(videoPlayerProvider);
  }
}
