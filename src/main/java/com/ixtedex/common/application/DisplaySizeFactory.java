/*
 * Supplies a Point from CommonAppModule.provideFullScreenSizePoint, computed from a WindowManager
 * that is resolved on every get(). Nothing is cached here, so each call returns whatever the
 * module produces at that moment.
 */
package com.ixtedex.common.application;

import android.graphics.Point;
import android.view.WindowManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DisplaySizeFactory implements Factory<Point> {
  private final CommonAppModule module;

  private final Provider<WindowManager> windowManagerProvider;

  public DisplaySizeFactory(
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
    // The WindowManager comes from its provider first, and the module then derives the Point from
    // it; a failing provider stops the module call.
    return proxyProvideFullScreenSizePoint(module, windowManagerProvider.get());
  }

  public static DisplaySizeFactory create(
      CommonAppModule module,
      Provider<WindowManager> windowManagerProvider) {
    return new DisplaySizeFactory(module, windowManagerProvider);
  }

  public static Point proxyProvideFullScreenSizePoint(
      CommonAppModule module,
      WindowManager windowManager) {
    // A null Point from the module raises a NullPointerException with the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideFullScreenSizePoint(windowManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
