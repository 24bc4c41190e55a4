/*
 * Supplies a DefaultBandwidthMeter by delegating to VideoModule.provideBandwidthMeter. get() goes
 * through provideInstance to proxyProvideBandwidthMeter, which rejects a null result. The module
 * builds a new meter on each call, so every get() on this factory returns a fresh meter.
 */
package com.ixtedex.video.di;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BandwidthMeterProvider implements Factory<DefaultBandwidthMeter> {
  private final VideoModule module;

  public BandwidthMeterProvider(VideoModule module) {
    this.module = module;
  }

  @Override
  public DefaultBandwidthMeter get() {
    return provideInstance(module);
  }

  public static DefaultBandwidthMeter provideInstance(VideoModule module) {
    return proxyProvideBandwidthMeter(module);
  }

  public static BandwidthMeterProvider create(VideoModule module) {
    return new BandwidthMeterProvider(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
   * returns null, so callers never receive null.
   */
  public static DefaultBandwidthMeter proxyProvideBandwidthMeter(VideoModule instance) {
    return Preconditions.checkNotNull(instance.provideBandwidthMeter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
