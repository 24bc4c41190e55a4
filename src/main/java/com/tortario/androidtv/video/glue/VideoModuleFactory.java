/*
 * Builds a CustomPlaybackTransportControlGlue from six providers: the player adapter, a disposable
 * container, a FragmentManager, the Activity, a track manager and the playback fragment. get()
 * routes through provide() to the static provideInstance, which fetches all six eagerly and calls
 * the glue's constructor. A new glue is made on every get().
 */
package com.tortario.androidtv.video.glue;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.ixtedex.video.subtitles.factory.VideoTrackManager;
import com.tortario.androidtv.video.TvExoplayerAdapter;
import com.tortario.androidtv.video.TvPlaybackFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoModuleFactory implements Factory<CustomPlaybackTransportControlGlue> {
  private final Provider<TvExoplayerAdapter> playerAdapterProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<VideoTrackManager> trackManagerProvider;

  /**
   * If this provider is VideoFactory, every fetch asks TvVideoModule for a fragment again, so two
   * glues share a fragment only when the binding or the module reuses one.
   */
  private final Provider<TvPlaybackFragment> playbackFragmentProvider;

  @Override
  public CustomPlaybackTransportControlGlue get() {
    return provide();
  }

  public VideoModuleFactory(Provider<TvExoplayerAdapter> playerAdapterProvider,  Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider,  Provider<FragmentManager> fragmentManagerProvider,  Provider<Activity> activityProvider,  Provider<VideoTrackManager> trackManagerProvider,  Provider<TvPlaybackFragment> playbackFragmentProvider) {  this.playerAdapterProvider = playerAdapterProvider;
     this.disposablesProvider = disposablesProvider;
     this.fragmentManagerProvider = fragmentManagerProvider;
     this.activityProvider = activityProvider;
     this.trackManagerProvider = trackManagerProvider;
     this.playbackFragmentProvider = playbackFragmentProvider; }

  public CustomPlaybackTransportControlGlue provide() {
    return provideInstance(playerAdapterProvider, disposablesProvider, fragmentManagerProvider, activityProvider, trackManagerProvider, playbackFragmentProvider);
  }

  public static CustomPlaybackTransportControlGlue provideInstance(Provider<TvExoplayerAdapter> playerAdapterProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<Activity> activityProvider, Provider<VideoTrackManager> trackManagerProvider, Provider<TvPlaybackFragment> playbackFragmentProvider) {
    // Fetches the inputs in constructor order, adapter first, and passes nulls through unchecked.
    // If the adapter comes from TvVideoPresenterFactory, it holds its VideoPlayer in a Lazy, so
    // the player itself may not exist yet when the glue is constructed.
    return new CustomPlaybackTransportControlGlue(playerAdapterProvider.get(), disposablesProvider.get(), fragmentManagerProvider.get(), activityProvider.get(), trackManagerProvider.get(), playbackFragmentProvider.get());
  }

  public static VideoModuleFactory create(Provider<TvExoplayerAdapter> playerAdapterProvider, Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<Activity> activityProvider, Provider<VideoTrackManager> trackManagerProvider, Provider<TvPlaybackFragment> playbackFragmentProvider) {
    return new VideoModuleFactory(playerAdapterProvider, disposablesProvider, fragmentManagerProvider, activityProvider, trackManagerProvider, playbackFragmentProvider);
  }
}
