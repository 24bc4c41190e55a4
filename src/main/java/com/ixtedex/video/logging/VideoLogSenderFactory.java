/*
 * Supplies VideoEventLogger objects from seven dependencies: a VideoApi, a VideoPlayer, the
 * VideoLogger database writer, a VideoLogRequestFactory, a VideoSessionProvider, the platform
 * ConnectivityManager and a ContainerInfo. create() only stores the providers. get() goes through
 * provide() to the static newInstance(), which resolves all seven and calls the constructor.
 * Nothing is cached here, so each get() builds a new VideoEventLogger.
 */
package com.ixtedex.video.logging;

import android.net.ConnectivityManager;

import com.ixtedex.common.logging.ContainerInfo;
import com.ixtedex.video.api.VideoApi;
import com.ixtedex.video.logging.session.VideoSessionProvider;
import com.ixtedex.video.logging.store.VideoLogRequestFactory;
import com.ixtedex.video.videoplayers.VideoPlayer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VideoLogSenderFactory implements Factory<VideoEventLogger> {
  private final Provider<VideoApi> apiProvider;

  /**
   * The field names do not follow the types they supply: queueProvider yields a VideoPlayer and
   * networkMonitorProvider yields a ContainerInfo, so match by type when rewiring.
   */
  private final Provider<VideoPlayer> queueProvider;

  private final Provider<VideoLogger> loggerProvider;

  private final Provider<VideoLogRequestFactory> eventStoreProvider;

  private final Provider<VideoSessionProvider> sessionProvider;

  private final Provider<ConnectivityManager> connectivityProvider;

  private final Provider<ContainerInfo> networkMonitorProvider;

  public VideoLogSenderFactory(
      Provider<VideoApi> apiProvider,
      Provider<VideoPlayer> queueProvider,
      Provider<VideoLogger> loggerProvider,
      Provider<VideoLogRequestFactory> eventStoreProvider,
      Provider<VideoSessionProvider> sessionProvider,
      Provider<ConnectivityManager> connectivityProvider,
      Provider<ContainerInfo> networkMonitorProvider) {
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
   * Whether two VideoEventLogger objects share a session depends on sessionProvider.
   * VideoSessionProvider keeps its session in an instance field, so only a provider that returns
   * the same instance gives both the same session id.
   */
  public static VideoEventLogger newInstance(
      Provider<VideoApi> apiProvider,
      Provider<VideoPlayer> queueProvider,
      Provider<VideoLogger> loggerProvider,
      Provider<VideoLogRequestFactory> eventStoreProvider,
      Provider<VideoSessionProvider> sessionProvider,
      Provider<ConnectivityManager> connectivityProvider,
      Provider<ContainerInfo> networkMonitorProvider) {
    // Arguments are positional and resolved left to right. Their order must match the
    // VideoEventLogger constructor, and an exception from one provider skips the remaining ones.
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
      Provider<VideoApi> apiProvider,
      Provider<VideoPlayer> queueProvider,
      Provider<VideoLogger> loggerProvider,
      Provider<VideoLogRequestFactory> eventStoreProvider,
      Provider<VideoSessionProvider> sessionProvider,
      Provider<ConnectivityManager> connectivityProvider,
      Provider<ContainerInfo> networkMonitorProvider) {
    return new VideoLogSenderFactory(apiProvider, queueProvider, loggerProvider, eventStoreProvider, sessionProvider, connectivityProvider, networkMonitorProvider);
  }
}
