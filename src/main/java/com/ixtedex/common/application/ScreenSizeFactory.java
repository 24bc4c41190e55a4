/*
 * Supplies a Point from CommonAppModule.providesScreenSizePoint, with the WindowManager resolved
 * again on every get(). It has the same shape as DisplaySizeFactory but calls a different module
 * method, and no result is cached here.
 */
package com.ixtedex.common.application;

import android.graphics.Point;
import android.view.WindowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenSizeFactory implements Factory<Point> {
  private final CommonAppModule module;

  private final Provider<WindowManager> windowManagerProvider;

  public ScreenSizeFactory(
      CommonAppModule module,
      Provider<WindowManager> windowManagerProvider) {
    this.module = module;
    this.windowManagerProvider = windowManagerProvider;
  }

  @Override
  public Point get() {
    return provideInstance(module, windowManagerProvider);
  }

  public static Point provideInstance(
      CommonAppModule module,
      Provider<WindowManager> windowManagerProvider) {
    // The WindowManager is fetched before the module call, so a failing provider stops
    // providesScreenSizePoint from running.
    return proxyProvidesScreenSizePoint(module, windowManagerProvider.get());
  }

  public static ScreenSizeFactory create(
      CommonAppModule module,
      Provider<WindowManager> windowManagerProvider) {
    return new ScreenSizeFactory(module, windowManagerProvider);
  }

  public static Point proxyProvidesScreenSizePoint(
      CommonAppModule module,
      WindowManager windowManager) {
    // A null from the module becomes a NullPointerException with the message below, so a Point is
    // always returned.
    return Preconditions.checkNotNull(
        module.providesScreenSizePoint(windowManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
