package com.ixtedex.video.logging;

import android.net.ConnectivityManager;

import com.ixtedex.common.logging.ContainerInfo;
import com.ixtedex.video.api.VideoApi;
import com.ixtedex.video.logging.session.VideoSessionProvider;
import com.ixtedex.video.logging.store.VideoLogRequestFactory;
import com.ixtedex.video.videoplayers.VideoPlayer;

import a.a.c_2;

/**
 * Every get() or provide() call creates a new VideoEventLogger and calls get() on all seven stored
 * dependencies right then. Nothing is cached here, so each call can receive different instances.
 */
public final class VideoLogSenderFactory implements c_2<VideoEventLogger> {
  private final javax.a.a_2<VideoApi> apiProvider;

  private final javax.a.a_2<VideoPlayer> queueProvider;

  private final javax.a.a_2<VideoLogger> loggerProvider;

  private final javax.a.a_2<VideoLogRequestFactory> eventStoreProvider;

  private final javax.a.a_2<VideoSessionProvider> sessionProvider;

  private final javax.a.a_2<ConnectivityManager> connectivityProvider;

  private final javax.a.a_2<ContainerInfo> networkMonitorProvider;

  public VideoLogSenderFactory(
      javax.a.a_2<VideoApi> apiProvider,
      javax.a.a_2<VideoPlayer> queueProvider,
      javax.a.a_2<VideoLogger> loggerProvider,
      javax.a.a_2<VideoLogRequestFactory> eventStoreProvider,
      javax.a.a_2<VideoSessionProvider> sessionProvider,
      javax.a.a_2<ConnectivityManager> connectivityProvider,
      javax.a.a_2<ContainerInfo> networkMonitorProvider) {
    this.apiProvider = apiProvider;
    this.queueProvider = queueProvider;
    this.loggerProvider = loggerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.sessionProvider = sessionProvider;
    this.connectivityProvider = connectivityProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public VideoEventLogger get() {
    return provide();
  }

  public VideoEventLogger provide() {
    return VideoLogSenderFactory.newInstance(apiProvider, queueProvider, loggerProvider, eventStoreProvider, sessionProvider, connectivityProvider, networkMonitorProvider);
  }

  /**
   * The arguments are passed by position, and the VideoEventLogger constructor takes them in this
   * order: VideoApi, VideoPlayer, VideoLogger, VideoLogRequestFactory, VideoSessionProvider,
   * ConnectivityManager, ContainerInfo. queueProvider supplies the VideoPlayer and
   * networkMonitorProvider supplies the ContainerInfo, so reordering either silently breaks wiring
   * whenever the types line up.
   */
  public static VideoEventLogger newInstance(
      javax.a.a_2<VideoApi> apiProvider,
      javax.a.a_2<VideoPlayer> queueProvider,
      javax.a.a_2<VideoLogger> loggerProvider,
      javax.a.a_2<VideoLogRequestFactory> eventStoreProvider,
      javax.a.a_2<VideoSessionProvider> sessionProvider,
      javax.a.a_2<ConnectivityManager> connectivityProvider,
      javax.a.a_2<ContainerInfo> networkMonitorProvider) {
    return new VideoEventLogger(
        apiProvider.get(), 
        queueProvider.get(), 
        loggerProvider.get(), 
        eventStoreProvider.get(), 
        sessionProvider.get(), 
        connectivityProvider.get(), 
        networkMonitorProvider.get()
    );
  }

  public static VideoLogSenderFactory create(
      javax.a.a_2<VideoApi> apiProvider,
      javax.a.a_2<VideoPlayer> queueProvider,
      javax.a.a_2<VideoLogger> loggerProvider,
      javax.a.a_2<VideoLogRequestFactory> eventStoreProvider,
      javax.a.a_2<VideoSessionProvider> sessionProvider,
      javax.a.a_2<ConnectivityManager> connectivityProvider,
      javax.a.a_2<ContainerInfo> networkMonitorProvider) {
    return new VideoLogSenderFactory(apiProvider, queueProvider, loggerProvider, eventStoreProvider, sessionProvider, connectivityProvider, networkMonitorProvider);
  }
}
