/*
 * Supplies VideoLogRequestFactory objects built from SharedPreferences, the Application and a
 * VideoSessionProvider. create() stores the three providers. get() forwards to provide(), which
 * calls the static newInstance() to resolve them and run the constructor, so every get() yields a
 * new object.
 */
package com.ixtedex.video.logging.store;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.ixtedex.video.logging.session.VideoSessionProvider;

public final class EventStoreFactory implements Factory<VideoLogRequestFactory> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<VideoSessionProvider> sessionProvider;

  public EventStoreFactory(
      Provider<SharedPreferences> prefsProvider,
      Provider<Application> applicationProvider,
      Provider<VideoSessionProvider> sessionProvider) {
    this.prefsProvider = prefsProvider;
    this.applicationProvider = applicationProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public VideoLogRequestFactory get() {
    return provide();
  }

  public VideoLogRequestFactory provide() {
    return EventStoreFactory.newInstance(prefsProvider, applicationProvider, sessionProvider);
  }

  public static VideoLogRequestFactory newInstance(
      Provider<SharedPreferences> prefsProvider,
      Provider<Application> applicationProvider,
      Provider<VideoSessionProvider> sessionProvider) {
    // Resolved left to right in constructor order. A VideoLogRequestFactory and a VideoEventLogger
    // agree on the current session only if sessionProvider here and in VideoLogSenderFactory
    // return the same VideoSessionProvider instance, since each instance creates its own session
    // id.
    return new VideoLogRequestFactory(
        prefsProvider.get(), 
        applicationProvider.get(), 
        sessionProvider.get()
    );
  }

  public static EventStoreFactory create(
      Provider<SharedPreferences> prefsProvider,
      Provider<Application> applicationProvider,
      Provider<VideoSessionProvider> sessionProvider) {
    return new EventStoreFactory(prefsProvider, applicationProvider, sessionProvider);
  }
}
