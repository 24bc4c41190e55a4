/*
 * Supplies a ControlsView from TvVideoModule.provideControls, which receives the
 * TvExoplayerAdapter as a Lazy rather than as a ready instance.
 */
package com.tortario.androidtv.video.di;

import com.ixtedex.video.controls.ControlsView;
import com.tortario.androidtv.video.TvExoplayerAdapter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerControlsFactory implements Factory<ControlsView> {
  private final TvVideoModule module;

  private final Provider<TvExoplayerAdapter> playerAdapterProvider;

  @Override
  public ControlsView get() {
    return provide();
  }

  public PlayerControlsFactory(TvVideoModule module,  Provider<TvExoplayerAdapter> playerAdapterProvider) {  this.module = module;
     this.playerAdapterProvider = playerAdapterProvider; }

  public ControlsView provide() {
    return provideInstance(module, playerAdapterProvider);
  }

  public static ControlsView provideInstance(TvVideoModule module, Provider<TvExoplayerAdapter> playerAdapterProvider) {
    // DoubleCheck.lazy makes a new Lazy on every get(). The adapter provider is not called here,
    // only when the module or the controls first call get() on that Lazy, and the value is then
    // cached in it. The controls can therefore be built before any adapter exists.
    return proxyProvideControlsView(module, DoubleCheck.lazy(playerAdapterProvider));
  }

  public static PlayerControlsFactory create(TvVideoModule module, Provider<TvExoplayerAdapter> playerAdapterProvider) {
    return new PlayerControlsFactory(module, playerAdapterProvider);
  }

  public static ControlsView proxyProvideControlsView(TvVideoModule module, Lazy<TvExoplayerAdapter> playerAdapter) {
    return Preconditions.checkNotNull(module.provideControls(playerAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
