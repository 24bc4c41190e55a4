package com.ixtedex.video.logging.store;

import android.app.Application;
import android.content.SharedPreferences;

import a.a.c_2;

import com.ixtedex.video.logging.session.VideoSessionProvider;

/**
 * Every call creates a new VideoLogRequestFactory.
 */
public final class EventStoreFactory implements c_2<VideoLogRequestFactory> {
  private final javax.a.a_2<SharedPreferences> prefsProvider;

  private final javax.a.a_2<Application> applicationProvider;

  private final javax.a.a_2<VideoSessionProvider> sessionProvider;

  public EventStoreFactory(
      javax.a.a_2<SharedPreferences> prefsProvider,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<VideoSessionProvider> sessionProvider) {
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

  /**
   * A VideoSessionProvider keeps its own random session id. If sessionProvider hands out a new
   * instance on each get(), the request factory built here sees a different session than other
   * users of it.
   */
  public static VideoLogRequestFactory newInstance(
      javax.a.a_2<SharedPreferences> prefsProvider,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<VideoSessionProvider> sessionProvider) {
    return new VideoLogRequestFactory(
        prefsProvider.get(), 
        applicationProvider.get(), 
        sessionProvider.get()
    );
  }

  public static EventStoreFactory create(
      javax.a.a_2<SharedPreferences> prefsProvider,
      javax.a.a_2<Application> applicationProvider,
      javax.a.a_2<VideoSessionProvider> sessionProvider) {
    return new EventStoreFactory(prefsProvider, applicationProvider, sessionProvider);
  }
}
