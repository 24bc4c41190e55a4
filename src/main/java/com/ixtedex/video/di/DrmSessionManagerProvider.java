/*
 * Supplies a Widevine FrameworkMediaDrm through VideoModule.provideDrmSessionManager. get() passes
 * straight through provideInstance to the proxy with no null check, so get() itself can return
 * null.
 */
package com.ixtedex.video.di;

import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

import dagger.internal.Factory;

public final class DrmSessionManagerProvider implements Factory<FrameworkMediaDrm> {
  private final VideoModule module;

  public DrmSessionManagerProvider(VideoModule module) {
    this.module = module;
  }

  @Override
  public FrameworkMediaDrm get() {
    return provideInstance(module);
  }

  public static FrameworkMediaDrm provideInstance(VideoModule module) {
    return proxyProvideDrmSessionManager(module);
  }

  public static DrmSessionManagerProvider create(VideoModule module) {
    return new DrmSessionManagerProvider(module);
  }

  // Nullable: no null check, the module returns null when DRM is unsupported.
  public static FrameworkMediaDrm proxyProvideDrmSessionManager(VideoModule instance) {
    // Each call tries to open a new media DRM instance.
    return instance.provideDrmSessionManager();
  }
}
