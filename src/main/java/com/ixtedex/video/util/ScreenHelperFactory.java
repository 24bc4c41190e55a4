/*
 * Builds a new VideoScreenSizeHelper for dagger on each get, using Application, WindowManager and
 * Point providers. The constructor and create only store the providers. Both get and
 * provideScreenHelper route to the static newScreenHelper, which resolves all three at build time
 * and passes them in constructor order.
 */
package com.ixtedex.video.util;

import android.app.Application;
import android.graphics.Point;
import android.view.WindowManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenHelperFactory implements Factory<VideoScreenSizeHelper> {
  private final Provider<Application> applicationProvider;

  private final Provider<WindowManager> windowManagerProvider;

  private final Provider<Point> pointProvider;

  public ScreenHelperFactory(
      Provider<Application> applicationProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<Point> pointProvider) {
    this.applicationProvider = applicationProvider;
    this.windowManagerProvider = windowManagerProvider;
    this.pointProvider = pointProvider;
  }

  @Override
  public VideoScreenSizeHelper get() {
    return provideScreenHelper();
  }

  public VideoScreenSizeHelper provideScreenHelper() {
    return newScreenHelper(applicationProvider, windowManagerProvider, pointProvider);
  }

  public static VideoScreenSizeHelper newScreenHelper(
      Provider<Application> applicationProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<Point> pointProvider) {
    // pointProvider is read on every build, so each helper receives whatever Point instance that
    // provider returns at that moment, shared or new.
    return new VideoScreenSizeHelper(
        applicationProvider.get(), windowManagerProvider.get(), pointProvider.get());
  }

  public static ScreenHelperFactory create(
      Provider<Application> applicationProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<Point> pointProvider) {
    return new ScreenHelperFactory(applicationProvider, windowManagerProvider, pointProvider);
  }
}
