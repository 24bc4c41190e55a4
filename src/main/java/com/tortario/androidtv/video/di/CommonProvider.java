/*
 * Supplies a ContainerInfo through Dagger's Factory interface by asking the held TvVideoModule for
 * it on each get call, and throws a NullPointerException with the message below if the module
 * returns null.
 */
package com.tortario.androidtv.video.di;

import com.ixtedex.common.logging.ContainerInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonProvider implements Factory<ContainerInfo> {
  private final TvVideoModule module;

  public CommonProvider(TvVideoModule module) {
    this.module = module;
  }

  @Override
  public ContainerInfo get() {
    // Nothing is cached here, so every call reaches the module again.
    return provideCommon(module);
  }

  /**
   * A static form of get that needs no factory object; it only forwards to the null-checking
   * method.
   */
  public static ContainerInfo provideCommon(TvVideoModule instance) {
    return provideCommonNonNull(instance);
  }

  public static CommonProvider create(TvVideoModule module) {
    return new CommonProvider(module);
  }

  public static ContainerInfo provideCommonNonNull(TvVideoModule instance) {
    return Preconditions.checkNotNull(instance.providesContainerInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
